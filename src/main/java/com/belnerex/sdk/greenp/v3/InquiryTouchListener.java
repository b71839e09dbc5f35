/*
 * A spinner touch listener that hides the keyboard of the fragment's last focused field and
 * returns false, so the touch still reaches the spinner.
 */
package com.belnerex.sdk.greenp.v3;

import android.view.MotionEvent;
import android.view.View;

public class InquiryTouchListener implements View.OnTouchListener {

    public final CsInquiryFragment fragment;

    public InquiryTouchListener(CsInquiryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.fragment.hideKeyboard(this.fragment.lastFocusedView);
        return false;
    }
}
