/*
 * Fills a MyInfoAdapter row image after a load. On success the result string is parsed as a URI,
 * and otherwise the no-image placeholder is shown.
 */
package com.belnerex.sdk.greenp.v3;

import android.net.Uri;

public class ImageResultCallback implements ImageLoadTask.ImageCallback {

    public final MyInfoAdapter.ItemViewHolder holder;

    public ImageResultCallback(MyInfoAdapter adapter, MyInfoAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(boolean success, String res) {
        if (success) {
            holder.img.setImageURI(Uri.parse(res));
        } else {
            holder.img.setImageResource(R.drawable.gr_v3_ic_no_image_grid);
        }
    }
}
