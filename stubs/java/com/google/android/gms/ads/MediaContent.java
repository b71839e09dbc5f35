// Stand-in for Google Mobile Ads' MediaContent: the stand-in's native ads carry an image, no video.
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public boolean hasVideoContent() {
        // Always false; the library checks each ad.
        return false;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
