/*
 * Drives the GreenpFlutter bridge through the method channel of a plain FlutterEngine, as if Dart
 * code had made the calls, and records each reply as a string in answers. setUp attaches a
 * FragmentActivity to the bridge before any call. call hands a MethodCall to the engine's
 * DartExecutor under bridge.channelName with result as the reply handler, so answers fill in the
 * order the replies arrive. Replies are not there when send returns, so tests either idle the main
 * looper or poll with Wait.until before asserting.
 */
package com.belnerex.sdk.greenp.v3.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.belnerex.sdk.greenp.v3.OfferwallBuilder;
import com.belnerex.sdk.greenp.v3.activity.OfferwallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class GreenpFlutterTest {
    private final List<String> answers = new ArrayList<>();
    /**
     * Each reply becomes one string: "success:<value>", "error:<code>:<message>" with details
     * dropped, or "notImplemented". Tests can then compare whole lists or check prefixes.
     */
    private final MethodChannel.Result result = new MethodChannel.Result() {
        @Override
        public void success(Object value) {
            answers.add("success:" + value);
        }

        @Override
        public void error(String code, String message, Object details) {
            answers.add("error:" + code + ":" + message);
        }

        @Override
        public void notImplemented() {
            answers.add("notImplemented");
        }
    };
    private FlutterEngine engine;
    private GreenpFlutter bridge;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        engine = new FlutterEngine();
        bridge = new GreenpFlutter(engine);
        bridge.setActivity(activity);
    }

    private void call(String method, Object arguments) {
        // The reply never comes back as a return value; it arrives later through result.
        engine.getDartExecutor().send(bridge.channelName, new MethodCall(method, arguments), result);
    }

    @Test
    public void initOfferWallAnswersWithTheFailedInit() throws Exception {
        // In this setup initialization fails. The bridge reports that as error code "msg", with a
        // message that starts with "initialize Greenp SDK failed : " followed by the cause.
        call("initOfferWall", Map.of("appCode", "app-1", "userId", "user-1"));
        Wait.until(() -> !answers.isEmpty());
        assertTrue(answers.get(0).startsWith("error:msg:initialize Greenp SDK failed : "));
    }

    @Test
    public void offerwallAndBannerCallsAreAnswered() throws Exception {
        // initOfferWall fails here, so the builder is assigned directly. That gives
        // startOfferWallActivity a builder without going through init.
        bridge.offerwallBuilder = new OfferwallBuilder();
        call("startOfferWallActivity", null);
        // Both the success reply and the activity start go through the main looper, so the looper
        // is idled before either is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success:null"), answers);
        assertEquals(OfferwallActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        call("loadGreenpBannerView", null);
        // The banner call answers second with some error whose code is "msg". Only that prefix is
        // checked.
        Wait.until(() -> answers.size() == 2);
        assertTrue(answers.get(1).startsWith("error:msg:"));
    }
}
