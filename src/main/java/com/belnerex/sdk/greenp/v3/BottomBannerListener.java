/*
 * Callback for the offerwall's bottom banner. Load failures and loads are logged, and a loaded
 * banner view wakes any threads waiting on it before it is stored on the activity.
 */
package com.belnerex.sdk.greenp.v3;

import android.view.View;

import com.belnerex.sdk.adsu.util.Log;
import com.belnerex.sdk.adsu.view.UBannerListener;
import com.belnerex.sdk.greenp.v3.activity.OfferwallActivity;

public class BottomBannerListener implements UBannerListener {

    public final OfferwallActivity activity;

    public BottomBannerListener(OfferwallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {

    }

    @Override
    public void onLoadFail(String errorMsg) {
        Log.write("GreenpUAD", "Main Bottom Banner onLoadFail : " + errorMsg.toString());
    }

    @Override
    public void onLoaded(View bannerView) {
        Log.write("GreenpUAD", "Main Bottom Banner onLoaded");
        // notifyAll must hold the monitor of bannerView, so this block takes it. Threads blocked
        // in wait on this same view object then resume.
        synchronized (bannerView) {
            bannerView.notifyAll();
        }
        // The loaded banner becomes the activity's bannerView.
        activity.bannerView = bannerView;
    }
}
