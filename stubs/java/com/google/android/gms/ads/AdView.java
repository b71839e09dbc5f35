// Stand-in for Google Mobile Ads' AdView: a banner that shows a placeholder of its size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    /**
     * Defaults to BANNER here, whereas Google Mobile Ads' AdView throws from loadAd when no size
     * was set.
     */
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdListener adListener;
    private ResponseInfo responseInfo;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        StandIn.load(adUnitId, () -> {
            float density = getResources().getDisplayMetrics().density;
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad " + adSize.getWidth() + "x" + adSize.getHeight());
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.BLACK);
            placeholder.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
            removeAllViews();
            addView(placeholder, new LayoutParams((int) (adSize.getWidth() * density),
                    (int) (adSize.getHeight() * density), Gravity.CENTER));
            setOnClickListener(v -> adListener.onAdClicked());
            responseInfo = new ResponseInfo();
            adListener.onAdLoaded();
            StandIn.post(adListener::onAdImpression);
        }, adListener::onAdFailedToLoad);
    }

    /**
     * pause and resume do nothing in this stub, while Google Mobile Ads pauses and resumes the
     * ad's processing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
