// Part of the Google Mobile Ads stand-in: what its ads share. A load fills when the ad unit id is
// well formed (ca-app-pub-<digits>/<digits>); any other ad unit gets no fill (ERROR_CODE_NO_FILL).
// Results come on the main thread, after the call that asked for them. Interstitial and rewarded
// ads show over the activity as a dialog with the ad and a Close button: tapping the ad is a
// click, Close dismisses it. Over an activity that is finishing they fail to show.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public final class StandIn {
    private StandIn() {
    }

    /** Answers a load of the ad unit: loaded runs when it fills, failed gets the no-fill error. */
    public static void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        post(() -> {
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                loaded.run();
            } else {
                failed.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "no fill for ad unit " + adUnitId));
            }
        });
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Returns null, after telling the callback that the ad failed to show, when activity is finishing. */
    public static Dialog showFullScreen(Activity activity, String label, FullScreenContentCallback callback) {
        if (activity.isFinishing()) {
            if (callback != null) {
                post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(0, "the activity is finishing")));
            }
            return null;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        TextView ad = new TextView(activity);
        ad.setText(label);
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(24);
        ad.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAdClicked();
            }
        });
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(ad);
        content.addView(close);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            post(callback::onAdImpression);
        }
        return dialog;
    }
}
