/*
 * Response model whose JSON "data" array maps to a list of AdBrief, alongside the fields of
 * BaseResponse.
 */
package com.belnerex.sdk.greenp.v3;

import java.util.ArrayList;

public class OfferListResponse extends BaseResponse {
    @JsonField("data")
    public ArrayList<AdBrief> list;

    public ArrayList<AdBrief> getList() {
        return this.list;
    }

    public void setList(ArrayList<AdBrief> list) {
        this.list = list;
    }
}
