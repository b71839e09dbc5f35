/*
 * A text view built entirely on NSTextViewB; its three constructors only forward their arguments,
 * for creation in code or from a layout.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ad's name.
 */
public class TextViewTitle extends NSTextViewB {
    public TextViewTitle(Context context) {
        super(context);
    }

    public TextViewTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
