/*
 * A SwitchCompat with two helpers, one for a small elevation shadow and one for tap feedback, plus
 * a listener type that gets back the SwitchButton itself instead of a CompoundButton.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A two-state switch; a tap toggles it and tells the listener. It starts in the state the layout
 * gives it (android:checked).
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Raises the switch with a shadow, or lays it flat.
     */
    public void setShadowEffect(boolean shadowEffect) {
        // 2 dp is turned into pixels for the screen's density, so at density 3.0 the elevation is
        // 6 px; false sets 0.
        setElevation(shadowEffect ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics()) : 0);
    }

    /**
     * Whether a toggle gives the sound and haptic feedback of a tap.
     */
    public void setEnableEffect(boolean enableEffect) {
        // Sound and haptic feedback are switched together from the one flag, so they are never set
        // apart.
        setSoundEffectsEnabled(enableEffect);
        setHapticFeedbackEnabled(enableEffect);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // The wrapper passes this SwitchButton to the caller's listener; each call replaces the
        // wrapper set before.
        super.setOnCheckedChangeListener((button, isChecked) -> listener.onCheckedChanged(this, isChecked));
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
