/*
 * Handles the result of a stay request for the activity behind an InstallCallback. On success it
 * opens ClickStayContentActivity with the URL, key, time and the ad's ID. On failure it records
 * the failure on that activity and shows a message. Both methods cast the stored ContentCallback
 * to InstallCallback, so any other callback type throws ClassCastException.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Intent;

import com.belnerex.sdk.greenp.v3.activity.ClickStayContentActivity;

public class StayCallbackHandler implements AdRequestClient.StayCallback {

    public final AdRequestClient.ContentCallback callback;

    public StayCallbackHandler(AdRequestClient client, AdRequestClient.ContentCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onSuccess(String url, String key, int time) {

        ((InstallCallback)this.callback).activity.hideProgress();

        // The result comes back to the activity's onActivityResult under request code 8900.
        Intent intent = new Intent(((InstallCallback)callback).activity, ClickStayContentActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("key", key);
        intent.putExtra("time", time);
        intent.putExtra("id", ((InstallCallback)callback).activity.ad.getAdId());
        ((InstallCallback)callback).activity.startActivityForResult(intent, 8900);
    }

    /**
     * Progress is hidden first, then resultType is set to 1 and clickId to the ad's ID, before the
     * navigator shows the message with a 확인 label.
     */
    @Override
    public void onFailure(String message) {

        ((InstallCallback)callback).activity.hideProgress();

        ((InstallCallback)callback).activity.resultType = 1;
        ((InstallCallback)callback).activity.clickId = ((InstallCallback)callback).activity.ad.getAdId();

        ((InstallCallback)callback).activity.navigator.show("확인", message);
    }
}
