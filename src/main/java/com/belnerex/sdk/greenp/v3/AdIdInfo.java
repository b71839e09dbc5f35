/*
 * Holds the app code, advertising ID, app-side user ID, device ID and idfa as one object. Each
 * field carries a @JsonField key such as appcode or app_uid, and these keys differ from the Java
 * field names. Every field is public and also has a plain getter and setter, and nothing here
 * validates the values.
 */
package com.belnerex.sdk.greenp.v3;

public class AdIdInfo {

    @JsonField("appcode")
    public String appCode;

    /**
     * The key here is advid, while the field and its accessors use adid.
     */
    @JsonField("advid")
    public String adid;

    @JsonField("app_uid")
    public String userId;

    @JsonField("deviceid")
    public String deviceId;

    @JsonField("idfa")
    public String idfa;

    public String getAppCode() {
        return appCode;
    }

    public String getAdid() {
        return adid;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }


    public String getIdfa() {
        return idfa;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
