/*
 * Logs a media source's path at debug level under the VideoPlayer tag.
 */
package com.bykv.vk.openvk.component.video.Ako.Ako.hfI;

import android.util.Log;

/**
 * Notes the media source a player is about to play.
 */
public class wt {
    public static void Ako(com.bykv.vk.openvk.component.video.api.wt.wt source) {
        Log.d("VideoPlayer", "media source: " + source.getPath());
    }
}
