package com.jalratix.app.giveaway;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalratix.app.ResourceIds;
import com.jalratix.app.api.rewards.Raffle;
import com.jalratix.app.extensions.ExtensionsKt;
import com.rbxdev.jalratix.R;

import java.util.List;

/**
 * Lists raffles. Entries with mock set are drawn as placeholders, with their own view type and
 * layout.
 */
public final class GiveawayAdapter extends RecyclerView.Adapter {
    private int normalViewType;
    private final String inviteCode;
    private List<? extends Raffle> items;
    /**
     * View type for mock entries. inflateViewHolder compares against it to pick the placeholder
     * layout, so it must differ from normalViewType, which is 0 unless set.
     */
    private final int placeholderViewType = 1;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on mock, so a row switches layout when that flag changes.
        if (this.items.get(position).mock) {
            return this.placeholderViewType;
        }
        return this.normalViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((MyGiveawayViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public void bindItem(MyGiveawayViewHolder giveawayViewHolder, int position) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(giveawayViewHolder, "holder");
        Raffle event = this.items.get(position);
        // Mock rows never reach bind(). They only get the icon font on calendarIcon, so the
        // placeholder layout must contain that view.
        if (event.mock) {
            View view = giveawayViewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            TextView textView = (TextView) view.findViewById(ResourceIds.Ids.calendarIcon);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.calendarIcon");
            ExtensionsKt.applyIconFont(textView);
            return;
        }
        giveawayViewHolder.bind(event);
    }

    /**
     * Replaces the whole list and redraws every row. There is no per-item change notice.
     */
    public final void setItems(List<? extends Raffle> list) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "items");
        this.items = list;
        notifyDataSetChanged();
    }

    public GiveawayAdapter(String userInviteCode) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userInviteCode, "userInviteCode");
        this.inviteCode = userInviteCode;
        // Three placeholder entries are shown until the real items arrive.
        Raffle[] placeholders = new Raffle[3];
        Raffle placeholder1 = new Raffle();
        placeholder1.mock = true;
        placeholders[0] = placeholder1;
        Raffle placeholder2 = new Raffle();
        placeholder2.mock = true;
        placeholders[1] = placeholder2;
        Raffle placeholder3 = new Raffle();
        placeholder3.mock = true;
        placeholders[2] = placeholder3;
        this.items = kotlin.collections.CollectionsKt.listOf(placeholders);
    }

    public MyGiveawayViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
        int layoutId = viewType == this.placeholderViewType ? R.layout.item_my_giveaway_placeholder : R.layout.item_my_giveaway;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new MyGiveawayViewHolder(view, this.inviteCode);
    }
}
