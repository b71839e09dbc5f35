/*
 * Adapter that ties a list of Play Billing in-app products to a RecyclerView through a nested view
 * holder. Its constructor receives a context, the ProductDetails list and a RecycleViewInterface
 * listener, and keeps none of them. Every call to getItemCount answers zero, so no rows appear.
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

public class InAppProductAdapter extends RecyclerView.Adapter<InAppProductAdapter.InAppProductViewHolder> {


    public InAppProductAdapter(Context mContext, List<ProductDetails> productDetailsList, RecycleViewInterface recyclerViewInterface){
    }
    @NonNull
    @Override
    public InAppProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InAppProductViewHolder(null);
    }

    @Override
    public int getItemCount() {
        // RecyclerView creates and binds holders only for positions below this count, so zero
        // leaves the two methods above and below idle.
        return 0;
    }

    @Override
    public void onBindViewHolder(InAppProductViewHolder holder, int position) {

    }

    public class InAppProductViewHolder extends RecyclerView.ViewHolder {

        public InAppProductViewHolder(View itemView) {
            super(itemView);
        }
    }
}
