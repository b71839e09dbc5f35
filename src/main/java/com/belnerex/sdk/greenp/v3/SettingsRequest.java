/*
 * Request body with two String fields, sent under the keys appcode and child_mode. The setters
 * store values as given.
 */
package com.belnerex.sdk.greenp.v3;

/**
 * The settings request: the app code and whether the app is in child mode ("true"/"false").
 */
public class SettingsRequest {
    @JsonField("appcode")
    public String appCode;
    @JsonField("child_mode")
    public String childMode;

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setChildMode(String childMode) {
        this.childMode = childMode;
    }
}
