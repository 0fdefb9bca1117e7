/*
 * Gives adapters a concrete holder type to create and recycle; the constructor passes the row view
 * straight to RecyclerView.ViewHolder.
 */
package com.jalratix.app.invite;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds nothing to the base holder; only itemView is kept.
 */
public class ExchangeViewHolder extends RecyclerView.ViewHolder {

    public ExchangeViewHolder(View itemView) {
        super(itemView);
    }
}
