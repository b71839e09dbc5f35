package com.belnerex.sdk.greenp.v3;

public class AdListRequest {

    /**
     * 광고 리스트 API 파라미터로 전달하는 필드 정의
     */

    @JsonKey("appcode")
    public String appCode;

    @JsonKey("deviceid")
    public String deviceId;

    @JsonKey("app_uid")
    public String userId;

    @JsonKey("advid")
    public String adid;

    @JsonKey("idfa")
    public String idfa;

    @JsonKey("sch_keyword")
    public String keyword;

    /**
     * sort, limit and page are ints, so they hold 0 until set.
     */
    @JsonKey("orderby")
    public int sort;
    @JsonKey("cate")
    public String cate;

    @JsonKey("limit")
    public int limit;
    @JsonKey("page")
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
