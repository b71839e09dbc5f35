/*
 * Sends three ad-server requests: adid registration, ad link lookup and click-stay lookup. Each
 * method fills a request object, serializes it with one JsonMapper, decrypts its endpoint with
 * AesDecryptor and hands both to an ApiRequestTask run on AsyncTask.THREAD_POOL_EXECUTOR. The
 * instance holds no state of its own. appCode and userId are read from AdInfoHolder's static
 * fields at call time, so they must be set before any call or the body carries whatever those
 * fields hold. Server results and local setup failures reach the caller through the same callback.
 * The server callbacks run wherever ApiRequestTask invokes its listener.
 */
package com.belnerex.sdk.greenp.v3;

import android.os.AsyncTask;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Each call builds a JSON body from its arguments plus AdInfoHolder.appCode and userId,
 * decrypts the endpoint, and posts the request on AsyncTask's thread pool.
 */
public class AdRequestClient {

    /**
     * Endpoints are kept encrypted and decrypted on every call. ENC serves both the link and
     * click-stay requests; ENC_S serves adid registration.
     */
    private static final String ENC = "RoiZsXuF2f18iaEiiSliK8L4f0qzIoW7euaFRLkUYQuvO83IdGxbNXdx/GVSDsLu";
    private static final String ENC_S = "RoiZsXuF2f18iaEiiSliK6TGwhhiiiwYEZ+USymDxT5/G+VJuI2zwE+Y00qNeC/L";
    /**
     * All three methods use this key. If decryption with it throws, no task is created, and the
     * method's error callback gets the exception message.
     */
    private static final String KEY = "YOUR_DECRYPT_KEY";

    /**
     * 유저 adid 등록
     *
     * @param deviceId deviceId
     * @param adid     adid
     * @param callback resultCallback
     */
    public void registerAdid(final String deviceId, final String adid, final ResultCallback callback) {

        // The body pairs the caller's device id and adid with AdInfoHolder's app code and user id.
        // The adid goes through setAdidx.
        AppParams body = new AppParams();
        body.setAdidx(adid);
        body.setAppCode(AdInfoHolder.appCode);
        body.setDeviceId(deviceId);
        body.setUserId(AdInfoHolder.userId);

        try {
            // One mapper serves both directions. It builds the request body here and, captured as
            // final, parses the reply inside the listener.
            final JsonMapper jsonMapper = new JsonMapper();
            JSONObject bodyStr = jsonMapper.toJson(body);
            // Serialization or decryption failures land in the outer catch. They reach
            // callback.onError synchronously on the calling thread, before any request is sent.
            String url = AesDecryptor.decrypt(ENC_S, KEY);

            // executeOnExecutor returns at once, so registerAdid returns before the reply.
            // onSuccess or onError arrives later from the listener.
            new ApiRequestTask(url, bodyStr, new ApiRequestTask.HttpListener() {
                @Override
                public void onResponse(String response) {
                    try {
                        // A reply that is not a JSON object throws here and ends in onError
                        // through the catch below.
                        JSONObject responseJson = new JSONObject(response);
                        BaseResponse res = jsonMapper.fromJson(responseJson, BaseResponse.class);
                        // Both "0" and "S" count as success. Any other status, including a null
                        // one, goes to onError with the server message.
                        if (TextUtils.equals(res.getStatus(), "0") || TextUtils.equals(res.getStatus(), "S")) {
                            //success
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getMsg());
                        }
                    } catch (Exception e) {
                        // This catch also covers an exception thrown inside callback.onSuccess,
                        // which is then reported again through onError.
                        callback.onError(e.getMessage());
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            // Exception.getMessage may return null, so onError can receive null here.
            callback.onError(e.getMessage());
        }
    }


    /**
     * 광고 링크 요청
     *
     * @param appUniKey 광고고유키
     * @param deviceId  deviceId
     * @param adsIdx    광고idx
     * @param callback  LinkCallback
     */
    public void requestAdLink(String appUniKey, final String deviceId, final String adsIdx, final LinkCallback callback) {
        // The body pairs the caller's ad key and ad index with the device id and AdInfoHolder's
        // user id and app code.
        AdStatusRequest adStatusRequest = new AdStatusRequest();
        adStatusRequest.setDeviceId(deviceId);
        adStatusRequest.setUserId(AdInfoHolder.userId);
        adStatusRequest.setAppCode(AdInfoHolder.appCode);
        adStatusRequest.setAdsIdx(adsIdx);
        adStatusRequest.setAppUniqKey(appUniKey);

        // Only the link request sends direct set to "n". The click-stay request leaves it unset.
        adStatusRequest.setDirect("n");

        try {
            final JsonMapper jsonMapper = new JsonMapper();
            JSONObject bodyStr = jsonMapper.toJson(adStatusRequest);
            // The endpoint is decrypted on every call rather than cached. A decryption exception
            // skips the task and goes to onFailure through the outer catch.
            String url = AesDecryptor.decrypt(ENC, KEY);

            // Returns immediately. The LinkCallback fires later from the listener, or right away
            // on this thread through the outer catch if building the body or URL fails.
            new ApiRequestTask(url, bodyStr, new ApiRequestTask.HttpListener() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        UrlGroupResponse adBaseResponse = jsonMapper.fromJson(jsonObject, UrlGroupResponse.class);
                        // Example: status "S" gives onResult(true, url, null, grpKey), while
                        // status "E" gives onResult(false, adsIdx, msg, null).
                        if (TextUtils.equals(adBaseResponse.getStatus(), "0") || TextUtils.equals(adBaseResponse.getStatus(), "S")) {
                            // On success the url and grpKey are passed with a null message.
                            callback.onResult(true, adBaseResponse.getUrl(), null, adBaseResponse.getGrpKey());
                        } else {
                            // On failure the url slot carries adsIdx, not a url, together with the
                            // server message and a null grpKey.
                            callback.onResult(false, adsIdx, adBaseResponse.getMsg(), null);
                        }
                    } catch (Exception e) {
                        // Parse and mapping errors go to onFailure, not onResult(false, ...), so
                        // callers must handle both paths.
                        callback.onFailure(e.getMessage());
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            // Reached when JsonMapper.toJson or decryption throws, before any request exists.
            callback.onFailure(e.getMessage());
        }

    }

    /**
     * click & stay 정보 요청
     *
     * @param appUniqKey 광고고유키
     * @param deviceId   deviceId
     * @param adsIdx     광고idx
     * @param callback   StayCallback
     */
    public void requestClickStay(final String appUniqKey, final String deviceId, final String adsIdx, final StayCallback callback) {

        AdStatusRequest adStatusRequest = new AdStatusRequest();
        adStatusRequest.setDeviceId(deviceId);
        adStatusRequest.setUserId(AdInfoHolder.userId);
        adStatusRequest.setAppCode(AdInfoHolder.appCode);
        adStatusRequest.setAdsIdx(adsIdx);
        adStatusRequest.setAppUniqKey(appUniqKey);

        try {
            final JsonMapper jsonMapper = new JsonMapper();
            JSONObject bodyStr = jsonMapper.toJson(adStatusRequest);
            // This decrypts the same ENC string as requestAdLink, so both requests go to one URL
            // and differ in body and in the response type read back.
            String url = AesDecryptor.decrypt(ENC, KEY);

            new ApiRequestTask(url, bodyStr, new ApiRequestTask.HttpListener() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The reply is read as a ClickLog, whose url, key and time fill
                        // StayCallback.onSuccess.
                        ClickLog adBaseResponse = jsonMapper.fromJson(jsonObject, ClickLog.class);
                        if (TextUtils.equals(adBaseResponse.getStatus(), "0") || TextUtils.equals(adBaseResponse.getStatus(), "S")) {
                            // time is forwarded as the int value that ClickLog returns.
                            callback.onSuccess(adBaseResponse.getUrl(), adBaseResponse.getKey(), adBaseResponse.getTime());
                        } else {
                            // Unlike LinkCallback, StayCallback has one failure path. A
                            // non-success status and a parse error both end in onFailure, so a
                            // server message and an exception message arrive the same way.
                            callback.onFailure(adBaseResponse.getMsg());
                        }
                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            // Setup failures also use onFailure, synchronously and before any request is sent.
            callback.onFailure(e.getMessage());
        }

    }

    /**
     * Declares no methods. Implementations are cast to a concrete type where they are used.
     */
    public interface ContentCallback {

    }

    /**
     * onResult reports both server outcomes. onFailure reports local and parse errors.
     */
    public interface LinkCallback {

        /**
         * Callers must check isSuccess before reading url, because the same slot holds adsIdx when
         * it is false.
         */
        void onResult(boolean isSuccess, String url, String message, String grpKey);

        /**
         * Can receive null, since Exception.getMessage may return null.
         */
        void onFailure(String message);
    }

    /**
     * onSuccess carries the stay url, its key and the time. onFailure carries the server message
     * or an exception message.
     */
    public interface StayCallback {

        /**
         * requestClickStay calls this only when the status is "0" or "S".
         */
        void onSuccess(String url, String key, int time);

        /**
         * Can receive null when an exception carries no message.
         */
        void onFailure(String message);
    }

}
