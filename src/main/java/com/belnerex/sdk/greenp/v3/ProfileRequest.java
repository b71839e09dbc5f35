/*
 * Request body whose fields are written under the short keys of their JsonField annotations, such
 * as appcode and advid. Every value, the birth year included, is a String, and the setters store
 * it as given.
 */
package com.belnerex.sdk.greenp.v3;

/**
 * The profile request: the user's birth year and gender ("male"/"female") with the app code,
 * device id and advertising id.
 */
public class ProfileRequest {
    @JsonField("appcode")
    public String appCode;
    @JsonField("deviceid")
    public String deviceId;
    @JsonField("advid")
    public String adid;
    @JsonField("age")
    public String age;
    @JsonField("sex")
    public String gender;

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
