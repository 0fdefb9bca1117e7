/*
 * Holds one exchange record read from JSON through Gson's @Expose and @SerializedName mapping, and
 * turns its numeric status into a label, a longer message and a color resource for display. The
 * three status lookups test the STATE_ constants as an if-else chain, and any value that matches
 * none of their branches falls to the last one, which uses the refund resources. The Companion
 * object carries no state and no methods of its own here.
 */
package com.jalratix.app.api.rewards;

import android.content.Context;

import com.jalratix.app.invite.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rbxdev.jalratix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Exchange implements Serializable {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    private static int STATE_FINISHED = 1;

    private static int STATE_CANCELED = 2;

    private static int STATE_REFUND = 3;

    /**
     * Left without an initializer, so pending is status 0, which is also the value status keeps
     * when the JSON has no status field.
     */
    private static int STATE_PENDING;

    /**
     * Checked only by getStatusText; getStatusMessage and getStatusColor treat 4 like any other
     * unlisted value and return the refund resources.
     */
    private static  int STATE_SUSPICIOUS = 4;

    @Expose
    @SerializedName(value = "id")
    private long id;

    /**
     * User and item start as empty objects, so their getters return non-null values when the JSON
     * omits them.
     */
    @Expose
    @SerializedName(value = "user")
    private User user = new User();

    @Expose
    @SerializedName(value = "item")
    private Item item = new Item();

    @Expose
    @SerializedName(value = "date")
    private long date;

    /**
     * Compared against the STATE_ constants; 0, 1, 2 and 4 have their own labels, while 3 and any
     * other value get the refund label.
     */
    @Expose
    @SerializedName(value = "status")
    private int status;

    @Expose
    @SerializedName(value = "cost")
    private long cost;

    /**
     * Read only by the canceled branch of getStatusMessage; if the JSON omitted it, the
     * concatenation there appends the text "null".
     */
    @Expose
    @SerializedName(value = "message")
    private String message;

    @Expose
    @SerializedName(value = "url")
    private String url = "";

    public final long getId() {
        return this.id;
    }

    public final String getStatusText(Context context) {
        // Rejects a null context with an exception before any resource lookup.
        Intrinsics.checkNotNullParameter(context, "context");
        String text = "";
        if (this.status == STATE_PENDING) {
           text = context.getString(R.string.state_pending);
           Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.state_pending)");
        } else if (this.status == STATE_FINISHED) {
            text = context.getString(R.string.state_finished);
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.state_finished)");
        } else if (this.status == STATE_CANCELED) {
            text = context.getString(R.string.state_canceled);
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.state_canceled)");
        } else if (this.status == STATE_SUSPICIOUS) {
            text = context.getString(R.string.state_suspicious);
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.state_suspicious)");
        } else {
            text = context.getString(R.string.state_refund);
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.state_refund)");
        }

        return text;
    }

    public final long getCost() {
        return this.cost;
    }

    public final String getStatusMessage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String text ="";
       if (this.status == STATE_PENDING) {
          text =context.getString(R.string.exchange_dialog_item_info);
      } else if (this.status == STATE_FINISHED) {
           text =context.getString(R.string.exchange_state_finished);
       } else if (this.status == STATE_CANCELED) {
           String canceledText = context.getString(R.string.exchange_state_canceled);
           // Joins the canceled text and the server message with a newline, so the reason shows on
           // its own line below the fixed text.
           text = canceledText + "\n" + this.message;
       } else {
           text =context.getString(R.string.exchange_state_refund);
       }

        return text;
    }

    public final Item getItem() {
        return this.item;
    }

    public final long getDate() {
        return this.date;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Returns a color resource id rather than an ARGB value, so it still has to be resolved
     * through a Context to get a color.
     */
    public final int getStatusColor() {
        int color = R.color.state_pending;
        if (this.status == STATE_PENDING) {
            color = R.color.state_pending;
        } else if (this.status == STATE_FINISHED) {
            color = R.color.state_finished;
        } else if (this.status == STATE_CANCELED) {
            color = R.color.state_canceled;
        } else {
            color = R.color.state_refund;
        }

        return color;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
