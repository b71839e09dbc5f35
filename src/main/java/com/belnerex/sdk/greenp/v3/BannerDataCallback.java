/*
 * Turns the result of an AdLoader banner fetch into a GreenpBanner for the owning BannerLoader's
 * listener. It reads that listener from the loader when a result arrives, so loadBanner has to
 * store it before starting the fetch.
 */
package com.belnerex.sdk.greenp.v3;

import com.belnerex.sdk.greenp.v3.ui.banner.GreenpBanner;

import java.util.ArrayList;

public class BannerDataCallback implements AdLoader.AdRequestCallback {
    public final BannerLoader loader;

    public BannerDataCallback(BannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(String msg) {
        loader.bannerListener.onResult(false, msg, null);
    }

    @Override
    public void onBanners(BannerAdItem topItem, ArrayList<BannerAdItem> bannerItems) {
        try {
            // A top item is required; the list of other banners goes to the view unchecked and may
            // be null. Success reports an empty message, and a missing top item reports "data is
            // null".
            if (topItem != null) {
                GreenpBanner banner = new GreenpBanner();
                BannerAdView view = new BannerAdView(loader.activity, null, 0);
                view.topItem = topItem;
                view.bannerItems = bannerItems;
                view.referrer = loader.referrer;
                banner.layout = view;
                loader.bannerListener.onResult(true, "", banner);
            } else {
                loader.bannerListener.onResult(false, "data is null", null);
            }
        } catch (Exception e) {
            // Exceptions while building the view reach the caller through the same listener
            // instead of propagating.
            loader.bannerListener.onResult(false, e.getMessage(), null);
        }
    }
}
