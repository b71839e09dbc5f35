/*
 * Serializable model of one ad as the server returns it, with each public field bound to a JSON
 * key by JsonField. AdUiUtils.bindAdCard reads its name, description, images, type and price to
 * fill a card, and bindAdCardItem builds one from a BannerAdItem. Getters return fields as stored,
 * except getPrice, which truncates to one decimal and writes the result back into the field.
 */
package com.belnerex.sdk.greenp.v3;

import java.io.Serializable;

public class AdInfo implements Serializable {

    @JsonField("ads_idx")
    public String adId;

    /**
     * ads_type is kept raw here; the ads_cate value held in type is the one the card binding maps
     * to a button label.
     */
    @JsonField("ads_type")
    public String rawType;

    @JsonField("ads_sub_type")
    public String rawSubType;

    /**
     * bindAdCard turns CPA, SNS, SHOP and NEWS into their own labels and any other value, null
     * included, into 기타.
     */
    @JsonField("ads_cate")
    public String type;

    @JsonField("ads_sub_cate")
    public String subType;

    @JsonField("ads_brief_txt")
    public String desc;

    @JsonField("ads_icon_img")
    public String iconImg;

    @JsonField("ads_feed_img")
    public String feedImg;

    /**
     * Grid image from ads_img_312; the binding helpers in AdUiUtils load only the icon and feed
     * images.
     */
    @JsonField("ads_img_312")
    public String gridImg;

    @JsonField("ads_name")
    public String name;

    @JsonField("ads_os_type")
    public String osType;

    @JsonField("ads_package")
    public String packageName;

    @JsonField("ads_sale_price")
    public double salePrice;

    /**
     * Reward amount shown next to priceType on cards and banners, separate from salePrice.
     */
    @JsonField("ads_reward_price")
    public double price;

    @JsonField("ads_price_type")
    public String priceType;

    @JsonField("ads_summary")
    public String summary;

    @JsonField("click_url")
    public String link;

    public String getAdId() {
        return adId;
    }

    public String getDesc() {
        return desc;
    }

    public String getFeedImg() {
        return feedImg;
    }

    public String getGridImg() {
        return gridImg;
    }

    public String getIconImg() {
        return iconImg;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getOsType() {
        return osType;
    }

    public String getPackageName() {
        return packageName;
    }

    public double getPrice() {
        // Truncates toward zero at one decimal and stores the result, e.g. 12.37 → 123.7 → 123 →
        // 12.3, and -1.25 → -12.5 → -12 → -1.2.
        return price = ((int) (price * 10.0)) / 10.0;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getRawSubType() {
        return rawSubType;
    }

    public String getRawType() {
        return rawType;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public String getSubType() {
        return subType;
    }

    public String getSummary() {
        return summary;
    }

    public String getType() {
        return type;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFeedImg(String feedImg) {
        this.feedImg = feedImg;
    }

    public void setGridImg(String gridImg) {
        this.gridImg = gridImg;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Stores the value unrounded; truncation happens on the next getPrice call.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setRawSubType(String rawSubType) {
        this.rawSubType = rawSubType;
    }

    public void setRawType(String rawType) {
        this.rawType = rawType;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setType(String type) {
        this.type = type;
    }
}
