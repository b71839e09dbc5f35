/*
 * Request body that carries an app code and an ad index, sent under the JSON keys appcode and
 * ads_idx.
 */
package com.belnerex.sdk.greenp.v3;

public class AdIdRequest {

    @JsonField("appcode")
    public String appCode;
    @JsonField("ads_idx")
    public String adsIdx;

    /**
     * The ad id accessors read and write adsIdx, so a value set through setAdid goes out under the
     * ads_idx key.
     */
    public String getAdid() {
        return adsIdx;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAdid(String adId) {
        this.adsIdx = adId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
