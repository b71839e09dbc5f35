/*
 * Plain request body of six string fields with no checks of its own. Each JsonField annotation
 * gives the key the field is serialized under, so the Java names differ from the wire keys: userId
 * goes out as app_uid and deviceId as deviceid.
 */
package com.belnerex.sdk.greenp.v3;

public class AdStatusRequest {

    @JsonField("appcode")
    public String appCode;
    /**
     * Renaming this annotation changes the key the server receives, and the Java name does not
     * matter. InquiryRequest sends its user id under the same app_uid key.
     */
    @JsonField("app_uid")
    public String userId;
    @JsonField("deviceid")
    public String deviceId;
    @JsonField("app_uniq_key")
    public String appUniqKey;
    @JsonField("direct")
    public String direct;
    @JsonField("ads_idx")
    public String adsIdx;

    public String getAdsIdx() {
        return adsIdx;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getAppUniqKey() {
        return appUniqKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDirect() {
        return direct;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdsIdx(String adsIdx) {
        this.adsIdx = adsIdx;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppUniqKey(String appUniqKey) {
        this.appUniqKey = appUniqKey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
