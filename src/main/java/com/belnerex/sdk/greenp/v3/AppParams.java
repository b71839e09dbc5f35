/*
 * Holds the request fields for a single creative ad as public fields with accessors. Each
 * @JsonField string names the key the value is sent under, for example pName under package and
 * userId under app_uid.
 */
package com.belnerex.sdk.greenp.v3;

/**
 * 소재 광고 요청 결과 파라미터로 전달할 데이터 모델 정의
 */
public class AppParams {

    @JsonField("ads_idx")
    public String adIdx;
    @JsonField("appcode")
    public String appCode;

    /**
     * Some accessor names differ from their fields: getAdidx reads adIdx, and getpName reads
     * pName.
     */
    public String getAdidx() {
        return adIdx;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getpName() {
        return pName;
    }

    @JsonField("deviceid")
    public String deviceId;
    @JsonField("app_uid")
    public String userId;
    @JsonField("package")
    public String pName;


    public void setAdidx(String adIdx) {
        this.adIdx = adIdx;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

}
