/*
 * Handles the ad list reply. It maps the JSON into OfferListResponse, appends the offers to the
 * shared recentItems list of the PageRequestFactory, and hands the view that whole list with a
 * last-page flag. A bad status, a parse error or any other exception goes to view.showError
 * instead.
 */
package com.belnerex.sdk.greenp.v3;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdListResponseCallback implements ApiRequestTask.HttpListener {
    public final PageRequestFactory adListData;
    public final JsonMapper jsonParser;
    public final AdListView view;
    public final int limit;

    public AdListResponseCallback(
            PageRequestFactory adListData,
            JsonMapper jsonMapper,
            AdListView view,
            int limit
    ) {
        this.adListData = adListData;
        this.jsonParser = jsonMapper;
        this.view = view;
        this.limit = limit;
    }

    @Override
    public void onResponse(String response) {
        try {

            OfferListResponse adData = jsonParser.fromJson(new JSONObject(response), OfferListResponse.class);

            // Status "0" and "S" both count as success; any other value, null included, shows the
            // server message.
            if (TextUtils.equals(adData.getStatus(), "0") || TextUtils.equals(adData.getStatus(), "S")) {
                ArrayList<AdBrief> offers = adData.getList();

                // Items build up across pages, so the view always receives every offer loaded so
                // far. With limit 20, a reply of 12 marks the last page, while a reply of exactly
                // 20 does not, even when nothing follows.
                adListData.recentItems.addAll(offers);

                // 받아온 개수가 limit 보다 적으면 마지막 페이지
                view.onDataLoaded(adData.getList().size() < limit,
                        adListData.recentItems);
            } else {
                view.showError(adData.getMsg());
            }
        } catch (Exception e) {
            view.showError(e.getMessage());
        }
    }
}
