/*
 * Parses the user-info API response, stores the returned age and sex in preferences, and reports
 * success or failure to the request callback.
 */
package com.belnerex.sdk.greenp.v3;

import android.text.TextUtils;

import org.json.JSONObject;

public class UserInfoResponseListener implements ApiRequestTask.HttpListener {

    public final AdApiClient.RequestCallback listener;

    @Override
    public void onResponse(String response) {
        try {
            JSONObject rootJson = new JSONObject(response);
            String rst = rootJson.getString("rst");
            // msg is read before rst is checked, so a response without "msg" goes to the catch
            // block even when rst signals success.
            String msg = rootJson.getString("msg");
            // The codes "0" and "S" both count as success.
            if (TextUtils.equals(rst, "0") || TextUtils.equals(rst, "S")) {
                JSONObject data = rootJson.getJSONObject("data");
                String age = data.getString("age");
                String sex = data.getString("sex");
                // On success the listener must be a RewardCallback, or the cast throws, and the
                // exception message goes to onFailure. The sex value is saved under the key
                // "gender".
                RewardCallback callback = (RewardCallback) listener;
                AdUiUtils.saveString(callback.context, "age", age);
                AdUiUtils.saveString(callback.context, "gender", sex);
                callback.listener.onResult(true, "");
            } else {
                listener.onFailure(msg);
            }
        } catch (Exception e) {
            // Missing keys, malformed JSON and failed casts all end here, with the exception
            // message as the failure text.
            listener.onFailure(e.getMessage());
        }
    }

    public UserInfoResponseListener(AdApiClient adClient, AdApiClient.RequestCallback listener) {
        this.listener = listener;
    }
}
