/*
 * Reports a failed reward request to the listener after clearing the static GreenpReward.builder.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;

public class RewardCallback implements AdApiClient.RequestCallback {

    public final Context context;
    public final GreenpReward.OnGreenpRewardListener listener;

    public RewardCallback(Context context, GreenpReward.OnGreenpRewardListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onFailure(String msg) {
        GreenpReward.builder = null;
        listener.onResult(false, msg);
    }
}
