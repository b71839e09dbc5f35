/*
 * Spinner adapter over a list of SortItem that draws each entry as an icon only, colored from the
 * saved RewardSettings. getItemId returns each item's itemId rather than its position.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public class SortSpinnerAdapter extends BaseAdapter {

    public final Context context;
    public final List<SortItem> items;

    public SortSpinnerAdapter(Context context, List<SortItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).itemId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh view is inflated for each position passed in.
        View view = LayoutInflater.from(context).inflate(R.layout.gr_v3_item_sort_spinner, parent, false);

        // Settings are loaded on every call, once for the background and once for the tint. Each
        // color string must be a form Color.parseColor accepts, such as #RRGGBB, or it throws
        // IllegalArgumentException.
        view.setBackgroundColor(Color.parseColor(RewardSettings.loadSettings(context).getColor()));

        ImageView spinnerImg = view.findViewById(R.id.img);
        Drawable icon = context.getDrawable(items.get(position).iconResId);
        // The icon is tinted with the font color, which sets it against the background color
        // applied above.
        icon.setTint(Color.parseColor(RewardSettings.loadSettings(context).getFontColor()));
        spinnerImg.setImageDrawable(icon);
        // FIT_XY stretches the icon to fill the ImageView without keeping its aspect ratio.
        spinnerImg.setScaleType(ImageView.ScaleType.FIT_XY);

        return view;
    }

}
