/*
 * Handles the consent Disagree button by reporting failure with "disagree terms" and no banner;
 * the builder argument is ignored and nothing is stored.
 */
package com.belnerex.sdk.greenp.v3;

import android.view.View;

/**
 * 사용자 동의 Button - Disagree
 */
public class DisagreeClickListener implements View.OnClickListener {
    public final OfferwallBuilder.OnRequestBannerListener listener;

    public DisagreeClickListener(OfferwallBuilder builder, OfferwallBuilder.OnRequestBannerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onResult(false, "disagree terms", null);
    }
}
