/*
 * Caches a loaded banner view in GreenpReward.preSplashBanner under "splash_banner", replacing any
 * earlier entry; load failures and clicks are ignored.
 */
package com.belnerex.sdk.greenp.v3;

import android.view.View;

import com.belnerex.sdk.adsu.view.UBannerListener;

public class BannerLoadListener implements UBannerListener {

    @Override
    public void onLoaded(View view) {
        GreenpReward.preSplashBanner.put("splash_banner", view);
    }

    @Override
    public void onLoadFail(String msg) {
    }

    @Override
    public void onClick() {
    }
}
