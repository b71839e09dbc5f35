/*
 * A text view that uses the regular NanumSquare asset font when the SDK font flag is on; otherwise
 * it keeps the theme's typeface.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnerex.sdk.greenp.v3.OfferwallBuilder;

public class NSTextViewR extends AppCompatTextView {
    public NSTextViewR(Context context) {
        super(context);
        setType(context);
    }

    public NSTextViewR(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public NSTextViewR(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    /**
     * Unlike the bold and extra-bold views, there is no fallback branch, so without the flag the
     * typeface is left unchanged.
     */
    private void setType(Context context) {
        if (OfferwallBuilder.getGreenpFontStyle())
            setTypeface(Typeface.createFromAsset(context.getAssets(), "NanumSquareOTF-R.otf"));
    }
}
