/*
 * Shows a caller's view inside the bottom sheet's own layout. setContentView(View) only stores the
 * view. onCreate sets the sheet layout through the resource overload, and onAttachedToWindow adds
 * the stored view to the wrap container at full width, so the view must be set before the dialog
 * is shown.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class NativeBannerBottomSheet extends BottomSheetDialog {
    public View contentView;
    public LinearLayout wrapLayout;

    public NativeBannerBottomSheet(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gr_v3_item_nativebanner_bottom_sheet);
        wrapLayout = findViewById(R.id.wrap);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        wrapLayout.addView(contentView, p);
    }
}
