/*
 * Feeds transaction rows into a RecyclerView from a list that starts empty and is replaced through
 * setItems. A row's mock flag selects the placeholder or the full layout, and on bind placeholders
 * only get the icon font on their two icon labels while real rows go to the view holder. The
 * adapter adds no placeholders itself, so any loading rows must arrive already flagged in the
 * caller's list.
 */
package com.jalratix.app.feed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalratix.app.ResourceIds.Ids;
import com.jalratix.app.extensions.ExtensionsKt;
import com.rbxdev.jalratix.R;

import java.util.List;

public final class TransactionAdapter extends RecyclerView.Adapter<TransactionViewHolder> {
    private final int placeholderViewType = 1;
    /**
     * Left at the int default 0, which keeps it distinct from the placeholder type 1.
     */
    private int normalViewType;
    private List<TransactionUser> items;

    public TransactionAdapter() {
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // position must lie within the current list, as items.get throws otherwise.
        return this.items.get(position).getMock() ? this.placeholderViewType : this.normalViewType;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // viewType 1 picks the placeholder layout and any other value the full transaction layout.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(viewType != this.placeholderViewType ? R.layout.item_user_transaction : R.layout.item_user_transaction_placeholder, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new TransactionViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder transactionViewHolder, int position) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(transactionViewHolder, "holder");
        List<TransactionUser> items = this.items;
        // Throws a NullPointerException rather than binding against a missing list.
        if (items == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        TransactionUser transactionUser = items.get(position);
        if (transactionUser.getMock()) {
            TextView textView = (TextView) transactionViewHolder.itemView.findViewById(Ids.calendarIcon);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.calendarIcon");
            ExtensionsKt.applyIconFont(textView);
            textView = (TextView) transactionViewHolder.itemView.findViewById(Ids.userIcon);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.userIcon");
            ExtensionsKt.applyIconFont(textView);
            return;
        }
        transactionViewHolder.bind(transactionUser);
    }

    public final void setItems(List<TransactionUser> items) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(items, "items");
        // notifyDataSetChanged rebinds all rows and lets their view types change with the new mock
        // flags.
        this.items = items;
        notifyDataSetChanged();
    }
}
