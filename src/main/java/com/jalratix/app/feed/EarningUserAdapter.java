/*
 * Feeds ranked user rows into a RecyclerView, starting with ten placeholder rows and switching to
 * the caller's list once setItems is called. Each row's mock flag drives both the view type, which
 * picks the placeholder or the full layout, and the binding, where placeholders only get the icon
 * font on one label and real rows go to the view holder's bind together with their position.
 * Replacing the list triggers a full refresh of every row.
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

public final class EarningUserAdapter extends RecyclerView.Adapter<EarningUserViewHolder> {
    private final int placeholderViewType = 1;
    /**
     * Never assigned, so it stays at the int default 0, which keeps it distinct from the
     * placeholder type 1 and stops the two layouts from sharing recycled holders.
     */
    private int normalViewType;
    private List<EarningUser> items;

    // Starts with ten placeholder rows until real items are set
    public EarningUserAdapter() {
        // Uses the mask 15 constructor, so each of the ten rows starts with an empty name, a null
        // photo and 0 points before the loop below flags it.
        this.items = kotlin.collections.CollectionsKt.listOf(new EarningUser(null, null, 0, false, 15, null), new EarningUser(null, null, 0, false, 15, null), new EarningUser(null, null, 0, false, 15, null), new EarningUser(null, null, 0, false, 15, null), new EarningUser(null, null, 0, false, 15, null), new EarningUser(null, null, 0, false, 15, null), new EarningUser(null, null, 0, false, 15, null), new EarningUser(null, null, 0, false, 15, null), new EarningUser(null, null, 0, false, 15, null), new EarningUser(null, null, 0, false, 15, null));
        for (EarningUser mock : this.items) {
            mock.setMock(true);
        }
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        // A null list reports no rows; the constructor and setItems both assign a list, the latter
        // after a null check.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // position must be below getItemCount, since items.get throws for any index outside the
        // list.
        if (this.items.get(position).getMock()) {
            return this.placeholderViewType;
        }
        return this.normalViewType;
    }

    @Override
    public EarningUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // viewType 1 inflates the placeholder layout and any other value the full layout;
        // attachToRoot is false so RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(viewType != this.placeholderViewType ? R.layout.item_user_earning : R.layout.item_user_earning_placeholder, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new EarningUserViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(EarningUserViewHolder earningUserViewHolder, int position) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(earningUserViewHolder, "holder");
        EarningUser earningUser = this.items.get(position);
        // Placeholders skip bind, so no name, photo or points are ever set on them.
        if (earningUser.getMock()) {
            View view = earningUserViewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            TextView textView = (TextView) view.findViewById(Ids.randomWinnerPointsIcon);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.randomWinnerPointsIcon");
            ExtensionsKt.applyIconFont(textView);
            return;
        }
        // Passing the adapter position lets the holder derive the rank label and the trophy
        // visibility from it.
        earningUserViewHolder.bind(earningUser, position);
    }

    public final void setItems(List<EarningUser> items) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(items, "items");
        // The list is kept by reference, and notifyDataSetChanged rebinds every row, which also
        // lets a row switch from the placeholder to the full layout.
        this.items = items;
        notifyDataSetChanged();
    }
}
