/*
 * Keeps the AdContentActivity it was built with as an AdRequestClient content callback and
 * declares no methods of its own.
 */
package com.belnerex.sdk.greenp.v3;

import com.belnerex.sdk.greenp.v3.activity.AdContentActivity;

public class InstallCallback implements AdRequestClient.ContentCallback{
    public final AdContentActivity activity;

    public InstallCallback(AdContentActivity activity){
        this.activity = activity;
    }

}
