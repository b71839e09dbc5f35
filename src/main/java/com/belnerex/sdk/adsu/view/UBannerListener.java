/*
 * Banner callbacks; UAdExample implements them and only prints each event.
 */
package com.belnerex.sdk.adsu.view;

import android.view.View;

/**
 * Callbacks from UAdBanner; onLoaded receives the loaded AdView.
 */
public interface UBannerListener {
    void onLoaded(View adView);

    void onLoadFail(String msg);

    void onClick();
}
