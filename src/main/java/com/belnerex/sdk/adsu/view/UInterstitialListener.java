/*
 * Interstitial callbacks; UAdExample shows the ad from onLoaded and starts its rewarded ad from
 * onComplete.
 */
package com.belnerex.sdk.adsu.view;

/**
 * Callbacks from UAdInterstitial; onComplete follows the dismissal of a shown ad.
 */
public interface UInterstitialListener {
    void onLoaded();

    void onFailed(String msg);

    void onClick();

    void onComplete();
}
