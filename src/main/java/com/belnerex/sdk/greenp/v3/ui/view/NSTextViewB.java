/*
 * A text view that uses the bold NanumSquare asset font when the SDK font flag is on, and
 * otherwise the default typeface in bold; every constructor applies it.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnerex.sdk.greenp.v3.OfferwallBuilder;

public class NSTextViewB extends AppCompatTextView {
    public NSTextViewB(Context context) {
        super(context);
        setType(context);
    }

    public NSTextViewB(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public NSTextViewB(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    private void setType(Context context) {
        if (OfferwallBuilder.getGreenpFontStyle()) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "NanumSquareOTF-B.otf"));
        }
        else {
            // A null family with BOLD keeps the system default font but bolds it, so the text
            // stays bold without the custom font.
            setTypeface(null, Typeface.BOLD);
        }
    }
}
