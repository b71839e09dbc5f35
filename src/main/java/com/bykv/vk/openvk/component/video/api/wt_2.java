/*
 * Static holder: Ako(Context) stores the given context's application context and Ako() returns it,
 * or null before the first store.
 */
package com.bykv.vk.openvk.component.video.api;

import android.content.Context;

/**
 * The application context of the video component, given once by the app.
 */
public class wt_2 {
    private static Context context;

    public static void Ako(Context context) {
        wt_2.context = context.getApplicationContext();
    }

    public static Context Ako() {
        return context;
    }
}
