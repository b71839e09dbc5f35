/*
 * Toggles the expanded state of a MyInfoAdapter row on click by calling bindStatus with the label,
 * arrow drawable and detail visibility for the new state.
 */
package com.belnerex.sdk.greenp.v3;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {

    public final MyInfoAdapter.ItemViewHolder holder;
    public final MyInfoAdapter owner;

    @Override
    public void onClick(View view) {
        // Only a Boolean true tag counts as expanded, and a null tag counts as collapsed. A
        // non-Boolean tag throws ClassCastException.
        if (holder.expandState.getTag() != null && (boolean) holder.expandState.getTag()) {
            MyInfoAdapter.bindStatus(owner, holder, false, owner.context.getString(R.string.adbc_gr_common_show), R.drawable.gr_v3_ic_arrow_drop_down, View.GONE);
        } else {
            MyInfoAdapter.bindStatus(owner, holder, true, owner.context.getString(R.string.adbc_gr_common_close), R.drawable.gr_v3_ic_arrow_drop_up, View.VISIBLE);
        }
    }

    public ToggleClickListener(MyInfoAdapter owner, MyInfoAdapter.ItemViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
