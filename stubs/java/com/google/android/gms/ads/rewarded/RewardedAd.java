// Stand-in for Google Mobile Ads' RewardedAd: a placeholder shown full screen. The reward (one
// "reward") is earned once the ad has been on screen for REWARD_MILLIS; closed sooner, it isn't.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandIn;

public class RewardedAd {
    public static final long REWARD_MILLIS = 5000;

    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback callback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        // The context and request are ignored; the library sends the request with the load.
        StandIn.load(adUnitId, () -> loadCallback.onAdLoaded(new RewardedAd()), loadCallback::onAdFailedToLoad);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Dialog ad = StandIn.showFullScreen(activity, "Rewarded ad", callback);
        if (ad == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (ad.isShowing()) {
                // Type and amount are fixed; the library reports those set for the ad unit.
                rewardListener.onUserEarnedReward(new RewardItem("reward", 1));
            }
        }, REWARD_MILLIS);
    }
}
