/*
 * Turns an AdLoader result into a GreenpBanner for a BannerLoader: the popup banner type gets a
 * bottom-sheet dialog holding a feed view, every other type gets an inline bottom banner view, and
 * the ad and the loader's referrer are copied into whichever view is built.
 */
package com.belnerex.sdk.greenp.v3;

import com.belnerex.sdk.greenp.v3.ui.banner.GreenpBanner;

import java.util.ArrayList;

/**
 * Wraps AdLoader results into a GreenpBanner for the loader's listener; each callback triggers
 * exactly one onResult.
 */
public class AdLoadCallback implements AdLoader.AdRequestCallback {

    public final BannerLoader loader;

    public AdLoadCallback(BannerLoader bannerLoader) {
        this.loader = bannerLoader;
    }

    @Override
    public void onError(String err) {
        loader.bannerListener.onResult(false, err, null);
    }

    @Override
    public void onBanners(BannerAdItem ad, ArrayList<BannerAdItem> list) {
        try {
            GreenpBanner banner = new GreenpBanner();

            // Only BANNER_POPUP gets the dialog; any other bannerType value falls through to the
            // inline bottom banner.
            if (loader.bannerType == OfferwallBuilder.BANNER_POPUP) {
//                슬라이드 타입 배너 설정
                NativeBannerBottomSheet dialog = new NativeBannerBottomSheet(loader.activity, R.style.CustomBottomSheetDialog);
                BannerAdFeedView sheet = new BannerAdFeedView(loader.activity, null, 0);
                sheet.adInfo = ad;
                sheet.referrer = loader.referrer;
                dialog.contentView = sheet;
                banner.dialog = dialog;
            } else {
//                미니/바텀 배너 설정
                BottomBannerView layout = new BottomBannerView(loader.activity, null, 0);
                layout.ad = ad;
                layout.referrer = loader.referrer;
                banner.layout = layout;
            }

            loader.bannerListener.onResult(true, "", banner);
        } catch (Exception e) {
            // Exceptions while building the views become an unsuccessful result; the message may
            // be null if the exception carries none.
            loader.bannerListener.onResult(false, e.getMessage(), null);
        }
    }
}
