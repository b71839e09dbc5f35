/*
 * Loads native ads through UAdNative and collects each loaded view in pendingViews. Each success
 * chains another load while the queue has room and remainingLoads allows it.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.view.View;

import com.belnerex.sdk.adsu.view.UAdNative;
import com.belnerex.sdk.adsu.view.UAdNativeAdListener;

import java.util.concurrent.LinkedBlockingQueue;

public class NativeAdPreloader {

    public Context context;
    /**
     * Must be set before the first ad loads. onLoaded adds to it without a null check, and add
     * throws if the queue is already full.
     */
    public LinkedBlockingQueue<View> pendingViews;
    public int remainingLoads = 0;

    public NativeAdPreloader(Context context) {
        this.context = context;
    }

    public void loadAds(final String unitId) {

        UAdNative nativeAd = new UAdNative.Builder(context, unitId, new UAdNativeAdListener() {
            @Override
            public void onLoadFail(String msg) {}

            @Override
            public void onClick() {}

            @Override
            public void onLoaded(View nativeAdView) {
                pendingViews.add(nativeAdView);
                if (pendingViews.remainingCapacity() != 0) {
                    // The counter is decremented after the test. With remainingLoads = 2, the
                    // first load chains a second, the second chains a third, and the third stops,
                    // leaving 3 views and a counter of -1. A failed load does nothing, so it ends
                    // the chain.
                    if (remainingLoads-- > 0) {
                        loadAds(unitId);
                    }
                }
            }
        }).setNativeItemID(R.layout.gr_v3_item_uad_nativead)
                .setAdMediaID(R.id.uad_native_main_media)
                .setAdAppIconID(R.id.uad_native_icon)
                .setAdHeadLineID(R.id.uad_native_headline)
                .setAdBodyID(R.id.uad_native_body)
                .setAdCallToActionID(R.id.uad_native_action)
                .setAdPriceID(R.id.uad_native_price)
                .build();

        nativeAd.load();
    }
}
