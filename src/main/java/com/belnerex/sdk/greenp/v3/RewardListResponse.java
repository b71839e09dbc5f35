/*
 * Page of reward results. The AdInfo list is read from "data", and the current page, total pages
 * and total reward arrive as strings under the annotated keys. Shared response fields come from
 * BaseResponse.
 */
package com.belnerex.sdk.greenp.v3;

import java.util.ArrayList;

public class RewardListResponse extends BaseResponse {

    @JsonField("data")
    public ArrayList<AdInfo> list;
    @JsonField("now_page")
    public String nowPage;
    @JsonField("tot_page")
    public String totPage;
    @JsonField("tot_reward")
    public String totReward;

    public ArrayList<AdInfo> getList() {
        return list;
    }

    public String getNowPage() {
        return nowPage;
    }

    public String getTotPage() {
        return totPage;
    }

    public String getTotReward() {
        return totReward;
    }


    public void setList(ArrayList<AdInfo> list) {
        this.list = list;
    }

    public void setNowPage(String nowPage) {
        this.nowPage = nowPage;
    }

    public void setTotPage(String totPage) {
        this.totPage = totPage;
    }

    public void setTotReward(String totReward) {
        this.totReward = totReward;
    }
}
