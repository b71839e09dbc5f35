/*
 * A bold text view (its typeface comes from NSTextViewB) whose text color is taken from the saved
 * reward settings' font color, applied after the parent constructor runs.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.belnerex.sdk.greenp.v3.RewardSettings;

public class ColorTextViewB extends NSTextViewB {
    public ColorTextViewB(Context context) {
        super(context);
        applyFontColor();
    }

    public ColorTextViewB(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontColor();
    }

    public ColorTextViewB(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFontColor();
    }

    /**
     * Settings are loaded each time a view is built; a color string that Color.parseColor cannot
     * parse throws IllegalArgumentException here.
     */
    public final void applyFontColor() {
        this.setTextColor(Color.parseColor(RewardSettings.loadSettings(getContext()).getFontColor()));
    }

}
