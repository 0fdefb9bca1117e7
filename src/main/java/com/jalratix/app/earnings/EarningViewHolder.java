/*
 * Holds one row of the earnings list. bind copies a Reward's logo, name, formatted date and value
 * into that row's image and text views.
 */
package com.jalratix.app.earnings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalratix.app.ResourceIds;
import com.jalratix.app.api.rewards.Reward;
import com.jalratix.app.util.TimeFormat;

public final class EarningViewHolder extends RecyclerView.ViewHolder {
	private final Context context;

	public EarningViewHolder(final View itemView) {
		super(itemView);
		context = itemView.getContext();
	}

	public final void bind(final Reward earning) {
		// The child views are looked up by id on every bind rather than kept, so each rebind
		// repeats four findViewById calls.
		ImageView itemImage = (ImageView) itemView.findViewById(ResourceIds.Ids.itemImage);
		itemImage.setImageResource(earning.getLogoResId());
		TextView itemName = (TextView) itemView.findViewById(ResourceIds.Ids.itemName);
		itemName.setText(earning.getDisplayName());
		TextView itemDate = (TextView) itemView.findViewById(ResourceIds.Ids.itemDate);
		itemDate.setText(TimeFormat.formatDate(earning.getTime()));
		TextView itemValue = (TextView) itemView.findViewById(ResourceIds.Ids.itemValue);
		// A plus sign is put in front, so a value of 25 shows as "+25".
		itemValue.setText("+" + String.valueOf(earning.getValue()));
	}
}
