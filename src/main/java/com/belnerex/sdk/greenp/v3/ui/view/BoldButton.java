/*
 * A button that switches to the bold NanumSquare font from the app's assets when the SDK's
 * font-style flag is on; otherwise it keeps the theme's typeface.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.belnerex.sdk.greenp.v3.OfferwallBuilder;

public class BoldButton extends AppCompatButton {
    public BoldButton(Context context) {
        super(context);
        setType(context);
    }

    public BoldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public BoldButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    /**
     * The flag is read once, at construction, so changing it later does not restyle existing
     * buttons. createFromAsset throws if the font file is missing from the assets.
     */
    private void setType(Context context) {
        if (OfferwallBuilder.getGreenpFontStyle())
            setTypeface(Typeface.createFromAsset(context.getAssets(), "NanumSquareOTF-B.otf"));
    }
}
