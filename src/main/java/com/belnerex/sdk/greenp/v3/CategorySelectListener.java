/*
 * Reacts to a spinner selection by taking the chosen SortItem's itemId as the fragment's pageSize,
 * then reloads from the first page.
 */
package com.belnerex.sdk.greenp.v3;

import android.view.View;
import android.widget.AdapterView;

public class CategorySelectListener implements AdapterView.OnItemSelectedListener {

    public final MainFragment fragment;

    public CategorySelectListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        fragment.pageSize = fragment.sortItems.get(position).itemId;
        // Page is reset to 1 before loadPage, so a new selection never continues from a later page
        // of the earlier setting.
        fragment.page = 1;

        fragment.loadPage();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
