/*
 * Carries one banner entry as JsonMapper decodes it: banner_idx, banner_icon_img and click_url
 * become strings, and ad_dto becomes a nested BannerAdItem.
 */
package com.belnerex.sdk.greenp.v3;

import java.io.Serializable;

/**
 * 배너 광고리스트 -> 상세 리스트 데이터
 */
public class BannerItem implements Serializable {

    /**
     * Banner entry. "ad_dto" is a nested JSON object that JsonMapper maps recursively into
     * BannerAdItem.
     */
    @JsonField("banner_idx")
    public String bannerId;
    @JsonField("banner_icon_img")
    public String iconImg;
    /**
     * The click URL is stored under the name link, which getLink and setLink use.
     */
    @JsonField("click_url")
    public String link;
    /**
     * If "ad_dto" is absent the field stays null, so getDto can return null.
     */
    @JsonField("ad_dto")
    public BannerAdItem dto;

    public String getBannerId() {
        return bannerId;
    }

    public BannerAdItem getDto() {
        return dto;
    }

    public String getIconImg() {
        return iconImg;
    }

    public String getLink() {
        return link;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setDto(BannerAdItem dto) {
        this.dto = dto;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
