package com.jalratix.app.invite;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds nothing to the base holder; only itemView is kept.
 */
public class OfferViewHolder extends RecyclerView.ViewHolder {

    public OfferViewHolder(View itemView) {
        super(itemView);
    }
}
