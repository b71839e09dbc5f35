/*
 * A text view built entirely on NSTextViewEB; its constructors only forward their arguments,
 * covering creation from code and from layouts.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ad's reward.
 */
public class TextViewPoint extends NSTextViewEB {
    public TextViewPoint(Context context) {
        super(context);
    }

    public TextViewPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewPoint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
