/*
 * Resets the activity's join button to the save label and sets its tag to true. It changes views,
 * so it must run on the main thread.
 */
package com.belnerex.sdk.greenp.v3;

public class SaveButtonRunnable implements Runnable {
    public final AdContentClickListener holder;

    public SaveButtonRunnable(AdContentClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.joinButton.setText(holder.activity.getString(R.string.adbc_gr_ad_save_btn));
        holder.activity.joinButton.setTag(true);
    }
}
