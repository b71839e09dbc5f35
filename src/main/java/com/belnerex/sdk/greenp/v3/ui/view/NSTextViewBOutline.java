/*
 * A bold text view that can draw an outline around its text. XML attributes turn the stroke on and
 * set its width, and the stroke color comes from the reward settings. onDraw paints the text
 * twice, first stroked in that color and then filled in the normal colors. setText also swaps
 * plain spaces for no-break spaces.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belnerex.sdk.greenp.v3.OfferwallBuilder;
import com.belnerex.sdk.greenp.v3.R;
import com.belnerex.sdk.greenp.v3.RewardSettings;

public class NSTextViewBOutline extends NSTextViewB {

    public boolean strokeEnabled = false;
    public float strokeWidth = 0.0f;
    public int strokeColor;

    /**
     * This constructor skips readAttributes, so the stroke stays off.
     */
    public NSTextViewBOutline(Context context) {
        super(context);
    }

    public NSTextViewBOutline(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public NSTextViewBOutline(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // The parent constructor has already set the typeface, including its bold fallback; this
        // only sets the bold asset font again when the flag is on.
        if (OfferwallBuilder.getGreenpFontStyle()) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "NanumSquareOTF-B.otf"));
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView);
        strokeEnabled = typedArray.getBoolean(R.styleable.OutlineTextView_textStroke, false);
        // The width is used as a raw paint stroke width in pixels; it defaults to 0 when the
        // attribute is absent.
        strokeWidth = typedArray.getFloat(R.styleable.OutlineTextView_textStrokeWidth, 0f);
        typedArray.recycle();
        // The stroke color is read even when the stroke is off.
        strokeColor = Color.parseColor(RewardSettings.loadSettings(getContext()).getColorWithExceptional());
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (strokeEnabled) {
            // The current color list is kept so the normal colors can be restored after the stroke
            // pass.
            ColorStateList states = getTextColors();

            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);

            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(states);

        }
        // The fill pass always runs, so with the stroke on the filled text is drawn over its own
        // outline.
        super.onDraw(canvas);
    }

    @Override
    public void setText(CharSequence s, TextView.BufferType type) {
        String str = s.toString();
        super.setText(str.replace(" ", "\u00A0"), type);
    }
}
