// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad service that isn't rebuilt
// here. Its ads are plain placeholders (see StandIn).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    /** The stand-in needs no start-up. */
    public static void initialize(Context context) {
    }

    public static VersionInfo getVersion() {
        // Always 0.0.0; the library gives the version of its SDK.
        return new VersionInfo(0, 0, 0);
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
