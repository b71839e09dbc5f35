/*
 * Turns an HTTP response string into exactly one success or error call on the ResultCallback.
 */
package com.belnerex.sdk.greenp.v3;

import android.text.TextUtils;

import org.json.JSONObject;

public class RegistrationResponseHandler implements ApiRequestTask.HttpListener {

    public final JsonMapper jsonMapper;
    public final ResultCallback callback;

    public RegistrationResponseHandler(AdRequestClient client, JsonMapper jsonMapper, ResultCallback callback) {
        this.jsonMapper = jsonMapper;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject responseJson = new JSONObject(response);
            BaseResponse res = jsonMapper.fromJson(responseJson, BaseResponse.class);
            // A status of "0" or "S" counts as success. Any other status, including null, passes
            // the server's msg to onError.
            if (TextUtils.equals(res.getStatus(), "0") || TextUtils.equals(res.getStatus(), "S")) {
                //success
                callback.onSuccess();
            } else {
                callback.onError(res.getMsg());
            }
        } catch (Exception e) {
            // Malformed JSON or a failed mapping also ends in onError, with the exception's
            // message, which may be null.
            callback.onError(e.getMessage());
        }
    }
}
