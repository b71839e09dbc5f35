/*
 * Radio button whose only change is a white text color, set in its one constructor, which
 * overrides any text color from the theme.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A sub-category filter chip of the offer list.
 */
public class FilterRadioButton extends AppCompatRadioButton {
    public FilterRadioButton(Context context) {
        super(context);
        setTextColor(getResources().getColor(R.color.adbc_gr_white));
    }
}
