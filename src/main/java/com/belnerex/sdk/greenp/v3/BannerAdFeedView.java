/*
 * Shows a banner ad card with a button that opens the offerwall. The constructor inflates the card
 * layout and keeps references to its views. adInfo must be assigned before the view is attached,
 * because onAttachedToWindow is where the ad's title, description, points, type and image are
 * bound and the click handlers are set. Any error during binding is swallowed, which leaves the
 * card as inflated.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.belnerex.sdk.greenp.v3.activity.OfferwallActivity;
import com.belnerex.sdk.greenp.v3.ui.view.NSTextViewR;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewAdType;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewDesc;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewPoint;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewTitle;

public class BannerAdFeedView extends AdItemView {
    public BannerAdItem adInfo;
    public CardView cardView;
    public NSTextViewR offerwallButton;
    public TextViewTitle titleView;
    public AppCompatImageView imageView;
    public TextViewAdType adTypeView;
    public TextViewPoint pointView;
    public TextViewDesc descView;

    public BannerAdFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, null, defStyleAttr);
        buildLayout();
    }

    public final void buildLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The card is inflated with no parent, so its root layout params are dropped; the
        // MATCH_PARENT params below apply when it is added.
        View layoutCard = inflater.inflate(R.layout.gr_v3_banner_ad_feed, null);
        cardView = layoutCard.findViewById(R.id.feed_wrap);
        offerwallButton = layoutCard.findViewById(R.id.call_offerwall);
        // The value is expected as "#RRGGBB". A value already written as "#AARRGGBB" would gain a
        // second alpha pair and fail to parse.
        String btnColor = RewardSettings.loadSettings(context).getBtnColor();
        try {
            // Inserts alpha "80" after the leading '#', e.g. "#FF0000" becomes "#80FF0000", about
            // half opaque. If this throws, the button keeps the layout's text color.
            btnColor = btnColor.substring(0, 1) + "80" + btnColor.substring(1);
            offerwallButton.setTextColor(Color.parseColor(btnColor));
        } catch (Exception e) {
            // ignore
        }

        imageView = layoutCard.findViewById(R.id.img);
        titleView = layoutCard.findViewById(R.id.title);
        adTypeView = layoutCard.findViewById(R.id.ad_type);
        pointView = layoutCard.findViewById(R.id.price);
        descView = layoutCard.findViewById(R.id.desc);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(layoutCard, p);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        try {
            // This runs on every attach, so the card shows whatever adInfo holds at that moment.
            AdUiUtils.bindAdCardItem(context, adInfo, true, titleView, descView, pointView, adTypeView, imageView);

            // adInfo is read when the card is tapped, so assigning a different ad later changes
            // which detail screen opens.
            cardView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    openAdDetail(adInfo);
                }
            });

            offerwallButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The offerwall gets the inherited referrer under the key "referrer", the same
                    // extra key used when opening an ad's detail screen.
                    Intent i = new Intent(context, OfferwallActivity.class);
                    i.putExtra("referrer", referrer);
                    context.startActivity(i);
                }
            });
        } catch (Exception e) {
            // ignore
        }
    }
}
