package com.belnerex.sdk.greenp.v3;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Banner payload: top_data fills the single top card and band_data fills the list. BannerAdItem must
 * also be Serializable for serialization to succeed.
 */
public class BannerData implements Serializable {

    @JsonField("top_data")
    public BannerAdItem topBanner;

    @JsonField("band_data")
    public ArrayList<BannerAdItem> listBanner;

    public ArrayList<BannerAdItem> getListBanner() {
        
        return listBanner;
    }

    public void setListBanner(ArrayList<BannerAdItem> listBanner) {
        
        this.listBanner = listBanner;
    }

    public BannerAdItem getTopBanner() {
        
        return topBanner;
    }

    public void setTopBanner(BannerAdItem topBanner) {
        
        this.topBanner = topBanner;
    }
}
