/*
 * Pager adapter that builds one banner page per SliderItem. For each page it inflates a layout,
 * loads the item's image off the main thread through ImageLoadTask and wires taps to the item's
 * slide listener. items is assigned from outside and may be null. Each page's root view is both
 * added to the container and returned as the key the pager tracks, so isViewFromObject and
 * destroyItem work on that same view.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    public ArrayList<SliderItem> items;
    public final Context context;

    public BannerPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager can be attached before any items are assigned.
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page root itself, so an identity check is enough. The cast
        // requires the key object to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View imageLayout = inflater.inflate(R.layout.adbc_gr_slider_pager_item, container, false);

        final AppCompatTextView reward = imageLayout.findViewById(R.id.btn_uad_reward);
        imageLayout.setBackgroundResource(R.drawable.adbc_gr_slider_background);
        final AppCompatImageView imageView = imageLayout.findViewById(R.id.image);
        try {
            // Any exception from here on, for example a position outside items, is caught. The
            // page is still added to the container, just without its image load, listeners and
            // button setup.
            SliderItem item = items.get(position);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.clickListener.onSlide(item.type);
                }
            });
            ImageLoadTask imageLoadTask = new ImageLoadTask(context, item.imageUrl);
            // On success the downloaded file is shown by URI; on failure the placeholder banner
            // drawable is set instead.
            imageLoadTask.callback = new ImageLoadTask.ImageCallback() {
                @Override
                public void onResult(boolean success, String filePath) {
                    if (success) {
                        imageView.setImageURI(Uri.parse(filePath));
                    } else {
                        imageView.setImageResource(R.drawable.adbc_gr_img_banner_placeholder);
                    }
                }
            };
            // Uses the shared thread pool so several pages can load their images in parallel
            // instead of queuing on AsyncTask's serial executor.
            imageLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            // Only UAdReward items show the reward button, and tapping it fires the same slide
            // callback as tapping the image. Other items hide it with GONE, so it takes no layout
            // space.
            if (TextUtils.equals(item.type, "UAdReward")) {
                reward.setVisibility(View.VISIBLE);
                AdUiUtils.applyTextStyle(context, reward);
                reward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.clickListener.onSlide(item.type);
                    }
                });
            } else {
                reward.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // ViewPager expects instantiateItem to attach the page itself before returning it.
        container.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
