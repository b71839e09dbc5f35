/*
 * Sends fire-and-forget reports: each method copies the static AdInfoHolder.appCode and its
 * arguments into a request object, serializes it with JsonMapper and starts an ApiRequestTask on
 * AsyncTask.THREAD_POOL_EXECUTOR, so the caller returns before any network work. The task's first
 * argument is decrypted from a fixed string on every call, the response is dropped, and any
 * exception during setup is swallowed. appCode is read when the request is built, so it must be
 * set before either report method runs.
 */
package com.belnerex.sdk.greenp.v3;

import android.os.AsyncTask;

import org.json.JSONObject;

public class AdApiClient {
    /**
     * The adid is sent with the app code from AdInfoHolder.appCode.
     * Fire-and-forget: response ignored, setup errors swallowed.
     */
    public void reportAd(String adid) {

        AdIdRequest ad = new AdIdRequest();
        ad.setAppCode(AdInfoHolder.appCode);
        ad.setAdid(adid);

        try {
            JsonMapper mapper = new JsonMapper();
            ApiRequestTask api = new ApiRequestTask(
                    AesDecryptor.decrypt("RoiHvKkM4s56joTtsQdwGdX1mD6ss7sGOUgte4tp9gVDuOHlBHF4318RE5CxWcOT", "YOUR_AES_KEY_HERE"),
                    mapper.toJson(ad), new ApiRequestTask.HttpListener() {
                @Override
                public void onResponse(String r) {
                }
            });
            api.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception ignore) {
        }

    }

    /**
     * Same flow as reportAd, with deviceId and requestPost (sent as the request's type field)
     * added to the app code; a failure produces no signal to the caller.
     */
    public void reportDeviceType(String deviceId, String requestPost) {
        AppInfoRequest app = new AppInfoRequest();
        app.setAppCode(AdInfoHolder.appCode);
        app.setDeviceId(deviceId);
        app.setType(requestPost);

        try {
            JsonMapper mapper = new JsonMapper();
            ApiRequestTask api = new ApiRequestTask(
                    AesDecryptor.decrypt("RoiXqTdH8k13flYoaRbnOePXgF6ZBiDlfeGoz+O7c37uSGk118O/bvPU6WQvcAMV", "YOUR_AES_KEY_HERE"),
                    mapper.toJson(app), new ApiRequestTask.HttpListener() {
                @Override
                public void onResponse(String r) {
                }
            });
            api.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception ignore) {
        }
    }

    public interface RequestCallback {
        void onFailure(String message);
    }

    public interface ResponseCallback {
        void onSuccess(JSONObject data);

        void onFailure(String errorMessage);
    }
}
