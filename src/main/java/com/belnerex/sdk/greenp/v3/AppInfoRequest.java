/*
 * Request body with app code, device id and type fields. The JsonField annotations map them to the
 * JSON keys "appcode", "deviceid" and "type".
 */
package com.belnerex.sdk.greenp.v3;

public class AppInfoRequest {
    @JsonField("appcode")
    public String appCode;
    @JsonField("deviceid")
    public String deviceId;
    @JsonField("type")
    public String type;

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getType() {
        return type;
    }
}
