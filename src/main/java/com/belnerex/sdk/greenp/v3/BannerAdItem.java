/*
 * Holds one banner ad from a server reply. Each public field is read from the JSON key named in
 * its JsonField annotation, and SlideBannerData uses this type both for its slide list and for its
 * fixed banner. Every field is a String except price. The class is Serializable, so an item can be
 * stored or passed as a whole.
 */
package com.belnerex.sdk.greenp.v3;

import java.io.Serializable;

public class BannerAdItem implements Serializable {

    @JsonField("ads_idx")
    public String adId;

    @JsonField("ads_name")
    public String name;

    @JsonField("ads_img")
    public String iconImg;

    @JsonField("ads_feed_img")
    public String feedImg;

    /**
     * This is the raw reward amount as a double. Read it through getPrice, which truncates it to
     * one decimal place.
     */
    @JsonField("ads_reward_price")
    public double price;

    @JsonField("ads_cate")
    public String type;

    @JsonField("ads_sub_cate")
    public String subType;

    @JsonField("ads_summary")
    public String summary;

    @JsonField("ads_brief_txt")
    public String desc;

    @JsonField("click_url")
    public String link;

    @JsonField("ads_package")
    public String packageName;

    @JsonField("ads_price_type")
    public String priceType;


    public BannerAdItem() {
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public String getFeedImg() {
        return feedImg;
    }

    public void setFeedImg(String feedImg) {
        this.feedImg = feedImg;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        // currency 버림 처리
        price = (double) ((int) (price * 10)) / 10;
        return price;
    }

    /**
     * Stores the value as given. Truncation happens only when getPrice is read.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }
}
