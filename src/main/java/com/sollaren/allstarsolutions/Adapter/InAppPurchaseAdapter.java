/*
 * Binds in-app purchase entries to a RecyclerView through a nested view holder. The context,
 * ProductDetails list and listener passed to the constructor are dropped rather than stored.
 * Because getItemCount is fixed at zero, RecyclerView never builds or fills a holder, and the list
 * stays empty whatever data the caller supplies.
 */
package com.sollaren.allstarsolutions.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.sollaren.allstarsolutions.Interface.RecycleViewInterface;

import java.util.List;

public class InAppPurchaseAdapter extends RecyclerView.Adapter<InAppPurchaseAdapter.InAppPurchaseAdapterViewHolder> {


    public InAppPurchaseAdapter(Context mContext, List<ProductDetails> productDetailsList, RecycleViewInterface recyclerViewInterface){
    }
    @NonNull
    @Override
    public InAppPurchaseAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InAppPurchaseAdapterViewHolder(null);
    }

    @Override
    public int getItemCount() {
        // The count decides how many positions RecyclerView asks for; zero means no holder
        // creation or binding ever runs.
        return 0;
    }

    @Override
    public void onBindViewHolder(InAppPurchaseAdapterViewHolder holder, int position) {

    }
    public class InAppPurchaseAdapterViewHolder extends RecyclerView.ViewHolder {

        public InAppPurchaseAdapterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
