/*
 * Serializable category model. JsonField maps the JSON keys "key", "name" and "filter_list" onto
 * code, name and filterList, the same shape as the cate_order entries in the settings JSON.
 */
package com.belnerex.sdk.greenp.v3;

import java.io.Serializable;
import java.util.ArrayList;

public class OfferCategory implements Serializable {
    /**
     * Stored as code, but read from and written to the JSON key "key".
     */
    @JsonField("key")
    public String code;
    @JsonField("name")
    public String name;
    @JsonField("filter_list")
    public ArrayList<KeyNameItem> filterList;

    public String getCode() {
        return this.code;
    }

    public ArrayList<KeyNameItem> getFilterList() {
        return this.filterList;
    }

    public String getName() {
        return this.name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFilterList(ArrayList<KeyNameItem> filterList) {
        this.filterList = filterList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
