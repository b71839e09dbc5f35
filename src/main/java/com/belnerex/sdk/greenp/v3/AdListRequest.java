/*
 * Carries the parameters of the ad list request as public fields with matching accessors, so
 * callers can set a value either way and both reach the same field. Each @JsonField string names
 * the key the value is sent under, and for most fields it differs from the Java name: userId goes
 * out as app_uid and sort as orderby.
 */
package com.belnerex.sdk.greenp.v3;

public class AdListRequest {

    /**
     * 광고 리스트 API 파라미터로 전달하는 필드 정의
     */

    @JsonField("appcode")
    public String appCode;

    @JsonField("deviceid")
    public String deviceId;

    @JsonField("app_uid")
    public String userId;

    @JsonField("advid")
    public String adid;

    @JsonField("idfa")
    public String idfa;

    @JsonField("sch_keyword")
    public String keyword;

    /**
     * This is a primitive int, so an unset sort, limit or page goes out as 0 rather than being
     * left out.
     */
    @JsonField("orderby")
    public int sort;
    @JsonField("cate")
    public String cate;

    /**
     * Page size. AdListResponseCallback gets its own limit and treats a reply with fewer items as
     * the last page, so the two values must agree for that check to be right.
     */
    @JsonField("limit")
    public int limit;
    @JsonField("page")
    public int page;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getIdfa() {
        return idfa;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
