/*
 * Fills one full ranked-user row from an EarningUser and its adapter position. Binding sets icon
 * typefaces, a rank label built from the position, the name, a bordered avatar loaded through
 * Picasso, the point total as text and the trophy visibility. The avatar step sits inside a try
 * block, so a failure while building or starting the image request is printed and the remaining
 * fields are still set. Every call looks each view up again with findViewById on itemView, so the
 * inflated layout must contain all these ids.
 */
package com.jalratix.app.feed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalratix.app.ResourceIds.Ids;
import com.jalratix.app.util.BorderTransformation;
import com.jalratix.app.util.DensityUtils;
import com.jalratix.app.util.TypefaceLoader;
import com.rbxdev.jalratix.R;
import com.squareup.picasso.RequestCreator;

public final class EarningUserViewHolder extends RecyclerView.ViewHolder {
    public EarningUserViewHolder(View view) {
        super(view);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
    }

    /**
     * position is zero-based as the adapter passes it, and it drives both the rank label and the
     * trophy.
     */
    public final void bind(EarningUser earningUser, int position) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(earningUser, "earningUser");
        View view = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        Context context = view.getContext();
        view = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        TextView textView = (TextView) view.findViewById(Ids.trophyIcon);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.trophyIcon");
        // Reapplied on every bind for both icon labels, since the holder keeps no state of its own
        // between binds.
        textView.setTypeface(TypefaceLoader.loadTypeface(context, "fontawesome-webfont.ttf"));
        view = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        textView = (TextView) view.findViewById(Ids.randomWinnerPointsIcon);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.randomWinnerPointsIcon");
        textView.setTypeface(TypefaceLoader.loadTypeface(context, "fontawesome-webfont.ttf"));
        view = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // Builds the rank label: position 0 gives "#1 " followed by the localized place string,
        // and position 9 gives "#10 ".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("#");
        stringBuilder.append(position + 1);
        stringBuilder.append(" ");
        stringBuilder.append(context.getString(R.string.place));
        TextView textView2 = (TextView) view.findViewById(Ids.userPlace);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.userPlace");
        textView2.setText(stringBuilder.toString());
        view = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        textView = (TextView) view.findViewById(Ids.userName);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.userName");
        textView.setText(earningUser.getName());
        try {
            String photo = earningUser.getPhoto();
            RequestCreator request;
            // A null photo and an empty one both take the fallback branch, so an image is
            // requested in either case.
            if (photo != null && photo.length() > 0) {
                view = this.itemView;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                request = com.squareup.picasso.Picasso.with(view.getContext()).load(earningUser.getPhoto());
            } else {
                view = this.itemView;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                // Fallback avatar for users without a photo
                request = com.squareup.picasso.Picasso.with(view.getContext()).load("https://images.example/smile.png");
            }
            View view2 = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
            // The border width is 1 dp expressed in pixels for this view's density, paired below
            // with the accent color.
            int borderWidth = DensityUtils.dpToPx(1.0f, view2.getContext());
            View view3 = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
            int borderColor = view3.getResources().getColor(R.color.colorAccent);
            // Picasso applies the transformation to the loaded bitmap before it is shown in the
            // view.
            request = request.transform(new BorderTransformation(borderWidth, borderColor));
            View view4 = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
            // into starts the load asynchronously and sets the result on userImage when it
            // arrives.
            request.into((ImageView) view4.findViewById(Ids.userImage));
        } catch (Exception e) {
            // Errors are printed and binding carries on with the points and the trophy.
            e.printStackTrace();
        }
        view = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        stringBuilder = new StringBuilder();
        // Appending "" after the long turns the points into plain digits, e.g. 1500 becomes
        // "1500", with no grouping or unit.
        stringBuilder.append(earningUser.getPoints());
        stringBuilder.append("");
        TextView textView3 = (TextView) view.findViewById(Ids.earningValue);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.earningValue");
        textView3.setText(stringBuilder.toString());
        view = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        TextView textView4 = (TextView) view.findViewById(Ids.trophyIcon);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView4, "itemView.trophyIcon");
        // Only the first three places show a trophy
        textView4.setVisibility(position >= 3 ? View.GONE : View.VISIBLE);
    }
}
