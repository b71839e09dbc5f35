/*
 * Fills the inquiry fragment's ad spinner from a loaded list of AdBrief items, one entry per item
 * name.
 */
package com.belnerex.sdk.greenp.v3;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class SpinnerListCallback implements AdListView<AdBrief> {
    public final CsInquiryFragment owner;

    public SpinnerListCallback(CsInquiryFragment owner){
        this.owner = owner;
    }

    @Override
    public void onDataLoaded(boolean isLastPage, ArrayList<AdBrief> data) {
        owner.hideProgress();
        owner.adList = data;

        String[] spinnerItems;
        // An empty list still gives the spinner one fixed fallback entry, the same one used for
        // the other inquiry types, so the spinner is not left without items here.
        if (data.size() == 0) {
            spinnerItems = new String[]{"기타"};
        } else {
            owner.adList = data;
            spinnerItems = new String[owner.adList.size()];
            for (int i = 0; i < spinnerItems.length; i++)
                spinnerItems[i] = owner.adList.get(i).getName();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(owner.getContext(), R.layout.gr_v3_item_spinner, spinnerItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        owner.adSpinner.setAdapter(adapter);
    }

    @Override
    public void showError(String errMsg) {
        // On error the spinner keeps its previous adapter; only the progress indicator is hidden.
        owner.hideProgress();
    }
}
