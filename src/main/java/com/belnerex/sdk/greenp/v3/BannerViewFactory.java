/*
 * Supplies Flutter with the banner view obtained from a banner request that the constructor
 * starts.
 */
package com.belnerex.sdk.greenp.v3;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class BannerViewFactory extends PlatformViewFactory {

    public BannerPlatformView bannerView = null;

    public BannerViewFactory(Activity activity, int method, MethodChannel.Result result, OfferwallBuilder builder) {
        super(StandardMessageCodec.INSTANCE);

        // Only method 1 starts a request, for banner type 1, and BannerRequestCallback later
        // stores the view in bannerView.
        if(method == 1) { builder.requestBanner(activity, 1, new BannerRequestCallback(this, result)); }
    }

    @Override
    public PlatformView create(Context context, int id, Object o) {
        // Returns whatever bannerView holds at that moment, null until a request has succeeded;
        // context, id and arguments are ignored.
        return bannerView;
    }
}
