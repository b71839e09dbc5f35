/*
 * Counts down the news page on the Timer thread. While activity.elapsed is below stayTime, each
 * run posts a progress and count update to the main thread. Once elapsed reaches stayTime, the
 * task fills the bar, posts the save request to the main thread and cancels the timer. requestNews
 * sends the group key, app code, device id and user id, and RegistrationResponseHandler passes the
 * outcome to NewsSaveCallback.
 */
package com.belnerex.sdk.greenp.v3;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.belnerex.sdk.greenp.v3.activity.NewsContentActivity;

import java.util.TimerTask;

public class NewsProgressTask extends TimerTask {
    public final NewsContentActivity activity;

    public NewsProgressTask(NewsContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // elapsed is increased only inside the posted runnable, on the main thread.
        if (activity.elapsed < activity.stayTime) {
            new Handler(Looper.getMainLooper()).post(() -> { // progress bar 업데이트
                activity.progressBar.setProgress(activity.elapsed);
                // Post-increment, so the text shows the value before it grows: elapsed 3 prints 3
                // and leaves 4 for the next tick.
                String log = String.format(activity.getString(R.string.adbc_gr_news_count), activity.elapsed++);
                activity.countText.setText(log);
            });
        } else {
            activity.progressBar.setProgress(activity.stayTime);

            // request
            new Handler(Looper.getMainLooper()).post(this::requestNews);

            // Cancelling the timer stops further runs, so the request is posted only once.
            activity.timer.cancel();
        }
    }

    // 뉴스 적립 요청
    private void requestNews() {
        String deviceId = AdUiUtils.getDeviceId(activity);
        AdRequestClient newsModel = activity.adRequester;
        String grpKey = activity.key;
        NewsSaveCallback callback = new NewsSaveCallback(activity);

        GroupKeyRequest params = new GroupKeyRequest();
        params.setGrpKey(grpKey);
        params.setAppCode(AdInfoHolder.appCode);
        params.setDeviceId(deviceId);
        params.setUserId(AdInfoHolder.userId);
        try {
            JsonMapper jsonMapper = new JsonMapper();
            // The endpoint is decrypted at call time. Errors from decryption or serialization land
            // in the catch and reach the callback's onError.
            new ApiRequestTask(AesDecryptor.decrypt("RoiZsXuF2f18iaEiiSliKwrmtB2szRi7epiiQBu5HlZ9Lyyq1/K9zeeSi7gh+k6V", "DECRYPTION_KEY_PLACEHOLDER"),
                    jsonMapper.toJson(params),
                    new RegistrationResponseHandler(newsModel, jsonMapper, callback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }

}
