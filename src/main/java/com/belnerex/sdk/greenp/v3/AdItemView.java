/*
 * Base for LinearLayout ad views that open an ad's detail screen: openAdDetail copies a
 * BannerAdItem into an AdInfo and launches AdContentActivity with it and the view's referrer. The
 * constructor keeps the context used for the launch and the error toasts, and callers such as
 * BannerDataCallback set referrer after construction.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belnerex.sdk.greenp.v3.activity.AdContentActivity;

public abstract class AdItemView extends LinearLayout {
    public String referrer;
    public Context context;

    public AdItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void openAdDetail(BannerAdItem dto) {
        try {
            // Each value the detail screen gets is copied one by one, so a field added to both
            // BannerAdItem and AdInfo arrives unset unless it is also copied here.
            AdInfo info = new AdInfo();
            info.setAdId(dto.getAdId());
            info.setIconImg(dto.getIconImg());
            info.setFeedImg(dto.getFeedImg());
            info.setName(dto.getName());
            info.setPrice(dto.getPrice());
            info.setPriceType(dto.getPriceType());
            info.setSummary(dto.getSummary());
            info.setType(dto.getType());
            info.setSubType(dto.getSubType());
            info.setLink(dto.getLink());
            info.setDesc(dto.getDesc());
            info.setPackageName(dto.getPackageName());

            Intent intent = new Intent(getContext(), AdContentActivity.class);
            // Extras are keyed "dto" and "referrer", and a null referrer is passed as is.
            intent.putExtra("dto", info);
            intent.putExtra("referrer", this.referrer);

            context.startActivity(intent);
        } catch (Exception e) {
            // A null dto fails at its first getter and shows the no-detail message; any other
            // exception, such as one thrown by startActivity, shows the generic ad error.
            Toast.makeText(context, dto == null ? context.getString(R.string.adbc_gr_ad_no_detail_data) : context.getString(R.string.adbc_gr_ad_error), Toast.LENGTH_LONG).show();
        }
    }
}
