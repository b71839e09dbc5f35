package com.belnerex.sdk.greenp.v3;

import com.belnerex.sdk.greenp.v3.ui.banner.GreenpBanner;

import io.flutter.plugin.common.MethodChannel;

/**
 * 배너 풀오퍼월 호출시 콜백
 * 배너풀오퍼월 Builder 실행 결과를 main app 에 콜백처리
 */
public class BannerRequestCallback implements OfferwallBuilder.OnRequestBannerListener {
    public final MethodChannel.Result result;
    public final BannerViewFactory bannerHolder;

    public BannerRequestCallback(BannerViewFactory holder, MethodChannel.Result result) {
        this.bannerHolder = holder;
        this.result = result;
    }

    @Override
    public void onResult(final boolean success, String msg, GreenpBanner banner) {
        // A failed request answers the Flutter call with its message and leaves the factory
        // without a view. Otherwise the wrapped view becomes what BannerViewFactory.create returns.
        if (!success) {
            result.error("msg", msg, null);
            return;
        }
        bannerHolder.bannerView = new BannerPlatformView(banner.getView());
        // Completes the Flutter call with no payload once the view is stored.
        result.success(null);
    }
}
