/*
 * Scales ViewPager pages vertically by their distance from centerPosition, so the centered page is
 * full height and the pages beside it shrink.
 */
package com.belnerex.sdk.greenp.v3;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CardPageTransformer implements ViewPager.PageTransformer {
    public float centerPosition;

    public CardPageTransformer(int baseElevation, int raisingElevation, float smallerScale, float centerPosition) {
        this.centerPosition = centerPosition;
    }

    @Override
    public void transformPage(View page, float position) {
        float myOffset = Math.abs(position - this.centerPosition);
        if (myOffset >= 1.0f) {
            page.setElevation(0);
            page.setScaleY(0.7f);
        } else {
            page.setElevation(0 + (1.0f - myOffset) * 0);
            // At offset 0 the scale is 1.0 and at offset 0.5 it is 0.85. From offset 1 onward the
            // branch above holds it at 0.7, so the two branches meet without a jump.
            page.setScaleY(0.7f + (1.0f - (myOffset)) * 0.3f);
        }
    }
}
