/*
 * Receives loaded banner ads and rebuilds the fragment's banner list from them, then asks the
 * fragment to refresh its slider. Each BannerAdItem is copied into a new BannerItem that also
 * keeps the original as its dto.
 */
package com.belnerex.sdk.greenp.v3;

import java.util.ArrayList;

public class BannerListCallback implements AdLoader.BannerLoadCallback {

    public final MainFragment fragment;

    public BannerListCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannersLoaded(ArrayList<BannerAdItem> bannerAds, BannerAdItem programContent, UAdItem sliderAd) {

        // The slider is made visible only when at least one banner arrived. With an empty list the
        // visibility is left unchanged, but the list is still reset and updateSlider still runs.
        if(bannerAds.size() > 0) {
            MainFragment.setSliderVisible(fragment, true);
        }

        // A new list replaces the old one instead of being appended to, so each load shows only
        // the latest banners.
        fragment.itemList = new ArrayList<>();

        fragment.adSliderSource = sliderAd;

        for (BannerAdItem ad : bannerAds) {
            BannerItem bannerItem = new BannerItem();
            bannerItem.setBannerId(ad.getAdId());
            bannerItem.setIconImg(ad.getIconImg());
            bannerItem.setLink(ad.getLink());
            bannerItem.setDto(ad);

            fragment.itemList.add(bannerItem);
        }

        MainFragment.updateSlider(fragment);
    }

    @Override
    public void onBannerFailure(String message) {
        String text = "getBannerData onFailure : " + message.toString();
    }
}
