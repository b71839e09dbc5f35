/*
 * A text view for description text that adds nothing to NSTextViewR; its constructors hand their
 * arguments straight to the parent.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ad's brief text.
 */
public class TextViewDesc extends NSTextViewR {
    public TextViewDesc(Context context) {
        super(context);
    }

    public TextViewDesc(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDesc(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
