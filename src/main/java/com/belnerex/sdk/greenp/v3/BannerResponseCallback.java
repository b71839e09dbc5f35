package com.belnerex.sdk.greenp.v3;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Parses a banner response and reports to the callback. An exception thrown inside onBannersLoaded
 * is caught too and reported as a failure as well.
 */
public class BannerResponseCallback implements ApiRequestTask.HttpListener {
    public final JsonMapper jsonParser;
    public final AdLoader2.BannerLoadCallback callback;

    public BannerResponseCallback(
            AdLoader2 loader,
            JsonMapper jsonMapper,
            AdLoader2.BannerLoadCallback cb
    ) {
        this.jsonParser = jsonMapper;
        this.callback = cb;
    }

    @Override
    public void onResponse(String response) {
        try {
            DataResponse adData = jsonParser.fromJson(new JSONObject(response), DataResponse.class);
            String adState = "response state = " + adData.getStatus();
            String adMessage = "response msg = " + adData.getMsg();
            String adBannState = "data = " + adData.getStatus();

            // Status "0" or "S" counts as success; anything else, including null, goes to
            // onBannerFailure with the server message.
            if (TextUtils.equals(adData.getStatus(), "0") || TextUtils.equals(adData.getStatus(), "S")) {

                BannerData2 banners = adData.getData();

                callback.onBannersLoaded(
                        banners.getSlideBanner(),
                        banners.getFixedBanner(),
                        banners.getUadReward()
                );

            } else {
                callback.onBannerFailure(adData.getMsg());
            }
        } catch (Exception e) {
            // Malformed JSON and a null data block also end here; the message passed on may be
            // null.
            callback.onBannerFailure(e.getMessage());
        }
    }
}
