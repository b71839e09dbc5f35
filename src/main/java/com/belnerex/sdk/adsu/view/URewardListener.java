/*
 * Rewarded-ad callbacks; UAdExample loads the ad early and calls show() only after its
 * interstitial completes, printing every event.
 */
package com.belnerex.sdk.adsu.view;

/**
 * Callbacks from UAdReward. After show(): onShow, then onSkip or onComplete as the reward was
 * earned or not, then onClose; or onFailed alone when the ad fails to show.
 */
public interface URewardListener {
    void onLoaded();

    void onFailed(String msg);

    void onShow();

    void onClick();

    void onSkip();

    void onComplete();

    void onClose();
}
