/*
 * Starts the example MainActivity, takes the WebViewClient it installed on its WebView, and calls
 * shouldOverrideUrlLoading directly with links, as the page would. StandInServer runs around each
 * test to answer AdsChecker's requests. Results arrive on another thread as a toast or a failure
 * listener call, so tests wait with Wait.until. A link is taken only when it uses the adschecker
 * scheme and names an event type AdsChecker knows; all other links return false and stay with the
 * WebView.
 */
package com.dalnetix.checker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnetix.adscheckerexample.MainActivity;
import com.dalnetix.adscheckerexample.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class AdsCheckerTest {
    private WebView page;
    private WebViewClient client;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = activity.findViewById(R.id.webView);
        // The shadow exposes the client MainActivity set, so link handling is tested without
        // loading any page.
        client = shadowOf(page).getWebViewClient();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void joinedEventEndsInSuccessToastWithServerNames() throws Exception {
        // True means the client handled the link itself. The check then runs in the background and
        // ends in a toast.
        assertTrue(client.shouldOverrideUrlLoading(page, "adschecker://youtube_like"));
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        // The success text puts the event type in brackets, followed by the user name, the event
        // title and the account name from the server's answer for youtube_like.
        assertEquals("[youtube_like] 김하늘 사용자가 AllStar 신곡 뮤직비디오 페이지 이벤트에 참여 성공하였습니다. 계정명 : allstar_fan01",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventNotJoinedEndsInRefusalToastWithMessageAndCommand() throws Exception {
        assertTrue(client.shouldOverrideUrlLoading(page, "adschecker://instagram_follow"));
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        // A refusal starts with the code 400 in brackets, then the user name and the event title,
        // and ends with the command to follow in parentheses.
        assertEquals("[400] 김하늘 has not joined AllStar 공식 인스타그램(@allstar_official 계정을 팔로우해 주세요)",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webLinksAndLinksOfNoTypeAreNotTaken() {
        // All of these return false: a plain web link, an http link whose path names an event, and
        // an adschecker link whose type AdsChecker does not know.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://promo.example/next"));
        assertFalse(client.shouldOverrideUrlLoading(page, "http://checker.example/youtube_like"));
        assertFalse(client.shouldOverrideUrlLoading(page, "adschecker://facebook_like"));
    }

    @Test
    public void serverDownEndsInFailureOtherThan400() throws Exception {
        // Stopping the server first makes the request fail without any HTTP answer.
        StandInServer.stop();
        List<Object> failure = new ArrayList<>();
        // The listener receives code, type, name, message, command and userName. Collecting all
        // six lets the test check three things: the code is not 400, the type is the link's, and
        // no field is null even though the server never answered.
        AdsChecker.getInstance().setOnFailureListener((code, type, name, message, command, userName) ->
                failure.addAll(Arrays.asList(code, type, name, message, command, userName)));
        assertTrue(client.shouldOverrideUrlLoading(page, "adschecker://youtube_like"));
        Wait.until(() -> !failure.isEmpty());
        assertNotEquals(400, failure.get(0));
        assertEquals("youtube_like", failure.get(1));
        assertFalse(failure.contains(null));
    }
}
