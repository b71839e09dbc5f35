/*
 * Produces a GreenpBanner of a requested type and reports it to an OnRequestBannerListener.
 * loadBanner stores the type and listener in fields, then either fetches banner data through
 * AdLoader with a callback that reads those fields back from this loader, or, for the fragment
 * type, builds the fragment at once and answers synchronously.
 */
package com.belnerex.sdk.greenp.v3;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belnerex.sdk.greenp.v3.ui.banner.GreenpBanner;

public class BannerLoader {
    // banner type
    public int bannerType = 1;

    // activity
    public Activity activity;
    public String referrer;

    // fetch data
    public AdLoader loader;

    // callback
    public OfferwallBuilder.OnRequestBannerListener bannerListener;

    public BannerLoader(Activity activity, String referrer) {
        this.activity = activity;
        this.referrer = referrer;
        loader = new AdLoader();
    }

    public void loadBanner(int bannerType, OfferwallBuilder.OnRequestBannerListener callback) {
        this.bannerType = bannerType;
        // Set before any fetch starts because BannerDataCallback reads bannerListener from this
        // loader when results arrive.
        bannerListener = callback;

        if (bannerType == OfferwallBuilder.BANNER_MINI) {
            loader.fetchBanners(activity, new BannerDataCallback(this));
        }
        else if(bannerType == OfferwallBuilder.BANNER_FRAGMENT) {
            try {
                GreenpBanner banner = new GreenpBanner();

                Bundle bundle = new Bundle();
                // The fragment gets the referrer as its "referrer" argument.
                bundle.putString("referrer", this.referrer);

                Fragment fragment = new GreenpMainFragment();
                fragment.setArguments(bundle);

                banner.fragment = fragment;

                bannerListener.onResult(true, "", banner);
            } catch (Exception e) {
                // Failures while building the fragment are reported through the listener instead
                // of propagating.
                bannerListener.onResult(false, e.getMessage(), null);
            }
        }
        else {
            // Every type other than mini and fragment ends up here with AdLoadCallback.
            loader.fetchBanners(activity, new AdLoadCallback(this));
        }
    }
}
