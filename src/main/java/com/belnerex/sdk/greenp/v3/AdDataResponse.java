/*
 * Response envelope whose JSON "data" object is read into a BannerData, on top of the BaseResponse
 * fields.
 */
package com.belnerex.sdk.greenp.v3;

public class AdDataResponse extends BaseResponse {

    @JsonField("data")
    public BannerData data;

    public BannerData getData() {
        return data;
    }

    public void setData(BannerData data) {
        this.data = data;
    }
}
