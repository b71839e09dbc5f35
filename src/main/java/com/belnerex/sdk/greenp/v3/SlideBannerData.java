/*
 * Banner section of a server reply, mapped from three JSON keys: a list of slide banners, one
 * fixed banner and one UAdItem reward. The list's accessors are named getSlideBanner and
 * setSlideBanner, singular, while the field is slideBanners.
 */
package com.belnerex.sdk.greenp.v3;

import java.io.Serializable;
import java.util.ArrayList;

public class SlideBannerData implements Serializable {

    @JsonField("top_data")
    public ArrayList<BannerAdItem> slideBanners;

    @JsonField("band_data")
    public BannerAdItem fixedBanner;

    @JsonField("uad_data")
    public UAdItem uadReward;

    public BannerAdItem getFixedBanner() {
        return fixedBanner;
    }

    public ArrayList<BannerAdItem> getSlideBanner() {
        return slideBanners;
    }

    public UAdItem getUadReward() {
        return uadReward;
    }

    public void setFixedBanner(BannerAdItem fixedBanner) {
        this.fixedBanner = fixedBanner;
    }

    public void setSlideBanner(ArrayList<BannerAdItem> slideBanners) {
        this.slideBanners = slideBanners;
    }

    public void setUadReward(UAdItem uadReward) {
        this.uadReward = uadReward;
    }
}
