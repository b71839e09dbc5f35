/*
 * Opens the feed item at the clicked position. With categories enabled in RewardSettings, the ad
 * type comes from the selected tab; otherwise it comes from the item. That type decides whether
 * the image slider is shown and which screen opens. NEWS first requests a stay link and opens
 * NewsContentActivity with the returned URL, key and stay time. Every other type opens
 * AdContentActivity with the item and referrer. The two screens start for a result under the
 * distinct request codes 8845 and 8840.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belnerex.sdk.greenp.v3.activity.AdContentActivity;
import com.belnerex.sdk.greenp.v3.activity.NewsContentActivity;
import com.google.android.material.tabs.TabLayout;

public class ItemClickListener implements AdFeedAdapter.OnItemClickListener {

    public final MainFragment fragment;

    public ItemClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos) {
        // pos must be a valid index into the adapter's displayItems.
        AdInfo dto = fragment.adapter.displayItems.get(pos);
        String adType;
        // When categories are enabled, the selected tab's tag overrides the item's own type. For
        // example, a CPA item clicked while the NEWS tab is selected follows the NEWS path.
        if (TextUtils.equals(RewardSettings.loadSettings(fragment.getContext()).getEnableCate(), "Y")) {
            TabLayout tabLayout = fragment.tabLayout;
            adType = (String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag();
        } else {
            adType = dto.getType();
        }
        // CPA shows the slider's parent and every other type hides it, each only if it is not
        // already in that state.
        if ("CPA".equals(adType)) {
            if (fragment.imageSlider != null && fragment.sliderVisible) {
                ViewGroup sliderParent = ((ViewGroup) fragment.imageSlider.getParent());
                if (sliderParent != null && sliderParent.getVisibility() == View.GONE) {
                    sliderParent.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (fragment.imageSlider != null && fragment.sliderVisible) {
                ViewGroup sliderParent = ((ViewGroup) fragment.imageSlider.getParent());
                if (sliderParent != null && sliderParent.getVisibility() == View.VISIBLE) {
                    sliderParent.setVisibility(View.GONE);
                }
            }

            if ("NEWS".equals(adType)) {
                // Kept for the callbacks, which use it to refresh the item on failure and to tag
                // the news screen on success.
                String adId = dto.getAdId();
                fragment.adRequester.requestClickStay(
                        fragment.referrer, AdUiUtils.getDeviceId(fragment.getContext()),
                        dto.getAdId(), new AdRequestClient.StayCallback() {
                            @Override
                            public void onFailure(String errorMsg) {
                                fragment.hideProgress();
                                fragment.pagerAdapter.showMessage(errorMsg);
                                fragment.adapter.updateItem(adId);
                            }

                            @Override
                            public void onSuccess(String contentUrl, String mpbKey, int stayTime) {
                                fragment.hideProgress();
                                Intent newsIntent = new Intent(fragment.getContext(), NewsContentActivity.class);
                                newsIntent.putExtra("url", contentUrl);
                                newsIntent.putExtra("key", mpbKey);
                                newsIntent.putExtra("time", stayTime);
                                newsIntent.putExtra("id", adId);
                                fragment.startActivityForResult(newsIntent, 8845);
                            }
                        });
                // Returning skips the AdContentActivity launch below, so a NEWS item opens only
                // after the stay request replies.
                return;
            }
        }

        Intent intent = new Intent(fragment.getContext(), AdContentActivity.class);
        // putExtra accepts dto only because AdInfo is Parcelable or Serializable; one of those is
        // needed for the item to travel in the Intent.
        intent.putExtra("dto", dto);
        intent.putExtra("referrer", fragment.referrer);
        fragment.startActivityForResult(intent, 8840);
    }
}
