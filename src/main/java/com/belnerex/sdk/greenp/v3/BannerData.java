package com.belnerex.sdk.greenp.v3;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Banner payload: top_data fills the single top card and band_data fills the list. AdItem2 must
 * also be Serializable for serialization to succeed.
 */
public class BannerData implements Serializable {

    @JsonField("top_data")
    public AdItem2 topBanner;

    @JsonField("band_data")
    public ArrayList<AdItem2> listBanner;

    public ArrayList<AdItem2> getListBanner() {
        
        return listBanner;
    }

    public void setListBanner(ArrayList<AdItem2> listBanner) {
        
        this.listBanner = listBanner;
    }

    public AdItem2 getTopBanner() {
        
        return topBanner;
    }

    public void setTopBanner(AdItem2 topBanner) {
        
        this.topBanner = topBanner;
    }
}
