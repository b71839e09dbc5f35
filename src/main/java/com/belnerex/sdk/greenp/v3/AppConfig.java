/*
 * Holds app-level offerwall settings, mostly as strings: theme colors, button style, list and
 * category options, privacy texts and feature flags. Each field except maxCount carries a
 * @JsonField key, and every field is public, so values can change through the field or through its
 * setter. Several accessors are named differently from their fields, such as getUadSdkKey for
 * zoneId and getMenuFont for smallFontColor, so search by field or key rather than by accessor.
 * Two getters compute a value instead of returning a field: getColorWithExceptional swaps white
 * for black, and getOpacityFontColor prefixes an alpha byte.
 */
package com.belnerex.sdk.greenp.v3;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing an instance also requires OfferCategory to be Serializable, since cateOrder holds
 * those objects.
 */
public class AppConfig implements Serializable {

    @JsonField("os_type")
    public String osType;

    @JsonField("list_type")
    public String listType;

    @JsonField("cate_order")
    public ArrayList<OfferCategory> cateOrder;

    /**
     * Flags such as enableCs, enableCate and enableSearch are kept as raw strings, and this class
     * never interprets their values.
     */
    @JsonField("cs_btn_use")
    public String enableCs;

    @JsonField("btn_type")
    public String btnType;

    @JsonField("btn_color")
    public String btnColor;

    @JsonField("color")
    public String color;

    @JsonField("font_color")
    public String fontColor;

    public int maxCount = 200;

    /**
     * The zone_id value is exposed through getUadSdkKey and setUadSdkKey, not through zone-named
     * accessors.
     */
    @JsonField("zone_id")
    public String zoneId;

    @JsonField("title")
    public String title;

    @JsonField("cate_use")
    public String enableCate;

    @JsonField("list_type_use")
    public String enableListType;

    @JsonField("news_view")
    public String newsView;

    /**
     * smallFontColor and smallBgColor are exposed as getMenuFont/setMenuFont and
     * getMenuBg/setMenuBg.
     */
    @JsonField("small_font_color")
    public String smallFontColor;

    @JsonField("small_bg_color")
    public String smallBgColor;

    @JsonField("icon_view")
    public String logoIcon;

    @JsonField("icon_img")
    public String logoImage;

    @JsonField("mda_adid_no")
    public String noAdid;

    /**
     * The top_msg key lands in enableProfile and is read through getEnableProfile.
     */
    @JsonField("top_msg")
    public String enableProfile;

    @JsonField("privacy_agree_use")
    public String enablePrivacyAgree;

    @JsonField("privacy_bottom_use")
    public String enablePrivacyInfo;

    @JsonField("privacy_agree_content")
    public String privacyAgreeContent;

    /**
     * Exposed through getSort and setSort.
     */
    @JsonField("use_sort")
    public String useSort;

    @JsonField("ssm_use")
    public String enableSubCate;

    @JsonField("search_use")
    public String enableSearch;

    @JsonField("btn_img")
    public String btnImg;

    @JsonField("imp_chk")
    public String impChk;

    public String getListType() {

        return listType;
    }

    public void setListType(String listType) {

        this.listType = listType;
    }

    public ArrayList<OfferCategory> getCateOrder() {

        return cateOrder;
    }

    public void setCateOrder(ArrayList<OfferCategory> cateOrder) {

        this.cateOrder = cateOrder;
    }

    public String getEnableCs() {
        
        return enableCs;
    }

    public void setEnableCs(String enableCs) {
        
        this.enableCs = enableCs;
    }

    public String getBtnType() {
        
        return btnType;
    }

    public void setBtnType(String btnType) {
        
        this.btnType = btnType;
    }

    public String getFontColor() {
        
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        
        this.fontColor = fontColor;
    }

    public String getBtnColor() {
        
        return btnColor;
    }

    public void setBtnColor(String btnColor) {
        
        this.btnColor = btnColor;
    }

    public String getColor() {
        
        return color;
    }

    /**
     * The check ignores case, so "#FFFFFF" or "#ffffff" yields "#000000". Any other value, such as
     * "#00AA00", comes back unchanged in its own case. color must be non-null, because toLowerCase
     * is called on it.
     */
    public String getColorWithExceptional() {

        return TextUtils.equals("#ffffff", this.color.toLowerCase()) ? "#000000" : this.color;
    }

    public void setColor(String color) {
        
        this.color = color;
    }

    public String getOsType() {
        
        return this.osType;
    }

    public void setOsType(String osType) {
        
        this.osType = osType;
    }

    public String getUadSdkKey() {
        
        return this.zoneId;
    }

    public void setUadSdkKey(String uadSdkKey) {
        
        this.zoneId = uadSdkKey;
    }

    public String getTitle() {
        
        return this.title;
    }

    public void setTitle(String title) {
        
        this.title = title;
    }

    public String getEnableCate() {
        
        return this.enableCate;
    }

    public void setEnableCate(String enableCate) {
        
        this.enableCate = enableCate;
    }

    public String getEnableListType() {
        
        return enableListType;
    }

    public void setEnableListType(String enableListType) {
        
        this.enableListType = enableListType;
    }

    public String getNewsView() {
        
        return this.newsView;
    }

    public void setNewsView(String newsView) {
        
        this.newsView = newsView;
    }

    public String getMenuFont() {
        
        return this.smallFontColor;
    }

    public void setMenuFont(String menuFont) {
        
        this.smallFontColor = menuFont;
    }

    public String getMenuBg() {
        
        return this.smallBgColor;
    }

    public void setMenuBg(String menuBg) {
        
        this.smallBgColor = menuBg;
    }

    public String getLogoIcon() {
        
        return logoIcon;
    }

    public void setLogoIcon(String logoIcon) {
        
        this.logoIcon = logoIcon;
    }

    public String getLogoImage() {
        
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        
        this.logoImage = logoImage;
    }

    public String getNoAdid() {
        
        return noAdid;
    }

    public void setNoAdid(String noAdid) {
        
        this.noAdid = noAdid;
    }

    public String getEnableProfile() {
        
        return enableProfile;
    }

    public void setEnableProfile(String enableProfile) {
        
        this.enableProfile = enableProfile;
    }

    public String getEnablePrivacyAgree() {
        
        return enablePrivacyAgree;
    }

    public void setEnablePrivacyAgree(String enablePrivacyAgree) {
        
        this.enablePrivacyAgree = enablePrivacyAgree;
    }

    public String getEnablePrivacyInfo() {
        
        return enablePrivacyInfo;
    }

    public void setEnablePrivacyInfo(String enablePrivacyInfo) {
        
        this.enablePrivacyInfo = enablePrivacyInfo;
    }

    public String getPrivacyAgreeContent() {
        
        return privacyAgreeContent;
    }

    public void setPrivacyAgreeContent(String privacyAgreeContent) {
        
        this.privacyAgreeContent = privacyAgreeContent;
    }

    public String getSort() {
        
        return useSort;
    }

    public void setSort(String sort) {
        
        this.useSort = sort;
    }

    public String getEnableSubCate() {
        
        return enableSubCate;
    }

    public void setEnableSubCate(String enableSubCate) {
        
        this.enableSubCate = enableSubCate;
    }

    public String getEnableSearch() {
        
        return enableSearch;
    }

    public void setEnableSearch(String enableSearch) {
        
        this.enableSearch = enableSearch;
    }

    public String getBtnImg() {

        return this.btnImg;
    }

    public void setBtnImg(String btnImg) {

        this.btnImg = btnImg;
    }

    public String getImpChk() {

        return this.impChk;
    }

    public void setImpChk(String impChk) {

        this.impChk = impChk;
    }

    /**
     * Builds a translucent variant by inserting "80" after the first character, so "#123456"
     * becomes "#80123456". Android's Color.parseColor reads that as #AARRGGBB with alpha 0x80,
     * which is 128 of 255. A null or empty fontColor returns "".
     */
    public String getOpacityFontColor() {

        if (TextUtils.isEmpty(this.fontColor)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(this.fontColor);
        builder.insert(1, "80");

        return builder.toString();
    }
}
