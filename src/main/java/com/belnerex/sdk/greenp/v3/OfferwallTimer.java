/*
 * Counts down a splash overlay on OfferwallActivity. Each tick stores the remaining time and shows
 * a seconds-left message, and finishing hides the overlay. Every view change is posted with
 * runOnUiThread.
 */
package com.belnerex.sdk.greenp.v3;

import android.os.CountDownTimer;
import android.view.View;

import com.belnerex.sdk.greenp.v3.activity.OfferwallActivity;

public class OfferwallTimer extends CountDownTimer {

    public final OfferwallActivity activity;

    public OfferwallTimer(OfferwallActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.activity = activity;
    }

    @Override
    public void onTick(long leftTimeInMilliseconds) {
        // Ticks are skipped while tvSplashCount is null, so timeLeft is only recorded once
        // the text view exists.
        if(activity.tvSplashCount != null) {
            activity.timeLeft = leftTimeInMilliseconds;
            // Seconds are truncated, so 4900 ms shows as 4 and anything under 1000 ms shows as 0.
            String text = String.format("%d초 뒤 광고가 사라 집니다.", leftTimeInMilliseconds / 1000);

            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    activity.layoutSplash.setVisibility(View.VISIBLE);
                    activity.tvSplashCount.setVisibility(View.VISIBLE);
                    activity.tvSplashCount.setText(text);
                }
            });
        }
    }

    @Override
    public void onFinish() {

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Runs whether or not any tick updated the views, so the overlay always ends
                // hidden.
                activity.layoutSplash.setVisibility(View.GONE);
            }
        });
    }
}
