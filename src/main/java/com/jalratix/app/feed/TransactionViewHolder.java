/*
 * Fills one full transaction row from a TransactionUser: icon fonts, the user and item names, an
 * elapsed-time label, the user's photo with a border and the item image. Both images go through
 * Picasso, and only the photo request sits in a try block whose exceptions are dropped so the row
 * keeps binding. Each view is found again through findViewById on itemView, so the inflated layout
 * must contain every id used here.
 */
package com.jalratix.app.feed;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalratix.app.ResourceIds.Ids;
import com.jalratix.app.extensions.ExtensionsKt;
import com.jalratix.app.util.BorderTransformation;
import com.jalratix.app.util.DensityUtils;
import com.jalratix.app.util.TimeFormat;
import com.jalratix.app.util.TypefaceLoader;
import com.rbxdev.jalratix.R;
import com.squareup.picasso.RequestCreator;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public TransactionViewHolder(View view) {
        super(view);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
    }

    public final void bind(TransactionUser transactionUser) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(transactionUser, "transactionUser");
        View view = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // The context comes from itemView and is reused below for the typeface, the strings and
        // the image loads.
        Context context = view.getContext();
        view = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        TextView textView = (TextView) view.findViewById(Ids.userIcon);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.userIcon");
        textView.setTypeface(TypefaceLoader.loadTypeface(context, "fontawesome-webfont.ttf"));
        view = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        textView = (TextView) view.findViewById(Ids.userName);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.userName");
        textView.setText(transactionUser.getName());
        view = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        textView = (TextView) view.findViewById(Ids.itemName);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.itemName");
        textView.setText(transactionUser.getItemName());
        view = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        textView = (TextView) view.findViewById(Ids.calendarIcon);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.calendarIcon");
        ExtensionsKt.applyIconFont(textView);
        StringBuilder stringBuilder = new StringBuilder();
        // Passes the age in milliseconds, the current clock minus the stored time, to
        // formatMinutes and appends the localized suffix; a row stamped 300000 ms ago passes
        // 300000.
        stringBuilder.append(TimeFormat.formatMinutes(System.currentTimeMillis() - transactionUser.getTime()));
        stringBuilder.append(context.getString(R.string.min_ago));
        // view still holds itemView from the earlier lookup, so the date label is found in the
        // same row.
        textView = (TextView) view.findViewById(Ids.date);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.date");
        textView.setText(stringBuilder.toString());
        try {
            RequestCreator request = com.squareup.picasso.Picasso.with(context).load(transactionUser.getPhoto());
            int borderWidth = DensityUtils.dpToPx(0.0f, context);
            if (context == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            request = request.transform(new BorderTransformation(borderWidth, android.support.v4.content.ContextCompat.getColor(context, R.color.white)));
            View view2 = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
            // The target is cast to AppCompatImageView, so the userPhoto view must be that type or
            // a subclass, or the ClassCastException lands in the catch below.
            request.into((AppCompatImageView) view2.findViewById(Ids.userPhoto));
        } catch (Exception e) {
            // A failed photo load leaves the default image in place
        }
        view = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // Loaded with no transformation and outside the try block, so any exception this request
        // raises propagates out of bind.
        RequestCreator itemRequest = com.squareup.picasso.Picasso.with(view.getContext()).load(transactionUser.getItemImage());
        View view3 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
        itemRequest.into((ImageView) view3.findViewById(Ids.itemImage));
    }
}
