/*
 * Covers CSActivity on the "cs" and "info" targets, and HttpClient's multipart upload. Helpers
 * open the activity with a target extra, fill an EditText, and press inquire while returning the
 * latest toast. That lets the form test fill one field at a time and read the refusal for the next
 * missing field. The upload test runs a local HttpServer on a free port so it controls the exact
 * reply bytes.
 */
package com.belnerex.sdk.greenp.v3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.belnerex.sdk.greenp.v3.HttpClient;
import com.belnerex.sdk.greenp.v3.InfoFragment;
import com.sun.net.httpserver.HttpServer;
import com.belnerex.sdk.greenp.v3.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class CSActivityTest {

    private static CSActivity open(String target) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CSActivity.class).putExtra("target", target);
        CSActivity activity = Robolectric.buildActivity(CSActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(CSActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * Returns the latest toast, which is the message from this press only if the press showed one;
     * otherwise it is an earlier toast.
     */
    private static String send(CSActivity activity) {
        activity.findViewById(R.id.inquire).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void formRefusesEachMissingFieldWithItsMessage() {
        // The form checks fields in a fixed order: name, phone, mail, mail format, content, then
        // consent. Each message appears only after the fields before it are filled, and "haneul"
        // without an @ hits the format check.
        CSActivity activity = open("cs");
        assertEquals("성함을 입력해주세요.", send(activity));
        type(activity, R.id.et_name, "김하늘");
        assertEquals("휴대폰번호를 입력해주세요.", send(activity));
        type(activity, R.id.et_phone, "01012345678");
        assertEquals("메일주소를 입력해주세요.", send(activity));
        type(activity, R.id.et_mail, "haneul");
        assertEquals("올바른 메일주소 형식이 아닙니다.", send(activity));
        type(activity, R.id.et_mail, "haneul@mail.example");
        assertEquals("내용을 입력해주세요.", send(activity));
        type(activity, R.id.et_content, "적립이 되지 않았어요.");
        assertEquals("개인정보 제공에 동의해주세요.", send(activity));
    }

    @Test
    public void failedAdListLeavesNoOverlayAndSendingShowsTheUploadFailure() throws Exception {
        CSActivity activity = open("cs");
        // The ad list request runs on open, so the test waits for its overlay to go away before
        // filling the form.
        Wait.until(() -> activity.findViewById(R.id.progressbar_wrap).getVisibility() == View.GONE);
        type(activity, R.id.et_name, "김하늘");
        type(activity, R.id.et_phone, "01012345678");
        type(activity, R.id.et_mail, "haneul@mail.example");
        type(activity, R.id.et_content, "적립이 되지 않았어요.");
        activity.findViewById(R.id.agree).performClick();
        activity.findViewById(R.id.inquire).performClick();
        // The overlay shows immediately because the upload is asynchronous; once it hides, the
        // toast must carry org.json's message for parsing an empty string.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressbar_wrap).getVisibility());
        Wait.until(() -> activity.findViewById(R.id.progressbar_wrap).getVisibility() == View.GONE);
        assertEquals("End of input at character 0 of ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadReplyOfEscapedCharactersReadsAsTheirText() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress for the
        // request URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // The reply is backslash-u escape text, not the encoded characters themselves, and the
            // assertion expects httpPostMultipart to return the characters those escapes name.
            byte[] reply = "\\uc811\\uc218".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            assertEquals("접수", new HttpClient().httpPostMultipart(RuntimeEnvironment.getApplication(),
                    "http://localhost:" + server.getAddress().getPort() + "/", null, new JSONObject().put("q_name", "김하늘")));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void otherInquiryDisablesTheAdSpinner() {
        CSActivity activity = open("cs");
        ((Spinner) activity.findViewById(R.id.et_type)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        Spinner ads = activity.findViewById(R.id.et_ad_name);
        assertFalse(ads.isEnabled());
        assertEquals("기타", ads.getSelectedItem());
    }

    @Test
    public void myInfoShowsEachListsEmptyViewAndSwitches() throws Exception {
        CSActivity activity = open("info");
        InfoFragment info = (InfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Wait.until(() -> !info.isLoading);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_empty).getVisibility());
        assertEquals("End of input at character 0 of ", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tab_inquiry).performClick();
        // listType switches to 1 on the click itself, before the inquiry request finishes.
        assertEquals(1, info.adapter.listType);
        Wait.until(() -> !info.isLoading);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar_wrap).getVisibility());
        // Two toasts in total: one for each list's failed request.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
