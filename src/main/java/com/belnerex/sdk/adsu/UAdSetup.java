/*
 * Sets up the ad SDK by fetching server settings through ApiConnection and reporting the result to
 * the listener as complete() or failed(msg). The request reads the app key, ad id and user id that
 * building a UAdConfig stored in preferences, so the config must be built before either overload
 * is called.
 */
package com.belnerex.sdk.adsu;

import android.app.Activity;
import android.content.Context;

import com.belnerex.sdk.adsu.model.ApiConnection;
import com.belnerex.sdk.adsu.model.SharedData;
import com.belnerex.sdk.adsu.model.UAdConfig;

public class UAdSetup {
    /**
     * Built from a plain Context, ApiConnection has no Activity, so the consent form step is
     * skipped even when the server turns it on.
     */
    public static void initializeAd(Context context, UAdConfig config, UAdInitListener listener){
        new SharedData(context);
        ApiConnection api = new ApiConnection(context);
        api.fetchSettingData(new ApiConnection.ApiCallback(){
            @Override
            public void onSuccess() {
                if(listener != null){
                    listener.complete();
                }
            }

            @Override
            public void onError(String msg) {
                if(listener != null){
                    listener.failed(msg);
                }
            }
        });
    }
    /**
     * Passing the Activity lets ApiConnection show the consent form when the server's ump flag is
     * "true"; a null listener is allowed and just drops the result.
     */
    public static void initializeAd(Activity activity, UAdConfig config, UAdInitListener listener){
        new SharedData(activity.getApplicationContext());
        ApiConnection api = new ApiConnection(activity);
        api.fetchSettingData(new ApiConnection.ApiCallback(){
            @Override
            public void onSuccess() {
                if(listener != null){
                    listener.complete();
                }
            }

            @Override
            public void onError(String msg) {
                if(listener != null){
                    listener.failed(msg);
                }
            }
        });
    }
}
