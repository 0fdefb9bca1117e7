/*
 * Wraps a bitmap into share content holding one photo, and can draw an invite card bitmap for that
 * purpose. The card is built inside Observable.fromCallable, so nothing is drawn until a
 * subscriber arrives. Drawing runs on whichever scheduler the caller subscribes on.
 */
package com.jalratix.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Builds the photo content that FacebookShareDialog shares.
 */
public class SharePhotoFactory {
    public static SharePhotoContent createSharePhoto(Context context, Bitmap bitmap) {
        SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
        return new SharePhotoContent.Builder().addPhoto(photo).build();
    }

    // An image carrying the invite code (and the giveaway id when there is one).
    public static Observable<SharePhotoContent> createInviteSharePhotoObservable(final Context context, final String inviteCode, final long giveawayId) {
        return Observable.fromCallable(new Callable<SharePhotoContent>() {
            @Override
            public SharePhotoContent call() {
                Bitmap bitmap = Bitmap.createBitmap(1200, 630, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(72);
                paint.setTextAlign(Paint.Align.CENTER);
                // String.valueOf turns a null code into the text "null" instead of throwing. The
                // text is centred at x 600 of the 1200-wide canvas.
                canvas.drawText(String.valueOf(inviteCode), 600, 300, paint);
                if (giveawayId != 0) {
                    canvas.drawText("#" + giveawayId, 600, 420, paint);
                }
                return createSharePhoto(context, bitmap);
            }
        });
    }
}
