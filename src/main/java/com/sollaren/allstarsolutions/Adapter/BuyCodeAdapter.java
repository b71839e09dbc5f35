/*
 * RecyclerView adapter for Play Billing product rows with a nested view holder. The constructor
 * takes a context, a ProductDetails list and a click interface but stores none of them. The
 * adapter always reports zero items, so the list it backs shows no rows.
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

public class BuyCodeAdapter extends RecyclerView.Adapter<BuyCodeAdapter.BuyCoinsViewHolder> {
    public BuyCodeAdapter(Context mContext, List<ProductDetails> productDetailsList, RecycleViewInterface recyclerViewInterface){

    }
    @NonNull
    @Override
    public BuyCoinsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BuyCoinsViewHolder(null);
    }

    @Override
    public int getItemCount() {
        // With a count of zero, RecyclerView never asks for a holder or a bind, so
        // onCreateViewHolder and onBindViewHolder are not reached.
        return 0;
    }

    @Override
    public void onBindViewHolder(BuyCoinsViewHolder holder, int position) {

    }
    public class BuyCoinsViewHolder extends RecyclerView.ViewHolder {

        public BuyCoinsViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
