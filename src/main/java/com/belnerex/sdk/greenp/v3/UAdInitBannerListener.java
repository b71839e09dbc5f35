/*
 * Handles the UAdInitListener result: success stores uadEnable true, starts a 300x250 banner load
 * whose view BannerLoadListener caches, and preloads GreenpReward's random list; failure stores
 * uadEnable false and ignores the message.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;

import com.belnerex.sdk.adsu.UAdInitListener;
import com.belnerex.sdk.adsu.util.BannerSize;
import com.belnerex.sdk.adsu.view.UAdBanner;

/**
 * u 광고 초기화 핸들러 클래스
 */
public class UAdInitBannerListener implements UAdInitListener {
    public final Context context;

    public UAdInitBannerListener(Context context) {
        this.context = context;
    }

    @Override
    public void complete() {
        AdUiUtils.saveBoolean(context, "uadEnable", true);
        //    유 광고 관련항목 초기화 시작
        UAdBanner uBanner = new UAdBanner(context, "YOUR_UAD_BANNER_UNIT_ID", new BannerLoadListener());
        uBanner.setSize(BannerSize.SIZE_300X250);
        uBanner.load();
        GreenpReward.preloadRandomList(context);
    }

    @Override
    public void failed(String s) {
        AdUiUtils.saveBoolean(context, "uadEnable", false);
    }
}
