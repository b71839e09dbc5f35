// Stand-in for Google Mobile Ads' MediaView: shows the placeholder ad's image, a plain colour.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void setMediaContent(MediaContent mediaContent) {
        // Ignores mediaContent; the library displays its image or video.
        setBackgroundColor(Color.rgb(0x90, 0xCA, 0xF9));
    }
}
