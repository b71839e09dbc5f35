/*
 * One banner slide: its image URL, a type string that BannerPagerAdapter compares with UAdReward
 * to show the reward button, and the listener it calls with that type on a tap.
 */
package com.belnerex.sdk.greenp.v3;

import com.belnerex.sdk.greenp.v3.ui.imageslider.ImageSlider;

public class SliderItem {
    public String imageUrl;
    public String type;
    public ImageSlider.SlideListener clickListener;

    public SliderItem(String imageUrl, String type, ImageSlider.SlideListener clickListener) {
        this.imageUrl = imageUrl;
        this.type = type;
        this.clickListener = clickListener;
    }
}
