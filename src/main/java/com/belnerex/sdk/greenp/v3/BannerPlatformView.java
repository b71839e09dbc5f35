/*
 * Hands an already built Android view to Flutter as a platform view; dispose and the attach and
 * detach hooks do nothing, so the view's lifecycle stays with its creator.
 */
package com.belnerex.sdk.greenp.v3;

import android.view.View;

import io.flutter.plugin.platform.PlatformView;

public class BannerPlatformView implements PlatformView {
    public View view;

    public BannerPlatformView(View view) {
        this.view = view;
    }

    @Override
    public View getView() { return view; }

    @Override
    public void dispose() { }

    @Override
    public void onFlutterViewAttached(View flutterView) { }

    @Override
    public void onFlutterViewDetached() { }
}
