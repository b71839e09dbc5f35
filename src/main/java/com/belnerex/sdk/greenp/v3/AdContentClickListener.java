/*
 * Keeps a reference to the ad content activity so that SaveButtonRunnable can reach its join
 * button through this listener.
 */
package com.belnerex.sdk.greenp.v3;

import com.belnerex.sdk.greenp.v3.activity.AdContentActivity;

public class AdContentClickListener implements PackageAddedReceiver.PackageAddedListener {
    public final AdContentActivity activity;

    public AdContentClickListener(AdContentActivity adContentActivity) {
        activity = adContentActivity;
    }
}
