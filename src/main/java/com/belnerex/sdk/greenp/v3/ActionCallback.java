/*
 * Reports the outcome of a request made from an AdContentActivity. Both outcomes hide the progress
 * indicator. A failure resets the activity's resultType to 0 and shows the message under a fixed
 * title. A success shows a saved notice, records the install as done and hides the join button.
 */
package com.belnerex.sdk.greenp.v3;

import android.view.View;

import com.belnerex.sdk.greenp.v3.activity.AdContentActivity;

public class ActionCallback implements ResultCallback{
    public final AdContentActivity activity;

    public ActionCallback(AdContentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.hideProgress();
        activity.resultType = 0;
        String title = "확인";
        activity.navigator.show(title, message);
    }

    @Override
    public void onSuccess() {
        activity.hideProgress();
        activity.navigator.show(
                activity.getString(R.string.adbc_gr_common_confirm)
                , activity.getString(R.string.adbc_gr_ad_save_ok)
                , activity.getString(R.string.adbc_gr_common_close)
                , null);
        AdContentActivity.setInstallDone(activity, true);
        activity.joinButton.setVisibility(View.GONE);
    }
}
