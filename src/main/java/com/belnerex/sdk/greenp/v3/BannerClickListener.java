/*
 * Opens the detail screen for a tapped item in a BannerAdView's list.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Intent;

import com.belnerex.sdk.greenp.v3.activity.AdContentActivity;

public class BannerClickListener implements AdFeedAdapter.OnItemClickListener {
    public final BannerAdView owner;

    public BannerClickListener(BannerAdView owner){
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the adapter's displayItems, so it must come from that same adapter; the
        // item goes to AdContentActivity as "dto", together with the view's referrer.
        AdInfo adInfo = owner.adapter.displayItems.get(position);
        Intent intent = new Intent(owner.context, AdContentActivity.class);
        intent.putExtra("dto", adInfo);
        intent.putExtra("referrer", owner.referrer);
        owner.context.startActivity(intent);
    }
}
