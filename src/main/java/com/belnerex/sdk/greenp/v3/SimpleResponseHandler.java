/*
 * Turns a raw HTTP reply into a success or error callback. The JSON text is mapped to
 * BaseResponse, a status of "0" or "S" counts as success, and any other status reports the
 * server's message through onError.
 */
package com.belnerex.sdk.greenp.v3;

import android.text.TextUtils;

import org.json.JSONObject;

public class SimpleResponseHandler implements ApiRequestTask.HttpListener {

    public final ResultCallback callback;
    public final JsonMapper jsonParser;

    public SimpleResponseHandler(PageRequestFactory pageRequestFactory, JsonMapper jsonMapper, ResultCallback resultCallback) {
        this.jsonParser = jsonMapper;
        this.callback = resultCallback;
    }

    @Override
    public void onResponse(String result) {
        try {
            BaseResponse response = jsonParser.fromJson(new JSONObject(result), BaseResponse.class);
            if (TextUtils.equals(response.getStatus(), "0") || TextUtils.equals(response.getStatus(), "S")) {
                callback.onSuccess();
            } else {
                callback.onError(response.getMsg());
            }
        } catch (Exception ex) {
            callback.onError(ex.getMessage());
        }
    }
}
