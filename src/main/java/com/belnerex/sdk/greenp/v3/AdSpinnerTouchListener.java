/*
 * Closes the soft keyboard of the inquiry fragment's last focused view whenever the spinner is
 * touched.
 */
package com.belnerex.sdk.greenp.v3;

import android.view.MotionEvent;
import android.view.View;

public class AdSpinnerTouchListener implements View.OnTouchListener {
    public final CsInquiryFragment owner;

    public AdSpinnerTouchListener(CsInquiryFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.hideKeyboard(owner.lastFocusedView);
        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown.
        return false;
    }
}
