/*
 * Listener for one inquiry-list page request. It maps the reply to QuestionListResponse, appends
 * the rows to PageRequestFactory.banners and reports to AdListView either the whole list with a
 * last-page flag or an error. It is made fresh for each request and keeps no page count of its
 * own.
 */
package com.belnerex.sdk.greenp.v3;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Handles one page of list results and adds it to the list held by host.
 */
public class QuestionListResponseHandler implements ApiRequestTask.HttpListener {

    public final AdListView callback;
    public final PageRequestFactory host;
    public final JsonMapper jsonParser;
    public final int pageSize;

    public QuestionListResponseHandler(PageRequestFactory pageRequestFactory, JsonMapper jsonMapper, AdListView listCallback, int pageSize) {
        this.host = pageRequestFactory;
        this.jsonParser = jsonMapper;
        this.callback = listCallback;
        this.pageSize = pageSize;
    }

    @Override
    public void onResponse(String result) {
        try {
            QuestionListResponse response = jsonParser.fromJson(new JSONObject(result), QuestionListResponse.class);
            // Status "0" or "S" means success. Anything else is reported with the server's
            // message.
            if (!TextUtils.equals(response.getStatus(), "0") && !TextUtils.equals(response.getStatus(), "S")) {
                callback.showError(response.getMsg());
            } else {
                // If getList returns null, addAll throws NullPointerException, which the catch
                // reports through showError.
                ArrayList<QuestionItem> itemList = response.getList();
                // Pages accumulate in host.banners, and the callback always gets the full list so
                // far. Example: with pageSize 20, a page of 7 marks the end.
                host.banners.addAll(itemList);
                // a page shorter than the page size means there is nothing more to load
                callback.onDataLoaded(response.getList().size() < pageSize,
                        host.banners);
            }
        } catch (Exception ex) {
            // A parse failure is reported as a list error carrying the exception message.
            callback.showError(ex.getMessage());
        }
    }
}
