/*
 * A button that uses the regular NanumSquare asset font when the SDK font flag is on; otherwise it
 * keeps the theme's typeface.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.belnerex.sdk.greenp.v3.OfferwallBuilder;

public class RegularButton extends AppCompatButton {
    public RegularButton(Context context) {
        super(context);
        setType(context);
    }

    public RegularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public RegularButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setType(context);
    }

    /**
     * The flag is read once, at construction; with it off the typeface is left unchanged, and a
     * missing font asset makes createFromAsset throw.
     */
    private void setType(Context context) {
        if (OfferwallBuilder.getGreenpFontStyle())
            setTypeface(Typeface.createFromAsset(context.getAssets(), "NanumSquareOTF-R.otf"));
    }
}
