/*
 * Base dialog with no title that keeps the keyboard hidden, dims what is behind it and sizes its
 * window to the content. It cannot be dismissed by Back or by touching outside, and subclasses
 * such as AlertDialogFragment inherit all of this.
 */
package com.belnerex.sdk.greenp.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {

            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            WindowManager.LayoutParams params = window.getAttributes();
            // Dim ranges from 0 (none) to 1 (fully dark), so 0.8 darkens the screen behind the
            // dialog strongly.
            params.dimAmount = 0.8f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;

            // The transparent window background lets the layout's own background define the
            // visible shape.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(params);
        }
        // Blocks Back from dismissing the dialog; the next line does the same for outside touches.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);


        return dialog;
    }
}
