/*
 * Adapts a raw HTTP body to a ResponseCallback. The body is parsed as JSON, and an rst of "0" or
 * "S" passes the "data" object to onSuccess; any other rst passes msg to onFailure. Non-JSON
 * bodies, a missing rst, msg or data, or a data value that is not an object all end in onFailure
 * with the exception message.
 */
package com.belnerex.sdk.greenp.v3;

import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResponseHandler implements ApiRequestTask.HttpListener {
    public final AdApiClient.ResponseCallback callback;

    public JsonResponseHandler(AdApiClient apiClient, AdApiClient.ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String jsonString) {
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            String rst = jsonObj.getString("rst");
            String msg = jsonObj.getString("msg");
            if(!TextUtils.equals(rst, "0") && !TextUtils.equals(rst, "S")){
                callback.onFailure(msg);
            }else{
                callback.onSuccess(jsonObj.getJSONObject("data"));
            }
        }catch(Exception e){
            callback.onFailure(e.getMessage());
        }
    }
}
