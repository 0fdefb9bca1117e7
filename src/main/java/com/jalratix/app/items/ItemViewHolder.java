/*
 * Plain RecyclerView holder for one inflated item row, adding no fields.
 */
package com.jalratix.app.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View v) {
        super(v);
    }
}
