package com.belnerex.sdk.greenp.v3;

import java.util.ArrayList;

public class AdListResponse extends BaseResponse {

    /**
     * "data" holds a list of AdItem, not BannerAdItem.
     */
    @JsonField("data")
    public ArrayList<AdItem> list;

    public ArrayList<AdItem> getList() {
        return list;
    }

    public void setList(ArrayList<AdItem> list) {
        this.list = list;
    }
}
