/*
 * Reacts to a choice in the inquiry type spinner. Choosing the first type clears the service's
 * recent items and requests page 1 of ads, sized by the stored maxCount. SpinnerListCallback then
 * fills the ad spinner when the reply arrives. Any other type leaves the ad spinner with one fixed
 * entry and disables it.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class TypeSpinnerSelectListener implements AdapterView.OnItemSelectedListener{
    public final CsInquiryFragment owner;

    public TypeSpinnerSelectListener(CsInquiryFragment owner){
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            owner.showProgress();

            PageRequestFactory service = owner.csService;
            Context ctx = owner.getContext();
            AppConfig settings = RewardSettings.loadSettings(owner.getContext());
            int batchSize = settings.maxCount;
            SpinnerListCallback spinnerListCb = new SpinnerListCallback(owner);

            if (service.recentItems != null)
                service.recentItems.clear();
            else
                service.recentItems = new ArrayList<>();

            AdRequestParams params = service.buildPageRequest(ctx, 1, batchSize);
            JsonMapper json;
            try {
                json = new JsonMapper();
                String url = AesDecryptor.decrypt(
                        "RoiZsXuF2f18iaEiiSliK8F1VTaiu/WnoJAYsGYDvd2I6aa3ctInDIZfRD+G0lXEuXZQT1Lu4bAoltylr/Qw1g==",
                        "AES_KEY_PLACEHOLDER");

                // The task runs on the shared thread pool instead of queuing behind other
                // AsyncTasks on the default serial executor; the reply passes through
                // AdListResponseCallback to spinnerListCb.
                new ApiRequestTask(url, json.toJson(params),
                        new AdListResponseCallback(service, json, spinnerListCb, batchSize))
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                // Errors while building the request go to the same callback, which hides the
                // progress indicator.
                spinnerListCb.showError(e.getMessage());
            }

            // The spinner is enabled right away, before the reply arrives; until then it keeps
            // whatever adapter it had.
            owner.adSpinner.setEnabled(true);
        } else {
            owner.adList.clear();
            String[] etcItem = new String[]{"기타"};

            ArrayAdapter<String> adapter = new ArrayAdapter<>(owner.getContext(), R.layout.gr_v3_item_spinner, etcItem);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            owner.adSpinner.setAdapter(adapter);
            owner.adSpinner.setEnabled(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
