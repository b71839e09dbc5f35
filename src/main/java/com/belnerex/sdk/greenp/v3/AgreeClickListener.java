/*
 * Handles the consent Agree button: it records consent under the "agree" key through AdUiUtils,
 * then loads a type 4 banner through a new BannerLoader, whose outcome reaches the listener given
 * at construction.
 */
package com.belnerex.sdk.greenp.v3;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * 사용자 동의 Button - Agree
 */
public class AgreeClickListener implements View.OnClickListener {
    public final OfferwallBuilder.OnRequestBannerListener listener;
    public final OfferwallBuilder builder;
    public final FragmentActivity activity;

    public AgreeClickListener(OfferwallBuilder builder, FragmentActivity activity, OfferwallBuilder.OnRequestBannerListener listener) {
        this.builder = builder;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        AdUiUtils.saveBoolean(activity, "agree", true);
        // The builder's appUniqKey is passed in as the loader's referrer.
        BannerLoader loader = new BannerLoader(activity, builder.appUniqKey);
        loader.loadBanner(4, listener);
    }
}
