/*
 * Request body made of app code, device ID, group key and app-side user ID, each carrying a
 * @JsonField key. Its fields and keys match GroupKeyRequest exactly, so only the type tells the
 * two apart.
 */
package com.belnerex.sdk.greenp.v3;

public class GroupInfoRequest {

    @JsonField("appcode")
    public String appCode;

    @JsonField("deviceid")
    public String deviceId;

    /**
     * grp_key is the only key here that AdIdInfo and DeviceInfo do not also carry.
     */
    @JsonField("grp_key")
    public String grpKey;

    @JsonField("app_uid")
    public String userId;

    public String getAppCode() {
        return appCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGrpKey() {
        return grpKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGrpKey(String grpKey) {
        this.grpKey = grpKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
