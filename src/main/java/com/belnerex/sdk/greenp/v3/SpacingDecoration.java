/*
 * Sets only the bottom offset of each row, so the last row gets the gap too, and rows get no top
 * or side spacing.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap under every row of a list: the given pixels, or 8dp.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingDecoration(int spacingPx) {
        this.spacing = spacingPx;
    }

    /**
     * Converts 8dp through AdUiUtils.dpToPx, so the gap scales with screen density.
     */
    public SpacingDecoration(Context context) {
        this(AdUiUtils.dpToPx(context, 8f));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
    }
}
