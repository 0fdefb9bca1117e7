/*
 * Abstract RecyclerView adapter base that holds the item list for subclasses, starting empty so
 * counts and lookups work before any data arrives.
 */
package com.jalratix.app.items;

import android.support.v7.widget.RecyclerView;

import com.jalratix.app.api.rewards.Item;

import java.util.List;

public abstract class BaseItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private List<Item> items;

    public final List<Item> getItems() {
        return this.items;
    }

    /**
     * Swaps the list reference only; nothing here notifies the RecyclerView.
     */
    public final void setItems(List<Item> items) {
        this.items = items;
    }

    public BaseItemAdapter() {
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

}
