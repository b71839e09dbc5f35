/*
 * Pairs an itemId, which the category listener uses as pageSize, with the icon resource the
 * spinner shows.
 */
package com.belnerex.sdk.greenp.v3;

public class SortItem {
    public int itemId;
    public int iconResId;

    public SortItem(int itemId, int iconResId, String itemName) {
        this.itemId = itemId;
        this.iconResId = iconResId;
    }

}
