/*
 * Sizes the fragment's image slider to a 2:1 width-to-height ratio once a layout pass has given it
 * a width. It then unregisters itself, so the resize runs only once.
 */
package com.belnerex.sdk.greenp.v3;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener  {

    public final MainFragment fragment;

    public BannerLayoutListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams params = fragment.imageSlider.getLayoutParams();
        // Height is half the measured width, so a 1080-pixel-wide slider gets 540. Integer
        // division drops the odd pixel of an odd width.
        params.height = fragment.imageSlider.getWidth() / 2;
        fragment.imageSlider.setLayoutParams(params);
        fragment.imageSlider.requestLayout();
        fragment.imageSlider.invalidate();

        // 레이아웃 변경 완료되면 리스너 해제
        fragment.imageSlider.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

}
