package com.belnerex.sdk.greenp.v3;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerData2 implements Serializable {

    @JsonField("top_data")
    public ArrayList<AdItem2> slideBanners;

    @JsonField("band_data")
    public AdItem2 fixedBanner;

    @JsonField("uad_data")
    public UAdItem uadReward;

    public AdItem2 getFixedBanner() {
        return fixedBanner;
    }

    public ArrayList<AdItem2> getSlideBanner() {
        return slideBanners;
    }

    public UAdItem getUadReward() {
        return uadReward;
    }

    public void setFixedBanner(AdItem2 fixedBanner) {
        this.fixedBanner = fixedBanner;
    }

    public void setSlideBanner(ArrayList<AdItem2> slideBanners) {
        this.slideBanners = slideBanners;
    }

    public void setUadReward(UAdItem uadReward) {
        this.uadReward = uadReward;
    }
}
