/*
 * Handles the banner reply. It maps the JSON into DataResponse and, on status "0" or "S", passes
 * the slide banners, the fixed banners and the getUadReward value to the callback in a single
 * call. Any other status reports the server message. An exception, such as a parse error, reports
 * its own message through onBannerFailure.
 */
package com.belnerex.sdk.greenp.v3;

import android.text.TextUtils;

import org.json.JSONObject;

public class BannerResponseCallback implements ApiRequestTask.HttpListener {
    public final JsonMapper jsonParser;
    public final AdLoader.BannerLoadCallback callback;

    public BannerResponseCallback(
            AdLoader loader,
            JsonMapper jsonMapper,
            AdLoader.BannerLoadCallback cb
    ) {
        this.jsonParser = jsonMapper;
        this.callback = cb;
    }

    @Override
    public void onResponse(String response) {
        try {
            DataResponse adData = jsonParser.fromJson(new JSONObject(response), DataResponse.class);
            if (TextUtils.equals(adData.getStatus(), "0") || TextUtils.equals(adData.getStatus(), "S")) {

                SlideBannerData banners = adData.getData();

                callback.onBannersLoaded(
                        banners.getSlideBanner(),
                        banners.getFixedBanner(),
                        banners.getUadReward()
                );

            } else {
                callback.onBannerFailure(adData.getMsg());
            }
        } catch (Exception e) {
            callback.onBannerFailure(e.getMessage());
        }
    }
}
