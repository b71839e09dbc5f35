/*
 * Runnable that adds the given profile dialog to the activity's fragment manager with an empty
 * tag.
 */
package com.belnerex.sdk.greenp.v3;

import com.belnerex.sdk.greenp.v3.activity.OfferwallActivity;

public class DialogAttachTask implements Runnable {

    public final OfferwallActivity activity;
    public final ProfileDialog dialog;

    public DialogAttachTask(OfferwallActivity activity, ProfileDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, where commit would throw; in that case the add may not survive a state restore.
        activity.getSupportFragmentManager().beginTransaction()
                .add(dialog, "").commitAllowingStateLoss();
    }
}
