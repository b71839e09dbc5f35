/*
 * Shows one highlighted ad card above a vertical list of further ads, both built from BannerAdItem
 * data. The constructor runs setupViews, which inflates the layout and wires an AdFeedAdapter into
 * the RecyclerView. topItem and bannerItems must be assigned before the view is attached, because
 * onAttachedToWindow binds topItem to the top card and copies bannerItems into the adapter as
 * AdInfo objects through toViewItem. The top card opens its ad through openAdDetail, and list rows
 * go to BannerClickListener.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.belnerex.sdk.greenp.v3.ui.view.TextViewAdType;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewDesc;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewPoint;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewTitle;

import java.util.ArrayList;

public class BannerAdView extends AdItemView {

    public LinearLayout bannerLayout;
    public AppCompatImageView imageView;
    public TextViewTitle titleView;
    public TextViewDesc descView;
    public TextViewPoint priceView;
    public TextViewAdType adTypeView;
    public RecyclerView listView;

    public AdFeedAdapter adapter;
    public BannerAdItem topItem;
    public ArrayList<BannerAdItem> bannerItems;

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, null, defStyleAttr);
        this.setupViews();
    }

    public final void setupViews() {

        Context context = this.context;
        // The layout is inflated without a parent, so the XML root's layout params are dropped.
        // The addView call at the end supplies MATCH_PARENT (-1) for both sizes.
        View root = LayoutInflater.from(context).inflate(R.layout.gr_v3_banner_ad_mini, null);

        this.listView = root.findViewById(R.id.list);
        this.adapter = new AdFeedAdapter(this.context);
        this.adapter.viewType = 3;
        // Stable IDs let RecyclerView keep rows matched across data refreshes, which relies on
        // AdFeedAdapter returning consistent item IDs.
        this.adapter.setHasStableIds(true);
        this.adapter.itemClickListener = new BannerClickListener(this);
        // Turning off change animations stops the default cross-fade when a row is rebound in
        // place.
        RecyclerView.ItemAnimator itemAnimator = this.listView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // Converts 6dp to pixels for the current screen density and passes the result to
        // SpacingDecoration.
        int decorHeight = AdUiUtils.dpToPx(this.context, 6.0F);
        this.listView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.listView.addItemDecoration(new SpacingDecoration(decorHeight));
        this.listView.setAdapter(this.adapter);

        titleView = root.findViewById(R.id.top_title);
        descView = root.findViewById(R.id.top_desc);
        priceView = root.findViewById(R.id.top_price);
        adTypeView = root.findViewById(R.id.top_ad_type);
        imageView = root.findViewById(R.id.top_img);
        bannerLayout = root.findViewById(R.id.top_banner);

        this.addView(root, new LinearLayout.LayoutParams(-1, -1));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs on every attach, so the card and its click listener are bound again each time
        // the view returns to a window.
        AdUiUtils.bindAdCardItem(context, topItem, true, titleView, descView, priceView, this.adTypeView, imageView);
        bannerLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                openAdDetail(topItem);
            }
        });
        
        ArrayList<AdInfo> items = new ArrayList<>();
        ArrayList<BannerAdItem> list = bannerItems;
        // bannerItems must be non-null here. An item whose conversion throws, for example a null
        // entry, is skipped, so the list can end up shorter than bannerItems.
        for (BannerAdItem item : list) {
            try {
                items.add(this.toViewItem(item));
            } catch (Exception ignored) {}
        }

        AdFeedAdapter adapter = this.adapter;
        // Clearing first stops a repeated attach from appending duplicates. allItems then becomes
        // a shallow copy: a separate list that holds the same AdInfo objects.
        adapter.displayItems.clear();
        adapter.displayItems.addAll(items);
        adapter.allItems = (ArrayList) adapter.displayItems.clone();
    }

    /**
     * Copies twelve fields one by one, and every other AdInfo field keeps its default. A null item
     * throws, and onAttachedToWindow catches that.
     */
    public final AdInfo toViewItem(BannerAdItem item) {

        AdInfo viewItem = new AdInfo();
        viewItem.setAdId(item.getAdId());
        viewItem.setIconImg(item.getIconImg());
        viewItem.setFeedImg(item.getFeedImg());
        viewItem.setName(item.getName());
        viewItem.setPrice(item.getPrice());
        viewItem.setPriceType(item.getPriceType());
        viewItem.setSummary(item.getSummary());
        viewItem.setType(item.getType());
        viewItem.setSubType(item.getSubType());
        viewItem.setLink(item.getLink());
        viewItem.setDesc(item.getDesc());
        viewItem.setPackageName(item.getPackageName());

        return viewItem;
    }
}
