/*
 * Callbacks UAdNative gives its host for load results and clicks.
 */
package com.belnerex.sdk.adsu.view;

import android.view.View;

public interface UAdNativeAdListener {
    void onLoaded(View adView);
    void onLoadFail(final String msg);

    void onClick();
}
