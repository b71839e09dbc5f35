/*
 * Describes the device and app as one object: app code, OS, model, brand, several device and
 * account identifiers, SDK version and app-side user ID. Every field is public and also has a
 * plain getter and setter, so callers may use either path. Neither path checks or converts the
 * values, and each field stays null until it is set.
 */
package com.belnerex.sdk.greenp.v3;

public class DeviceInfo {

    /**
     * The appcode key is the same one used in AdIdInfo, GroupInfoRequest and GroupKeyRequest.
     */
    @JsonField("appcode")
    public String appCode;

    @JsonField("os")
    public String osType;

    @JsonField("model")
    public String model;

    @JsonField("brand")
    public String brand;

    @JsonField("androidid")
    public String androidId;

    @JsonField("deviceid")
    public String deviceId;

    @JsonField("accountid")
    public String accountId;

    /**
     * As in AdIdInfo, the advertising identifier goes under the key advid, not adid.
     */
    @JsonField("advid")
    public String adid;

    @JsonField("idfa")
    public String idfa;

    @JsonField("sdk_ver")
    public String sdkVer;

    /**
     * app_uid is the user key shared with AdIdInfo, GroupInfoRequest and GroupKeyRequest.
     */
    @JsonField("app_uid")
    public String userId;

    public String getAppCode() {
        return appCode;
    }

    public String getOsType() {
        return osType;
    }

    public String getModel() {
        return model;
    }

    public String getBrand() {
        return brand;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAdid() {
        return adid;
    }

    public String getSdkVer() {
        return sdkVer;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    /**
     * The accountId accessors sit apart from the others but behave the same way, reading and
     * writing the public field directly.
     */
    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
