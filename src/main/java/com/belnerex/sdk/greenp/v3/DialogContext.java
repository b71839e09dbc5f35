/*
 * The three public show overloads all lead to one private show. That method fills a fresh
 * AlertDialogFragment with title, message, button count, texts and listeners, then posts a
 * FragmentAddTask to the activity's UI thread. Alerts and toasts both go through runOnUiThread, so
 * any thread may call them. On the UI thread itself, runOnUiThread runs the work at once.
 */
package com.belnerex.sdk.greenp.v3;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

/**
 * Shows greenp's alerts, each an AlertDialogFragment with one or two buttons added to the fragment
 * manager on the UI thread, and short messages as toasts.
 */
public class DialogContext {
    /**
     * Posts work to the UI thread and is the context for strings and toasts. This object holds it
     * for as long as it lives.
     */
    public final Activity activity;
    public final FragmentManager fragmentManager;

    public DialogContext(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    /**
     * An alert with one confirm button that only closes it.
     */
    public void show(String title, String message) {
        show(title, message, activity.getString(R.string.adbc_gr_common_confirm), null);
    }

    /**
     * An alert with one button; the listener may be null.
     */
    public void show(String title, String message, String buttonText, View.OnClickListener listener) {
        // buttonMode 1 leaves rightText and rightListener null, so the left slot carries the only
        // button.
        show(title, message, 1, buttonText, null, listener, null);
    }

    /**
     * An alert with two buttons, left and right; either listener may be null.
     */
    public void show(String title, String message, String leftText, String rightText,
            View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // buttonMode 2 fills both the left and the right slot.
        show(title, message, 2, leftText, rightText, leftListener, rightListener);
    }

    private void show(String title, String message, int buttonMode, String leftText, String rightText,
            View.OnClickListener leftListener, View.OnClickListener rightListener) {
        AlertDialogFragment dialog = AlertDialogFragment.newInstance();
        AlertDialogFragment.setTitle(dialog, title);
        AlertDialogFragment.setMessage(dialog, message);
        dialog.buttonMode = buttonMode;
        dialog.leftText = leftText;
        dialog.rightText = rightText;
        dialog.leftListener = leftListener;
        dialog.rightListener = rightListener;
        // The add is posted through FragmentAddTask, which gets this DialogContext and the filled
        // fragment.
        activity.runOnUiThread(new FragmentAddTask(this, dialog));
    }

    public void showMessage(String message) {
        // The lambda captures message and shows it as a short toast from the UI thread.
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }
}
