/*
 * A text view that uses the extra-bold NanumSquare asset font when the SDK font flag is on, and
 * otherwise the default typeface in bold; every constructor applies it.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnerex.sdk.greenp.v3.OfferwallBuilder;

public class NSTextViewEB extends AppCompatTextView {
    public NSTextViewEB(Context context) {
        super(context);
        setType(context);
    }

    public NSTextViewEB(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public NSTextViewEB(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    /**
     * Same as NSTextViewB except for the extra-bold font file; the flag is read once, at
     * construction.
     */
    private void setType(Context context) {
        if (OfferwallBuilder.getGreenpFontStyle()) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "NanumSquareOTF-EB.otf"));
        }
        else {
            this.setTypeface(null, Typeface.BOLD);
        }
    }
}
