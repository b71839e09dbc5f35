/*
 * Holds the parameters of an ad request as public fields, each tagged through JsonField with the
 * key it is written under, so userId maps to "app_uid" and adid to "advid". The getters and
 * setters only read and write those same fields, which stay open to direct access as well.
 */
package com.belnerex.sdk.greenp.v3;

public class AdRequestParams {

    @JsonField("deviceid")
    public String deviceId;
    @JsonField("idfa")
    public String idfa;
    @JsonField("app_uid")
    public String userId;
    @JsonField("advid")
    public String adid;
    @JsonField("appcode")
    public String appCode;
    /**
     * The date range travels as two plain strings; nothing here checks their format or that sdate
     * comes before edate.
     */
    @JsonField("sdate")
    public String sdate;
    @JsonField("edate")
    public String edate;
    /**
     * limit and page are primitives, so an instance that never had them set carries 0 for both
     * rather than an absent value.
     */
    @JsonField("limit")
    public int limit;
    @JsonField("page")
    public int page;

    // Getters and Setters
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public String getIdfa() {
        return idfa;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getAdid() {
        return adid;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public String getSdate() {
        return sdate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public String getEdate() {
        return edate;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
