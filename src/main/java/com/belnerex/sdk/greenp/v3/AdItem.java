/*
 * Holds one reward ad record decoded by JsonMapper, whose @JsonField keys map the server's
 * "ads_*", "join_day", "rwd_day" and "rwd_status" names onto these fields; the accessors read and
 * write fields directly, except getPrice.
 */
package com.belnerex.sdk.greenp.v3;

import java.io.Serializable;

public class AdItem implements Serializable {
    @JsonField("ads_idx")
    public String adId;
    @JsonField("ads_name")
    public String name;
    @JsonField("ads_icon_img")
    public String iconImg;
    /**
     * JsonMapper leaves a JSON number unconverted for a double field and assigns it here; a quoted
     * numeric string cannot be set on a double, so fromJson returns null for the whole item.
     */
    @JsonField("ads_reward_price")
    public double price;
    @JsonField("ads_price_type")
    public String priceType;
    @JsonField("join_day")
    public String joinDay;
    @JsonField("rwd_day")
    public String rwdDay;
    @JsonField("rwd_status")
    public String status;

    public String getAdId() {
        return adId;
    }

    public String getIconImg() {
        return this.iconImg;
    }

    public String getJoinDay() {
        return joinDay;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        // Truncates toward zero to one decimal and writes the result back into price before
        // returning it: 12.39 becomes 123.9, cast to 123, then 12.3; -1.25 becomes -12.5, cast to
        // -12, then -1.2.
        return price = (int) (price * 10) / 10d;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getRwdDay() {
        return rwdDay;
    }

    public String getStatus() {
        return status;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public void setJoinDay(String joinDay) {
        this.joinDay = joinDay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setRwdDay(String rwdDay) {
        this.rwdDay = rwdDay;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
