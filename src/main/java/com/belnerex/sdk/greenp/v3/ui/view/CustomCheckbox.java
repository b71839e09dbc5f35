/*
 * A checkbox asking for consent to provide personal information, styled in code from every
 * constructor. It gets 9dip black text, a fixed label and a state-list button drawable whose
 * checked icon is tinted with the button color from the reward settings.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.belnerex.sdk.greenp.v3.R;
import com.belnerex.sdk.greenp.v3.RewardSettings;

public class CustomCheckbox extends AppCompatCheckBox {
    public final void applyStyle(Context context) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        // A StateListDrawable uses the first entry whose states match, in the order added. Checked
        // but not selected skips the first entry and matches the second, giving the checked icon.
        // Neither checked nor selected matches the third, giving the unchecked icon.
        StateListDrawable drawable = new StateListDrawable();
        Drawable checkedIcon = context.getDrawable(R.drawable.gr_v3_ic_check_on);
        // The settings are loaded twice, once for the tint and once for the color filter, and both
        // use the same button color.
        checkedIcon.setTint(Color.parseColor(RewardSettings.loadSettings(context).getBtnColor()));
        checkedIcon.setColorFilter(Color.parseColor(RewardSettings.loadSettings(context).getBtnColor()), PorterDuff.Mode.SRC_ATOP);
        Drawable uncheckedIcon = context.getDrawable(R.drawable.gr_v3_ic_check_off);
        drawable.addState(new int[] {android.R.attr.state_selected}, checkedIcon);
        drawable.addState(new int[] {android.R.attr.state_checked}, checkedIcon);
        drawable.addState(new int[] {-android.R.attr.state_selected}, uncheckedIcon);
        drawable.addState(new int[] {-android.R.attr.state_checked}, uncheckedIcon);
        setButtonDrawable(drawable);
        setTextColor(getResources().getColor(R.color.adbc_gr_black));
        // This runs after the superclass constructor, so it replaces any text set through XML
        // attributes.
        setText("개인정보 제공 동의");
    }

    public CustomCheckbox(Context context) {
        super(context);
        applyStyle(context);
    }

    public CustomCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context);
    }

    public CustomCheckbox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyStyle(context);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
    }
}
