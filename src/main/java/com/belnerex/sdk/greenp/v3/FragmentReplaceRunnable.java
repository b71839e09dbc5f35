/*
 * Swaps the given fragment into the activity's fragment_container under the fragment's own tag and
 * adds the change to the back stack, so Back restores the previous fragment.
 * commitAllowingStateLoss lets the commit go through even after the activity has saved its state,
 * but such a change can be lost on restore.
 */
package com.belnerex.sdk.greenp.v3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class FragmentReplaceRunnable implements Runnable {

    private final BaseOfferwallActivity activity;
    private final Fragment fragment;

    public FragmentReplaceRunnable(BaseOfferwallActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(
                R.id.fragment_container,
                fragment,
                fragment.getTag()
        );
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }
}
