/*
 * Base for bottom sheets that open fully expanded, cannot be dragged, and keep a custom corner
 * shape. onCreate applies the sheet style. onCreateDialog registers a show listener that expands
 * the sheet and turns off dragging, plus a state callback that swaps the background on each
 * expansion. onViewCreated sets the window animation.
 */
package com.belnerex.sdk.greenp.v3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects a dialog created afterwards, so it belongs in onCreate, before
        // onCreateDialog runs.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialog);
    }

    // BottomSheet 확장
    private void expandBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Turning off dragging stops gestures from pulling the expanded sheet down or collapsing
        // it.
        bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> sheetBehavior = BottomSheetBehavior.from(bottomSheet);
            sheetBehavior.setDraggable(false);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(this::expandBottomSheet);

        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        // Each change to STATE_EXPANDED replaces the sheet background with a MaterialShapeDrawable
        // built from CustomShapeAppearanceBottomSheetDialog. Expanded sheets therefore use that
        // shape rather than the one the behavior sets.
        bottomSheetDialog.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    BottomSheetDialogFragment bottomSheetDialogFragment = BaseBottomSheetFragment.this;
                    ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder(bottomSheetDialogFragment.getContext(),
                            0,
                            R.style.CustomShapeAppearanceBottomSheetDialog).build();

                    // The cast assumes the material sheet background is a MaterialShapeDrawable;
                    // any other background throws ClassCastException.
                    MaterialShapeDrawable currentMaterialShapeDrawable = (MaterialShapeDrawable)
                            bottomSheet.getBackground();

                    MaterialShapeDrawable newMaterialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
                    newMaterialShapeDrawable.initializeElevationOverlay(bottomSheetDialogFragment.getContext());
                    // Fill, tint, elevation and stroke are copied from the old drawable, so only
                    // the shape changes on screen.
                    newMaterialShapeDrawable.setFillColor(currentMaterialShapeDrawable.getFillColor());
                    newMaterialShapeDrawable.setTintList(currentMaterialShapeDrawable.getTintList());
                    newMaterialShapeDrawable.setElevation(currentMaterialShapeDrawable.getElevation());
                    newMaterialShapeDrawable.setStrokeWidth(currentMaterialShapeDrawable.getStrokeWidth());
                    newMaterialShapeDrawable.setStrokeColor(currentMaterialShapeDrawable.getStrokeColor());

                    ViewCompat.setBackground(bottomSheet, newMaterialShapeDrawable);
                }
            }


            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        return dialog;
    }

    /**
     * Dialog 보여질 때 애니메이션
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated runs before DialogFragment shows the dialog in onStart, so changing the
        // window attributes object here is already in place for the enter animation.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.windowAnimations = R.style.DialogAnimation;
    }

}
