package com.jalratix.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for recycler views, configured with a layout, a binding function and a click function
 *
 * @param <T> The item type
 */
public abstract class ItemListAdapter<T extends Object> extends RecyclerView.Adapter {

    private final int layoutId;
    /**
     * Defaults are shared instances that do nothing, so binding and clicks work before any
     * function is set.
     */
    private Function2<? super View, ? super T, Unit> bindingFunction = NoOpBindingFunction.INSTANCE;
    private kotlin.jvm.functions.Function1<? super T, Unit> itemClickFunction = NoOpClickFunction.INSTANCE;
    /**
     * Owned by the adapter; setItems copies elements into this list rather than keeping the
     * caller's list.
     */
    private List<T> items;

    public ItemListAdapter(final int layoutId) {
        items = new ArrayList<>();
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // This cast holds because createItemViewHolder returns an ItemViewHolder; a subclass
        // overriding it must keep that.
        bindItemViewHolder((ItemViewHolder<T>) holder, position);
    }

    /**
     * Standard way to bind a view holder for this type
     *
     * @param holder holds the view
     * @param position index
     */
    public void bindItemViewHolder(final ItemViewHolder<T> holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The item is captured at bind time, so a click reports the item this holder was last
        // bound to.
        final T item = getItems().get(position);
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            /**
             * Calls the click handler with the current item when clicked
             */
            @Override
            public final void onClick(final View view) {
                getItemClickFunction().invoke(item);
            }
        });

        final Function2<View, T, Unit> bindingFunction = getBindingFunction();
        final View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        bindingFunction.invoke(itemView, item);
    }

    public ItemViewHolder<T> createItemViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the view itself; the parent
        // still supplies layout params for the XML.
        final View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…(layoutId, parent, false)");
        return new ItemViewHolder<T>(view);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    /**
     * Used to set the items of the recycler view and notify the change
     * @param items Items to be shown in the recycler view
     */
    public void setItems(final List<? extends T> items) {
        Intrinsics.checkParameterIsNotNull(items, "item");
        // Clear before addAll: passing getItems() itself would empty it first and leave the
        // adapter with no items.
        getItems().clear();
        getItems().addAll(items);
        // Full refresh of every row, so no per-item change animations run.
        notifyDataSetChanged();
    }

    /**
     * Sets the function used to bind an item to a view
     * @param bindingFunction Function to be used to bind view with item
     */
    public void setBindingFunction(final Function2<? super View, ? super T, Unit> bindingFunction) {
        Intrinsics.checkParameterIsNotNull(bindingFunction, "<set-?>");
        this.bindingFunction = bindingFunction;
    }

    public final void setItemClickFunction(final kotlin.jvm.functions.Function1<? super T, Unit> itemClickFunction) {
        Intrinsics.checkParameterIsNotNull(itemClickFunction, "<set-?>");
        this.itemClickFunction = itemClickFunction;
    }

    /**
     * View holder for a single item
     * @param <T> Item type
     */
    public static final class ItemViewHolder<T extends Object>  extends RecyclerView.ViewHolder {
        private final View view;

        public ItemViewHolder(final View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.view = view;
        }

    }

    public Function2<View, T, Unit> getBindingFunction() {
        // Unchecked cast; the stored function accepts a supertype of View and T, so calling it
        // with them fits.
        return (Function2<View, T, Unit>) bindingFunction;
    }

    public final kotlin.jvm.functions.Function1<T, Unit> getItemClickFunction() {
        return (kotlin.jvm.functions.Function1<T, Unit>) itemClickFunction;
    }

    /**
     * Builder for creating adapters
     * @param <T> Item type
     */
    public static class Builder<T extends Object> {
        private int layoutId;
        private Function2<? super View, ? super T, Unit> bindingFunction = NoOpBuilderBindingFunction.INSTANCE;
        private kotlin.jvm.functions.Function1<? super T, Unit> itemClickFunction = NoOpBuilderClickFunction.INSTANCE;

        public final Builder<T> setLayoutId(final int id) {
            layoutId = id;
            return this;
        }

        public final Builder<T> setItemClickFunction(final kotlin.jvm.functions.Function1<? super T, Unit> itemClickFunction) {
            Intrinsics.checkParameterIsNotNull(itemClickFunction, "itemClickFunction");
            this.itemClickFunction = itemClickFunction;
            return this;
        }

        public final Builder<T> setBindingFunction(final Function2<? super View, ? super T, Unit> bindingFunction) {
            Intrinsics.checkParameterIsNotNull(bindingFunction, "bindingFunction");
            this.bindingFunction = bindingFunction;
            return this;
        }

        /**
         * Creates the adapter
         * @return Returns the adapter
         */
        public final ItemListAdapter<T> build() {
            // Anonymous subclass because the class is abstract; layoutId stays 0 unless
            // setLayoutId was called, so set it before build.
            final ItemListAdapter adapter = new ItemListAdapter(layoutId) {};
            adapter.setBindingFunction(bindingFunction);
            adapter.setItemClickFunction(itemClickFunction);
            return adapter;
        }
    }

    /**
     * Returns the live list; changes made through it show only after a notify call.
     */
    public List<T> getItems() {
        return items;
    }
}
