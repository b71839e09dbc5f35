/*
 * Request body for a user inquiry: app code, device id, the inquirer's name, email, mobile,
 * message text and file, the app user id, two advertising ids and an ad index. JsonField gives
 * each field's wire key, so name goes out as q_name, content as q_con and userId as app_uid. The
 * getters and setters only read and write the public fields, with no validation.
 */
package com.belnerex.sdk.greenp.v3;

public class InquiryRequest {

    @JsonField("appcode")
    public String appCode;
    @JsonField("deviceid")
    public String deviceId;
    @JsonField("q_name")
    public String name;
    @JsonField("q_email")
    public String email;
    @JsonField("q_mobile")
    public String mobile;
    @JsonField("q_con")
    public String content;
    @JsonField("q_file")
    public String file;
    /**
     * This is the same app_uid key that AdStatusRequest uses for its userId field.
     */
    @JsonField("app_uid")
    public String userId;
    @JsonField("idfa")
    public String idfa;
    @JsonField("advid")
    public String advid;
    @JsonField("ads_idx")
    public String adsIdx;

    public String getAdsIdx() {
        return adsIdx;
    }

    public String getAdvid() {
        return advid;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getContent() {
        return content;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmail() {
        return email;
    }

    public String getFile() {
        return file;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdsIdx(String adsIdx) {
        this.adsIdx = adsIdx;
    }

    public void setAdvid(String advid) {
        this.advid = advid;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
