/*
 * Adds "grp_key" and "url" values to the common status and message; JsonMapper fills both levels
 * since BaseResponse is the direct superclass.
 */
package com.belnerex.sdk.greenp.v3;

public class UrlGroupResponse extends BaseResponse {
    @JsonField("grp_key")
    public String grpKey;
    @JsonField("url")
    public String url;

    public String getGrpKey() {
        return grpKey;
    }

    public String getUrl() {
        return url;
    }

    public void setGrpKey(String grpKey) {
        this.grpKey = grpKey;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
