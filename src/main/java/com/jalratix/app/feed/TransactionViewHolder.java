package com.jalratix.app.feed;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalratix.app.ResourceIds.Ids;
import com.jalratix.app.extensions.IconExtensions;
import com.jalratix.app.util.BorderTransformation;
import com.jalratix.app.util.DensityUtils;
import com.jalratix.app.util.TimeFormat;
import com.jalratix.app.util.TypefaceLoader;
import com.rbxdev.jalratix.R;
import com.squareup.a.x;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public TransactionViewHolder(View view) {
        super(view);
        c.d.b.g_2.b(view, "view");
    }

    public final void bind(TransactionUser transactionUser) {
        c.d.b.g_2.b(transactionUser, "transactionUser");
        View view = this.itemView;
        c.d.b.g_2.a(view, "itemView");
        Context context = view.getContext();
        view = this.itemView;
        c.d.b.g_2.a(view, "itemView");
        TextView textView = (TextView) view.findViewById(Ids.userIcon);
        c.d.b.g_2.a(textView, "itemView.userIcon");
        textView.setTypeface(TypefaceLoader.loadTypeface(context, "fontawesome-webfont.ttf"));
        view = this.itemView;
        c.d.b.g_2.a(view, "itemView");
        textView = (TextView) view.findViewById(Ids.userName);
        c.d.b.g_2.a(textView, "itemView.userName");
        textView.setText(transactionUser.getName());
        view = this.itemView;
        c.d.b.g_2.a(view, "itemView");
        textView = (TextView) view.findViewById(Ids.itemName);
        c.d.b.g_2.a(textView, "itemView.itemName");
        textView.setText(transactionUser.getItemName());
        view = this.itemView;
        c.d.b.g_2.a(view, "itemView");
        textView = (TextView) view.findViewById(Ids.calendarIcon);
        c.d.b.g_2.a(textView, "itemView.calendarIcon");
        IconExtensions.setupIcon(textView);
        StringBuilder stringBuilder = new StringBuilder();
        // Elapsed time is passed in milliseconds, so an entry stamped five minutes ago gives
        // 300000. The min_ago string is appended with no separator.
        stringBuilder.append(TimeFormat.formatMinutes(System.currentTimeMillis() - transactionUser.getTime()));
        stringBuilder.append(context.getString(R.string.min_ago));
        textView = (TextView) view.findViewById(Ids.date);
        c.d.b.g_2.a(textView, "itemView.date");
        textView.setText(stringBuilder.toString());
        try {
            // The photo URL goes to the loader as it is, with no fallback image. Exceptions from
            // building or starting this load are discarded below.
            x request = com.squareup.a.t.a(context).a(transactionUser.getPhoto());
            int borderWidth = DensityUtils.dpToPx(0.0f, context);
            if (context == null) {
                c.d.b.g_2.a();
            }
            request = request.a(new BorderTransformation(borderWidth, android.support.v4.a.b_2.c(context, R.color.white)));
            View view2 = this.itemView;
            c.d.b.g_2.a(view2, "itemView");
            request.a((AppCompatImageView) view2.findViewById(Ids.userPhoto));
        } catch (Exception e) {
            // A failed photo load leaves the default image in place
        }
        view = this.itemView;
        c.d.b.g_2.a(view, "itemView");
        // The item image load runs outside the try, so an exception here propagates to the adapter
        // and leaves this row partly bound.
        x itemRequest = com.squareup.a.t.a(view.getContext()).a(transactionUser.getItemImage());
        View view3 = this.itemView;
        c.d.b.g_2.a(view3, "itemView");
        itemRequest.a((ImageView) view3.findViewById(Ids.itemImage));
    }
}
