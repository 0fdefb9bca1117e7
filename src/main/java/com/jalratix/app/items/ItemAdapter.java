/*
 * Grid adapter that picks one of three row layouts per item: in-cart items get the mock layout,
 * hidden items the ad layout, and all others the normal layout. getItemViewType decides the type,
 * createHolder inflates the matching layout, and onBindViewHolder fills in name, price, image and
 * a click handler only for normal rows. A click opens ItemActivity through startFromFragment with
 * the owning fragment, the row's image view and the item. The context is taken from the owner
 * fragment once, at construction.
 */
package com.jalratix.app.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalratix.app.BaseFragment;
import com.jalratix.app.ResourceIds.Ids;
import com.jalratix.app.api.rewards.Item;
import com.jalratix.app.invite.UserManager;
import com.jalratix.app.util.AppnextAdLoader;
import com.rbxdev.jalratix.R;
import com.squareup.picasso.Picasso;

public final class ItemAdapter extends BaseItemAdapter {
    public Picasso picasso;
    public UserManager userManager;
    public AppnextAdLoader adLoader;

    private Context context;
    private BaseFragment owner;

    /**
     * Distinct view type codes; createHolder treats any code that is neither mock nor ad as
     * normal.
     */
    private int typeNormal = 0;
    private int typeAd = 1;
    private int typeMock = 2;

    public ItemAdapter(BaseFragment owner) {
        this.owner = owner;
        this.context = owner.getContext();
    }

    public int getMockLayout() {
        return R.layout.item_grid_list_mock;
    }

    public int getAdLayout() {
        return R.layout.item_grid_list_ad;
    }

    public int getItemLayout() {
        return R.layout.item_grid_list;
    }

    @Override
    public int getItemCount() {
        // A null list, which setItems(null) can leave behind, counts as zero rows.
        return this.getItems() != null ? this.getItems().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The cart check comes first, so an item that is both in the cart and hidden gets the mock
        // type.
        return this.getItems().get(position).isInCart() ? this.typeMock : (this.getItems().get(position).isHidden() ? this.typeAd : this.typeNormal);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final Item item = this.getItems().get(position);
        // Ad and mock rows show only their layout's fixed content; no item data is bound to them.
        if (this.getItemViewType(position) == this.typeNormal) {
            TextView textView = (TextView) holder.itemView.findViewById(Ids.skinName);
            textView.setText(item.getName());
            textView = (TextView) holder.itemView.findViewById(Ids.skinPrice);
            // A cost of 250 shows as "250 points".
            textView.setText(String.valueOf(item.getCost()) + " points");

            Picasso.with(this.context).load(item.getImageUrl())
                    .placeholder(R.drawable.skin_placeholder_empty)
                    .into((ImageView) holder.itemView.findViewById(Ids.skinImage));

            final View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ItemActivity.Companion.startFromFragment(owner, holder.itemView.findViewById(Ids.skinImage), item);
                }
            };

            // Holders are recycled, so the listener is reset on every bind to open the item bound
            // now, not an earlier one.
            holder.itemView.setOnClickListener(listener);
        }
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == this.typeMock) {
            layout = this.getMockLayout();
        } else if (viewType == this.typeAd) {
            layout = this.getAdLayout();
        } else {
            layout = this.getItemLayout();
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ItemViewHolder(v);
    }
}
