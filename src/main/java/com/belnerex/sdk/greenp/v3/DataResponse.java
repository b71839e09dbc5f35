package com.belnerex.sdk.greenp.v3;

public class DataResponse extends BaseResponse {

    /**
     * The nested "data" object is mapped recursively into BannerData2.
     */
    @JsonField("data")
    public BannerData2 data;

    public BannerData2 getData() {
        return data;
    }

    public void setData(BannerData2 data) {
        this.data = data;
    }
}
