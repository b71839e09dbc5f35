/*
 * Holds one question record with its answer, status and dates plus the related ad's name, icon,
 * summary and reward, decoded by JsonMapper from "q_*", "ads_*" and "app_uid" keys; the accessors
 * only read and write fields.
 */
package com.belnerex.sdk.greenp.v3;

import java.io.Serializable;

public class QuestionItem implements Serializable {
    @JsonField("q_idx")
    public String idx;
    /**
     * Both uid and userId carry the "app_uid" key, so fromJson fills them with the same value, and
     * toJson puts that key once for each field, with whichever is written last winning.
     */
    @JsonField("app_uid")
    public String uid;
    @JsonField("q_mobile")
    public String mobile;
    @JsonField("q_name")
    public String name;
    @JsonField("q_con")
    public String content;
    /**
     * Dates are kept as the server's text, and no code here parses them.
     */
    @JsonField("q_regdate")
    public String regdate;
    @JsonField("q_status")
    public String status;
    @JsonField("q_ans_con")
    public String answer;
    @JsonField("q_ansdate")
    public String ansdate;
    @JsonField("ads_name")
    public String adName;
    @JsonField("ads_icon_img")
    public String iconImg;
    @JsonField("ads_summary")
    public String summary;
    /**
     * Unlike AdItem, the reward amount is a String here, so JsonMapper stores a number as its
     * text: 1500 becomes "1500" and 12.5 becomes "12.5".
     */
    @JsonField("ads_reward_price")
    public String price;
    @JsonField("ads_price_type")
    public String priceType;
    // user 정보
    @JsonField("app_uid")
    public String userId;

    public String getAdName() {
        return adName;
    }

    public String getAnsdate() {
        return ansdate;
    }

    public String getAnswer() {
        return answer;
    }

    public String getContent() {
        return content;
    }

    public String getIconImg() {
        return iconImg;
    }

    public String getIdx() {
        return idx;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * After decoding this holds the same "app_uid" value as getUserId, unless a setter has changed
     * one of them.
     */
    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setAnsdate(String ansdate) {
        this.ansdate = ansdate;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
