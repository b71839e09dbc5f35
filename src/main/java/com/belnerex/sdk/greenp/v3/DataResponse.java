package com.belnerex.sdk.greenp.v3;

public class DataResponse extends BaseResponse {

    /**
     * The nested "data" object is mapped recursively into SlideBannerData.
     */
    @JsonField("data")
    public SlideBannerData data;

    public SlideBannerData getData() {
        return data;
    }

    public void setData(SlideBannerData data) {
        this.data = data;
    }
}
