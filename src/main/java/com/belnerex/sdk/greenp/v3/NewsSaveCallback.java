/*
 * Reports the result of saving a news item back to NewsContentActivity. Success marks the activity
 * saved and swaps the save layout for the finished layout. Failure hides the info text, writes the
 * save-failed message into the count text and shows the error through the navigator. Both paths
 * end the progress first.
 */
package com.belnerex.sdk.greenp.v3;

import android.view.View;

import com.belnerex.sdk.greenp.v3.activity.NewsContentActivity;

public class NewsSaveCallback implements ResultCallback {
    public final NewsContentActivity activity;

    public NewsSaveCallback(NewsContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.hideProgress();

        NewsContentActivity.setSaved(activity, true);

        activity.saveLayout.setVisibility(View.GONE);
        activity.finishLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onError(String message) {
        activity.hideProgress();

        activity.infoText.setVisibility(View.GONE);
        activity.countText.setText(activity.getString(R.string.adbc_gr_news_save_fail));

        activity.navigator.showMessage(message);
    }
}
