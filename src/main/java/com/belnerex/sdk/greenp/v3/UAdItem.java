/*
 * Serializable holder for an ad image URL, tied by its annotation to the JSON key "ads_img".
 */
package com.belnerex.sdk.greenp.v3;

import java.io.Serializable;

public class UAdItem implements Serializable {

    @JsonField("ads_img")
    public String imgUrl;

    public UAdItem() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImg_url(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
