/*
 * Base activity for the offerwall screens. onCreate inflates the shared layout, sets keyboard and
 * status-bar behavior, and builds the DialogContext exposed as navigator. showProgress and
 * hideProgress toggle the progressbar_wrap overlay, and both do nothing once the activity is
 * finishing. Subclasses get all of this by extending it and calling super.onCreate.
 */
package com.belnerex.sdk.greenp.v3;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Host for offerwall fragments. showFragment swaps them inside fragment_container.
 */
public abstract class BaseOfferwallActivity extends FragmentActivity {

    /**
     * Assigned at the end of onCreate and null before then.
     */
    public DialogContext navigator;
    /**
     * Stays null until the first showProgress or hideProgress call assigns it.
     */
    public FrameLayout progressWrap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.gr_v3_activity_offerwall);
        // The keyboard starts hidden and the window resizes for it. CsInquiryFragment switches
        // this to pan.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        );

        // A light status bar draws dark icons, so they stay visible on the white bar color set
        // next.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.adbc_gr_white));
        // Passes the support FragmentManager, which DialogContext keeps for adding its alert
        // fragments.
        this.navigator = new DialogContext(this, this.getSupportFragmentManager());
     }

    public void showProgress() {
        // Skipped once finishing. The view is looked up again on every call.
        if (this.isFinishing()) {
            return;
        }
        this.progressWrap = findViewById(R.id.progressbar_wrap);
        this.progressWrap.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // Mirrors showProgress: a late call after finish() leaves the view untouched.
        if (this.isFinishing()) {
            return;
        }
        this.progressWrap = findViewById(R.id.progressbar_wrap);
        this.progressWrap.setVisibility(View.GONE);
    }

    public void showFragment(Fragment fragment) {
        // Posted to the UI thread, so callers on background threads can use it.
        this.runOnUiThread(new FragmentReplaceRunnable(this, fragment));
    }
}
