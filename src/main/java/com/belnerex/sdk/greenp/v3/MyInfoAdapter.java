/*
 * RecyclerView adapter that shows either reward history (listType 0, adItems) or inquiry history
 * (listType 1, inquiryItems) in one expandable row layout. Binding fills a row from the selected
 * list, styles the status badge, loads the icon asynchronously and formats the price. Inquiry rows
 * also get a collapsed content area with a toggle click listener. Binding the last row asks the
 * InfoFragment behind the listener for the next page. getItemCount, getItemId and binding all
 * switch on listType, so it must match the list that is populated.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerex.sdk.greenp.v3.ui.view.NSTextViewR;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewAdType;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewDesc;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewPoint;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewTitle;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyInfoAdapter extends RecyclerView.Adapter {


    public interface ExpandStateListener {}

    /**
     * Source of drawables, colors, strings and settings; it is set by the constructor and must not
     * be null when rows are bound.
     */
    public Context context;
    public ArrayList<AdItem> adItems;
    public ArrayList<QuestionItem> inquiryItems;
    /**
     * At bind time it is cast to InfoFragment.LoadMoreListener, so any other implementation throws
     * ClassCastException on the last row.
     */
    public ExpandStateListener listener;
    /**
     * 0 selects adItems and 1 selects inquiryItems.
     */
    public int listType = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate( R.layout.gr_v3_item_myinfo_expandable_list, parent, false );

        return new MyInfoAdapter.ItemViewHolder( view );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;

        String iconUrl = "";
        String title = "";
        String date = "";
        String price = "";
        String priceType = "";
        String adType = "";
        String content = "";

        Drawable adTypeButton = context.getDrawable(R.drawable.gr_v3_bg_rounded_button_ad_type);
        // Visibility is reset here because a recycled holder may still have the price hidden from
        // an untitled inquiry row.
        itemHolder.price.setVisibility(View.VISIBLE);

        if(listType == 0) {
            AdItem adItem = adItems.get(position);
            iconUrl = adItem.getIconImg();
            title = adItem.getName();
            date = adItem.getRwdDay();
            price = String.valueOf(adItem.getPrice());
            priceType = adItem.getPriceType();
            adType = adItem.getStatus();

            // Only this exact status string gets the settings-driven style; every other status
            // gets a gray tint.
            if (TextUtils.equals("적립완료", adType)) {
                applyButtonStyle(itemHolder.adType);
            } else {
                adTypeButton.setTint(context.getResources().getColor(R.color.gr_v3_gray));
                itemHolder.adType.setBackgroundDrawable(adTypeButton);
            }
        }else{
            QuestionItem item = inquiryItems.get(position);
            iconUrl = item.getIconImg();
            title = item.getAdName();
            date = item.getRegdate();
            price = item.getPrice();
            priceType = item.getPriceType();
            content = item.getContent();
            // When an answer exists, the answer date and text are appended. For example, content
            // "Q" with date "D" and answer "A" becomes "Q\n\n[답변일자]D\n[답변내용]\nA".
            if(!TextUtils.isEmpty(item.getAnswer())){
                content += "\n\n";
                content += "[답변일자]";
                content += item.getAnsdate();
                content += "\n";
                content += "[답변내용]";
                content += "\n";
                content += item.getAnswer();
            }

            // Gray is applied first and then overridden by applyButtonStyle when the status
            // matches.
            adTypeButton.setTint(context.getResources().getColor(R.color.gr_v3_gray));
            itemHolder.adType.setBackgroundDrawable(adTypeButton);
            adType = item.getStatus();

            if (TextUtils.equals("답변완료", item.getStatus())) {
                applyButtonStyle(itemHolder.adType);
            }
        }

        // Clips the icon to the view's outline.
        itemHolder.img.setClipToOutline(true);
        // The icon loads asynchronously on every bind and is set through ImageResultCallback with
        // this holder.
        ImageLoadTask idLoadTask = new ImageLoadTask(context, iconUrl);
        idLoadTask.callback = new ImageResultCallback(this, itemHolder);
        idLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        itemHolder.title.setText(title );
        itemHolder.desc.setText(date );
        // A price of "0" or "0.0" shows as blank, though "0.00" would still be formatted. Other
        // values are parsed and grouped: "12500.0" becomes "12,500" and "3.456" becomes "3.46". A
        // string that fails to parse is shown unchanged.
        if(TextUtils.equals("0", price) || TextUtils.equals("0.0", price)){
            itemHolder.price.setText ( "" );
        }else{
            try{
                DecimalFormat formatNo = new DecimalFormat( "###,###.##");
                double dPrice = Double.parseDouble(price);
                BigDecimal bdPrice = new BigDecimal(dPrice).stripTrailingZeros();
                price = formatNo.format(bdPrice);
            }catch( Exception e){

            }
            itemHolder.price.setText(price + " " + priceType );

            // Only a non-blank price is recolored; the color string must be parseable or
            // Color.parseColor throws.
            String fontColorHex = RewardSettings.loadSettings(context).getColorWithExceptional();
            int colorInt = Color.parseColor(fontColorHex);

            itemHolder.price.setTextColor(colorInt);
        }

        itemHolder.adType.setText(adType );

        // 문의내역에서 추가
        if ( listType == 0 ) {
            itemHolder.desc.setVisibility(View.VISIBLE);
            itemHolder.csWrap.setVisibility(View.GONE);
            itemHolder.contentWrap.setVisibility(View.GONE);
        }else{
            itemHolder.csWrap.setVisibility(View.VISIBLE);
            // An inquiry with an empty or "null" title gets the generic label, with date and price
            // hidden but still taking up space.
            if(TextUtils.isEmpty(title) || "null".equals(title)) {
                itemHolder.title.setText(context.getString(R.string.adbc_gr_cs_etc));
                itemHolder.desc.setVisibility(View.INVISIBLE);
                itemHolder.price.setVisibility(View.INVISIBLE);
            }else{
                itemHolder.desc.setVisibility(View.VISIBLE);
                itemHolder.price.setVisibility(View.VISIBLE);
            }
            itemHolder.adType.setVisibility(View.VISIBLE);

            // Every bind resets the row to collapsed, with the show label, the drop-down arrow and
            // the content hidden. The click listener toggles it from there.
            bindStatus(this, itemHolder, false, context.getString(R.string.adbc_gr_common_show), R.drawable.gr_v3_ic_arrow_drop_down, View.GONE);
            itemHolder.content.setText(content);
            itemHolder.itemView.setOnClickListener(new ToggleClickListener(this, itemHolder));
        }


        int totalCnt = adItems.size();
        if(listType == 1){
            totalCnt = inquiryItems.size();
        }
        // Reaching the last position triggers the fragment's loader unless it is already loading.
        // Which loader runs depends on the fragment's listType, not the adapter's.
        if(position == (totalCnt - 1)){
            if(listener != null){
                int infoFragmentMode = ((InfoFragment.LoadMoreListener)listener).infoFragment.listType;
                if(infoFragmentMode == 0 && !((InfoFragment.LoadMoreListener)listener).infoFragment.isLoading ){
                    ((InfoFragment.LoadMoreListener)listener).infoFragment.loadAdHistory();
                }else if(infoFragmentMode == 1 && !((InfoFragment.LoadMoreListener)listener).infoFragment.isLoading ){
                    ((InfoFragment.LoadMoreListener)listener).infoFragment.loadInquiries();
                }

            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException. Inquiry ids come from getMobile.
        if(listType == 0){
            return Integer.parseInt(adItems.get(position).getAdId());
        }else{
            return Integer.parseInt(inquiryItems.get(position).getMobile());
        }
    }

    @Override
    public int getItemCount() {
        if(listType == 0){
            return adItems.size();
        }else{
            return inquiryItems.size();
        }
    }

    /**
     * Both lists start empty and listType starts at 0, so a new adapter reports no rows.
     */
    public MyInfoAdapter( Context context) {
        this.context = context;
        adItems = new ArrayList<AdItem>();
        inquiryItems = new ArrayList<QuestionItem>();
    }

    /**
     * Stores the expanded flag as the tag of expandState and sets the label, the right-hand arrow
     * and the content visibility in one call.
     */
    public static void bindStatus(MyInfoAdapter instance, final ItemViewHolder holder, boolean isExpanded, String statusText, int picId, int visibility) {
        holder.expandState.setTag(isExpanded);
        holder.expandState.setText(statusText);
        holder.expandState.setCompoundDrawablesWithIntrinsicBounds(0, 0, picId, 0);
        holder.contentWrap.setVisibility(visibility);
    }

    /**
     * A button color of "#ffffff" (any case) uses the separate white drawable with no tint; any
     * other color tints the standard drawable. Text color comes from the settings' font color.
     * Both colors must be non-null and parseable.
     */
    public final void applyButtonStyle(TextViewAdType target) {
        String buttonColor = RewardSettings.loadSettings(context).getBtnColor();

        Drawable adTypeButton;
        if (TextUtils.equals("#ffffff", buttonColor.toLowerCase())) {
            adTypeButton = context.getDrawable(R.drawable.gr_v3_bg_rounded_button_ad_type_w);
        } else {
            adTypeButton = context.getDrawable(R.drawable.gr_v3_bg_rounded_button_ad_type);
            adTypeButton.setTint(Color.parseColor(buttonColor));
        }
        target.setBackgroundDrawable(adTypeButton);

        String fontColorHex = RewardSettings.loadSettings(context).getFontColor();
        target.setTextColor(Color.parseColor(fontColorHex));
    }


    /**
     * Looks up each child view once per inflated row so that binding does no findViewById calls.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView img;          // 미디어 앱아이콘
        public TextViewTitle title;             // 미디어 상품명
        public TextViewDesc desc;
        public TextViewAdType adType;
        public TextViewPoint price;            // 금액
        public NSTextViewR content;       // 문의내용
        public NSTextViewR expandState;   // 접힘 상태

        public LinearLayout csWrap;             // 1:1문의 아이템 감싸는 레이아웃
        public LinearLayout contentWrap;

        public ItemViewHolder( View itemView ) {
            super( itemView );

            title                     = itemView.findViewById( R.id.title );
            desc                   = itemView.findViewById( R.id.desc );
            price                    = itemView.findViewById( R.id.price );
            adType                   = itemView.findViewById( R.id.ad_type );
            content          = itemView.findViewById( R.id.content );
            expandState      = itemView.findViewById( R.id.expand_state );
            img                       = itemView.findViewById( R.id.img );
            csWrap                      = itemView.findViewById( R.id.cs_wrap );

            contentWrap              = itemView.findViewById( R.id.content_wrap );

        }
    }
}
