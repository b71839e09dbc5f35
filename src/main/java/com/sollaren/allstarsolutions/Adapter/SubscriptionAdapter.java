/*
 * Adapter meant to show subscription ProductDetails in a RecyclerView through a nested
 * ProductDetailsViewHolder. The constructor has an empty body, so the context, product list and
 * click interface it receives are not kept. getItemCount returns zero, so RecyclerView shows
 * nothing and never calls the create or bind methods.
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

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ProductDetailsViewHolder> {

    public SubscriptionAdapter(Context context, List<ProductDetails> productDetailsList, RecycleViewInterface recycleViewInterface) {}
    @NonNull
    @Override
    public ProductDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductDetailsViewHolder(null);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductDetailsViewHolder productDetailsViewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        // A zero count means RecyclerView never reaches onCreateViewHolder or onBindViewHolder.
        return 0;
    }

    public class ProductDetailsViewHolder extends RecyclerView.ViewHolder {

        public ProductDetailsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
