/*
 * Shows a list of ads in a RecyclerView and can splice rotating native ad views into some rows.
 * The host fills allItems, and the filter copies a subset into displayItems, which is the list
 * every adapter method reads. onCreateViewHolder picks a compact or a feed row from the viewType
 * field. onBindViewHolder fills the row, inserts a queued native ad at computed positions, and
 * asks the host fragment for the next page when the last row is bound. Clicks reach
 * OnItemClickListener as adapter positions into displayItems.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerex.sdk.greenp.v3.ui.view.TextViewAdType;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewDesc;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewPoint;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewTitle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

public class AdFeedAdapter extends RecyclerView.Adapter implements Filterable {
    public final Context context;
    /**
     * Rows come only from displayItems, while allItems is the source the filter reads. The two
     * start as separate lists, and publishResults replaces displayItems with a new list.
     */
    public ArrayList<AdInfo> displayItems;
    public ArrayList<AdInfo> allItems;
    public OnItemClickListener itemClickListener;
    public LoadMoreListener loadMoreListener;
    public boolean priceFormatEnabled = false;
    /**
     * A value of 3 selects the compact row. Any other value selects the feed row, and 2 also
     * allows the large feed-image card and the media-style native ad.
     */
    public int viewType = 1;
    public AdFilter filter = new AdFilter();

    /**
     * While this stays null, no native ad slots are shown. The host must assign a filled queue to
     * turn them on.
     */
    public LinkedBlockingQueue<View> adViewQueue = null;
    public boolean uadEnabled = false;
    /**
     * Each eligible bind overwrites this value with the interval for the row being bound, so it
     * does not stay at 3.
     */
    public int adInterval = 3;

    public AdFeedAdapter(Context context) {
        this.context = context;
        displayItems = new ArrayList<>();
        allItems = new ArrayList<>();
        uadEnabled = AdUiUtils.loadBoolean(context, "uadEnable");
    }

    /**
     * Binds the row of the ad again.
     */
    public void updateItem(String adId) {
        // Every matching row is refreshed, so duplicate ad ids all rebind. Only displayItems is
        // searched.
        for (int i = 0; i < displayItems.size(); i++) {
            if (TextUtils.equals(displayItems.get(i).getAdId(), adId)) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Removes every displayItems entry with this id and redraws the whole list. allItems is
     * untouched, so the next filter pass brings the entries back. Any exception during removal is
     * swallowed and the list is left as it was when the error occurred.
     */
    public void removeItemByAdId(String adId) {
        try {
            Iterator<AdInfo> iterator = displayItems.iterator();
            while (iterator.hasNext()) {
                AdInfo adInfo = iterator.next();
                if (TextUtils.equals(adInfo.getAdId(), adId)) {
                    iterator.remove();
                }
            }
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {


        AdViewHolder holder = (AdViewHolder) viewHolder;

        // The item is looked up by adapter position, but the ad-slot calculation below uses the
        // position parameter.
        int adapterPosition = holder.getAdapterPosition();

        AdInfo adInfo = displayItems.get(adapterPosition);
        // The formatted price is written into the AdInfo itself, so the description stays replaced
        // for later binds and filters. A sale price of 0.5 keeps the original description, and
        // 12000 becomes the formatted price followed by the won suffix.
        if (priceFormatEnabled) {
            double salePrice = adInfo.getSalePrice();
            if (salePrice >= 1.0) {
                adInfo.setDesc(AdUiUtils.formatPrice(salePrice) + "원");
            }
        }

        if (viewType == 3) {
            ((AdViewHolder) holder).img.setImageURI(null);
            AdUiUtils.bindAdCard(context, adInfo, false, holder.title, holder.desc, holder.price, holder.adType, holder.img);
        } else {

            FeedViewHolder feedHolder = (FeedViewHolder) holder;
            feedHolder.img.setImageURI(null);
            feedHolder.subImg.setImageURI(null);

            boolean hasFeedImg = !TextUtils.isEmpty(adInfo.getFeedImg());
            // The large feed card is used only in view type 2 when the ad has a feed image.
            // Otherwise the list-style sub views are bound, and the unused wrapper is hidden.
            if (viewType == 2 && hasFeedImg) {
                feedHolder.feedWrap.setVisibility(View.VISIBLE);
                feedHolder.listWrap.setVisibility(View.GONE);
                AdUiUtils.bindAdCard(context, adInfo, hasFeedImg, feedHolder.title, feedHolder.desc, feedHolder.price, feedHolder.adType, feedHolder.img);
            } else {
                feedHolder.feedWrap.setVisibility(View.GONE);
                feedHolder.listWrap.setVisibility(View.VISIBLE);
                AdUiUtils.bindAdCard(context, adInfo, false, feedHolder.subTitle, feedHolder.subDesc, feedHolder.subPrice, feedHolder.subAdType, feedHolder.subImg);
            }

            if (uadEnabled && adViewQueue != null) {
                // A native ad slot appears once every (position / 10 + 3) items
                if ((position % (adInterval = (position / 10) + 3)) == adInterval - 1) {
                    // Polling the head and offering the same view back to the tail cycles the
                    // queued views in turn. Each bind moves one view into this row.
                    View adView = adViewQueue.poll();
                    if (adView != null) {
                        feedHolder.uadLayout.setVisibility(View.VISIBLE);

                        // A view can have only one parent. A view still attached to an earlier row
                        // must be detached before addView, or addView throws.
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }

                        CardView mediaCardView = adView.findViewById(R.id.uad_native_main_media_card);
                        CardView iconCardView = adView.findViewById(R.id.uad_native_icon_card);
                        TextViewPoint priceView = adView.findViewById(R.id.uad_native_price);
                        AppCompatButton actionButton = adView.findViewById(R.id.uad_native_action);
                        try {
                            // View type 2 shows the large media card, and other types show the
                            // icon card. Exceptions from missing views or from styling are
                            // ignored, and the ad is still added.
                            if (viewType == 2) {
                                iconCardView.setVisibility(View.GONE);
                                mediaCardView.setVisibility(View.VISIBLE);
                            } else {
                                iconCardView.setVisibility(View.VISIBLE);
                                mediaCardView.setVisibility(View.GONE);
                            }
                            AdUiUtils.applyButtonStyle(context, priceView, actionButton);
                        } catch (Exception e) {
                        }

                        adView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        feedHolder.randomUadWrap.removeAllViews();
                        feedHolder.randomUadWrap.addView(adView);
                        adViewQueue.offer(adView);
                    }
                } else {
                    feedHolder.uadLayout.setVisibility(View.GONE);
                }
            } else {
                feedHolder.uadLayout.setVisibility(View.GONE);
            }
        }
        // Binding the last row triggers the next page load. A non-null loadMoreListener must be a
        // HostFragmentHolder, or the cast throws. No load is requested once the fragment reports
        // its last page.
        if (adapterPosition == displayItems.size() - 1) {
            if (loadMoreListener != null) {
                MainFragment mainFrag = ((HostFragmentHolder) loadMoreListener).fragment;
                if (!mainFrag.lastPage) mainFrag.loadPage();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecyclerView.ViewHolder holder = null;

        // The viewType parameter is ignored. The field decides the layout, so every holder in the
        // list has the same class.
        if (this.viewType == 3) {
            View miniView = inflater.inflate(R.layout.gr_v3_item_ad_mini_list, parent, false);
            holder = new AdViewHolder(miniView, itemClickListener);
        } else {
            View feedView = inflater.inflate(R.layout.gr_v3_item_ad_feed, parent, false);
            holder = new FeedViewHolder(feedView, itemClickListener);
        }

        return holder;
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public TextViewTitle title;
        public TextViewDesc desc;
        public TextViewPoint price;
        public TextViewAdType adType;
        public AppCompatImageView img;

        public AdViewHolder(View v, OnItemClickListener listener) {
            super(v);
            title = v.findViewById(R.id.title);
            desc = v.findViewById(R.id.desc);
            price = v.findViewById(R.id.price);
            adType = v.findViewById(R.id.ad_type);
            img = v.findViewById(R.id.img);
            // The listener is captured when the holder is created, so a later change to
            // itemClickListener does not reach existing rows. A null listener throws on click.
            // NO_POSITION clicks, which arrive during layout changes, are dropped.
            v.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * The feed layout must also contain the base ids, such as title, desc, price, ad_type and img,
     * because the parent constructor looks them up.
     */
    public class FeedViewHolder extends AdViewHolder {
        public TextViewTitle subTitle;
        public TextViewDesc subDesc;
        public TextViewPoint subPrice;
        public TextViewAdType subAdType;
        public AppCompatImageView subImg;
        public CardView feedWrap;
        public CardView listWrap;
        public CardView randomUadWrap;
        public LinearLayout uadLayout;

        public FeedViewHolder(View v, OnItemClickListener listener) {
            super(v, listener);
            subTitle = v.findViewById(R.id.sub_title);
            subDesc = v.findViewById(R.id.sub_desc);
            subPrice = v.findViewById(R.id.sub_price);
            subAdType = v.findViewById(R.id.sub_ad_type);
            subImg = v.findViewById(R.id.sub_img);
            feedWrap = v.findViewById(R.id.feed_wrap);
            listWrap = v.findViewById(R.id.list_wrap);
            randomUadWrap = v.findViewById(R.id.random_uad_wrap);
            uadLayout = v.findViewById(R.id.ll_uad);
        }
    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The ad id must be a decimal int string, or NumberFormatException is thrown.
        return Integer.parseInt(displayItems.get(position).getAdId());
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public class AdFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence subType) {
            FilterResults results = new FilterResults();
            ArrayList<AdInfo> tempItems = new ArrayList<>();
            // The subtype "0" means no filter, and a shallow copy of allItems is made. Any other
            // value keeps only ads whose subtype matches exactly. This runs on the Filter worker
            // thread and reads allItems without locking.
            if (TextUtils.equals("0", subType)) {
                tempItems = (ArrayList<AdInfo>) allItems.clone();
            } else {
                for (AdInfo adInfo : allItems) {
                    if (TextUtils.equals(adInfo.getSubType(), subType)) {
                        tempItems.add(adInfo);
                    }
                }
            }
            results.values = tempItems;
            results.count = tempItems.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // This runs on the UI thread, and the whole list is then redrawn.
            displayItems = (ArrayList<AdInfo>) filterResults.values;
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface LoadMoreListener {
    }

}
