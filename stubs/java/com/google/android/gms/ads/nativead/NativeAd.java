// Stand-in for Google Mobile Ads' NativeAd: a placeholder ad's assets. Its clicks and impression
// go to the loader's AdListener once a NativeAdView shows it.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final AdListener adListener;
    private final MediaContent mediaContent = new MediaContent();
    private final ResponseInfo responseInfo = new ResponseInfo();

    /**
     * Public here; the library's NativeAd is abstract and comes only from AdLoader.
     */
    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    AdListener getAdListener() {
        return adListener;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /**
     * Fixed text for every ad; the library returns the assets the server sent.
     */
    public String getHeadline() {
        return "Native ad";
    }

    public String getBody() {
        return "A placeholder ad of the Mobile Ads stand-in";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getPrice() {
        return "Free";
    }

    public Image getIcon() {
        return new Image(new ColorDrawable(Color.rgb(0x43, 0xA0, 0x47)));
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
