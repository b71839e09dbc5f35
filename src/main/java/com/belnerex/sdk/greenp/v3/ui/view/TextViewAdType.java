/*
 * A text view that takes all its styling and behaviour from NSTextViewR; the three constructors
 * only pass their arguments on, for creation in code and for layout inflation.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ad's type or status label.
 */
public class TextViewAdType extends NSTextViewR {
    public TextViewAdType(Context context) {
        super(context);
    }

    public TextViewAdType(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewAdType(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
