/*
 * Drives the GreenpFlutter bridge from Java as a Dart caller would. It builds a FlutterEngine,
 * attaches the bridge with this activity and sends one initOfferWall method call carrying appCode
 * and userId over the bridge's channel. It then prints whichever of the three MethodChannel.Result
 * outcomes comes back.
 */
package examples;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.belnerex.sdk.greenp.v3.flutter.GreenpFlutter;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * A Flutter host (the stand-in engine) with the greenp bridge: sends "initOfferWall" with the app
 * code -Dgreenp.app and user id -Dgreenp.user on the bridge's channel, as the Dart side would, and
 * prints the answer.
 */
public class FlutterExample extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterEngine engine = new FlutterEngine();
        GreenpFlutter bridge = new GreenpFlutter(engine);
        bridge.setActivity(this);

        // appCode and userId are the argument names the initOfferWall call carries; both fall back
        // to demo values when their system properties are absent.
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("appCode", System.getProperty("greenp.app", "demo-app"));
        arguments.put("userId", System.getProperty("greenp.user", "demo-user"));
        System.out.println("dart: invokeMethod initOfferWall " + arguments);
        engine.getDartExecutor().send(bridge.channelName, new MethodCall("initOfferWall", arguments),
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        System.out.println("dart: initOfferWall succeeded: " + result);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        System.out.println("dart: initOfferWall failed: " + errorCode + " " + errorMessage);
                    }

                    @Override
                    public void notImplemented() {
                        System.out.println("dart: initOfferWall not implemented");
                    }
                });
    }
}
