/*
 * Runnable that adds the dialog fragment, with an empty tag, to the host's fragment manager.
 */
package com.belnerex.sdk.greenp.v3;

public class FragmentAddTask implements Runnable {
    public final DialogContext host;
    public final AlertDialogFragment fragment;

    public FragmentAddTask(DialogContext host, AlertDialogFragment fragment) {
        this.host = host;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // commitAllowingStateLoss lets the add go ahead after the activity state is saved, where
        // commit would throw. The change may then be lost if that state is restored.
        host.fragmentManager
                .beginTransaction()
                .add(fragment, "")
                .commitAllowingStateLoss();
    }
}
