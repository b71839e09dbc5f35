/*
 * Parses an ad list reply. On a success status it sorts the new rows, appends them to the list
 * model's categories and hands the whole accumulated list to the AdListView. Any other status, or
 * any exception while parsing, goes to the view's showError instead.
 */
package com.belnerex.sdk.greenp.v3;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class ListResponseHandler implements ApiRequestTask.HttpListener {
    public final PageRequestFactory listModel;
    public final JsonMapper jsonMapper;
    public final AdListView callback;
    public final int pageSize;

    public ListResponseHandler(PageRequestFactory listModel, JsonMapper jsonMapper, AdListView callback, int pageSize) {
        this.listModel = listModel;
        this.jsonMapper = jsonMapper;
        this.callback = callback;
        this.pageSize = pageSize;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            AdListResponse res = jsonMapper.fromJson(jsonObject, AdListResponse.class);
            // Both "0" and "S" count as success; a null or any other status takes the error branch
            // with the reply's msg.
            if (TextUtils.equals(res.getStatus(), "0") || TextUtils.equals(res.getStatus(), "S")) {
                ArrayList updated = res.getList();

                // 날짜 기준 정렬
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // A new SimpleDateFormat per reply keeps this non-thread-safe formatter from being
                // shared between responses.
                Collections.sort(updated, new StatusDateComparator(listModel, format));

                listModel.categories.addAll(updated);

                // 다음 페이지 여부 판단 (리스트에 페이지 사이즈보다 작다면 마지막페이지로 판단)
                boolean lastPage = res.getList().size() < pageSize;

                // Because rows are appended to listModel.categories, the view gets every row
                // loaded so far, not just this page. With pageSize 3, a page of 2 rows marks the
                // last page, but a full page of 3 does not, even if nothing follows, so one more
                // request returns 0 rows.
                callback.onDataLoaded(lastPage, listModel.categories);
            } else {
                // 오류 발생
                callback.showError(res.getMsg());
            }
        } catch (Exception e) {
            callback.showError(e.getMessage());
        }

    }
}
