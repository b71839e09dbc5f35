/*
 * Holds a banner's fragment, layout and bottom-sheet dialog in public fields that other code
 * fills, and shows the dialog as a popup.
 */
package com.belnerex.sdk.greenp.v3.ui.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class GreenpBanner {
    public Fragment fragment;
    public LinearLayout layout;
    public BottomSheetDialog dialog;

    public Fragment getFragment() {
        return fragment;
    }

    public View getView() {
        return layout;
    }
    /**
     * 바텀시트 형식의 배너 팝업 출력
     */
    public void showPopupBanner() {
        // Posting to the main looper lets showPopupBanner be called from any thread; any exception
        // from show, including a null dialog, is swallowed.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    dialog.show();
                } catch (Exception ignored) {
                }
            }
        });
    }
}
