/*
 * Serializable pair of an ad id and a name, filled from the JSON keys ads_idx and ads_name through
 * the JsonField annotations.
 */
package com.belnerex.sdk.greenp.v3;

import java.io.Serializable;

public class AdBrief implements Serializable {

    @JsonField("ads_idx")
    public String adId;

    @JsonField("ads_name")
    public String name;

    public String getAdId() {
        return adId;
    }

    public String getName() {
        return name;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
