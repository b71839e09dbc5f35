/*
 * Tests the timed reading screens. NewsContentActivity receives url, key, id and time extras, and
 * its timer stays null until the first scroll. A back press asks before leaving, and after the
 * given time the save attempt fails here. The second test checks that a pause and resume while the
 * exit dialog is open leaves only the newer timer live. ClickStayContentActivity takes the same
 * extras and, with "uadEnable" saved as true, shows its own info text and an ad view.
 */
package com.belnerex.sdk.greenp.v3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.belnerex.sdk.greenp.v3.AdUiUtils;
import com.belnerex.sdk.greenp.v3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Timer;
import java.util.TimerTask;

import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class NewsContentActivityTest {

    @Test
    public void countsAfterFirstScrollAsksBeforeLeavingAndFailsToSaveAtTheTime() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsContentActivity.class)
                .putExtra("url", "https://news.example/today").putExtra("key", "grp-7")
                .putExtra("id", "2001").putExtra("time", 2000);
        NewsContentActivity activity = Robolectric.buildActivity(NewsContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://news.example/today", shadowOf(activity.webView).getLastLoadedUrl());
        // No timer exists before the reader scrolls; counting starts on the first scroll.
        assertNull(activity.timer);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.adbc_gr_news_exit_info),
                ((TextView) ask.findViewById(R.id.tv_dialog_contents)).getText().toString());
        // The left button keeps the reader on the page, so the activity stays open for the scroll
        // below.
        ask.findViewById(R.id.btn_dialog_left).performClick();

        // The first scroll hides the tutorial and starts counting. With a time of 2000, the bar
        // must end at 2 when the save fails, and the info text must be hidden.
        activity.webView.scrollTo(0, 200);
        assertEquals(View.GONE, activity.tutorialLayout.getVisibility());
        Wait.until(() -> activity.progressBar.getProgress() >= 1);
        Wait.until(() -> activity.getString(R.string.adbc_gr_news_save_fail).equals(activity.countText.getText().toString()));
        assertEquals(View.GONE, activity.infoText.getVisibility());
        assertEquals(2, activity.progressBar.getProgress());
        // The failed save shows org.json's message for parsing an empty string.
        assertEquals("End of input at character 0 of ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stayingAfterAPauseKeepsOneTimerAndHttpScriptsStayOut() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsContentActivity.class)
                .putExtra("url", "https://news.example/today").putExtra("key", "grp-7")
                .putExtra("id", "2001").putExtra("time", 60000);
        ActivityController<NewsContentActivity> screen = Robolectric.buildActivity(NewsContentActivity.class, intent).setup();
        NewsContentActivity activity = screen.get();
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, activity.webView.getSettings().getMixedContentMode());

        activity.webView.scrollTo(0, 200);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Pausing and resuming while the exit dialog is open creates the timer captured in the
        // next line.
        screen.pause().resume();
        Timer resumed = activity.timer;
        ask.findViewById(R.id.btn_dialog_left).performClick();
        // Timer.schedule throws IllegalStateException once the timer is cancelled, so this proves
        // pressing stay cancels the timer made by resume.
        assertThrows(IllegalStateException.class, () -> resumed.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000));
        // Cancelling the current timer ends its thread so it does not outlive the test.
        activity.timer.cancel();
    }

    @Test
    public void clickStayScreenLoadsItsPageWithItsOwnTextAndStaysOpenWithAdsOn() {
        // The flag must be saved before the activity opens, since the check below expects the ad
        // container to hold one child.
        AdUiUtils.saveBoolean(RuntimeEnvironment.getApplication(), "uadEnable", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClickStayContentActivity.class)
                .putExtra("url", "https://stay.example/page").putExtra("key", "grp-8")
                .putExtra("id", "2002").putExtra("time", 10000);
        ClickStayContentActivity activity = Robolectric.buildActivity(ClickStayContentActivity.class, intent).setup().get();
        // A time of 10000 ms must appear as 10 in the formatted info text.
        assertEquals(String.format(activity.getString(R.string.af_gr_click_stay_info), 10), activity.infoText.getText().toString());
        assertEquals("https://stay.example/page", shadowOf(activity.webView).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.rl_uad_news_container)).getChildCount());
    }
}
