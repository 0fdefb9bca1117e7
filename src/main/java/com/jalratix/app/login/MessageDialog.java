/*
 * Shows a themed dialog holding a text area and an icon glyph drawn with an icon font. Callers set
 * the body as plain text or HTML and pick the icon through setState, using the codes from
 * getSuccessState and getInfoState or from the same methods on Companion. The constructor must run
 * first, because it inflates the layout that every later findViewById call depends on and loads
 * the font into the icon view.
 */
package com.jalratix.app.login;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.jalratix.app.ResourceIds;
import com.jalratix.app.util.TypefaceLoader;
import com.rbxdev.jalratix.R;

public final class MessageDialog extends Dialog {
    public static final Companion Companion = new Companion(null);
    /**
     * State codes that setState compares against. A code that is none of 0, 2 or 3 leaves the icon
     * as it was, so passing 1 changes nothing.
     */
    private static final int STATE_DEFAULT = 1;
    private static final int STATE_SUCCESS = 0;
    private static int STATE_HIDDEN = 2;
    private static int STATE_INFO = 3;

    public MessageDialog(Context context) {
        super(context, R.style.DialogTheme);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The layout has to be set before the icon lookup below; otherwise findViewById returns
        // null and the setTypeface call throws.
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(ResourceIds.Ids.fix_icon)).setTypeface(TypefaceLoader.loadTypeface(getContext(), "fontawesome-webfont.ttf"));
    }

    public static final int getSuccessState() {
        return STATE_SUCCESS;
    }

    public static final int getInfoState() {
        return STATE_INFO;
    }

    // Success shows a green check, info a white info sign, hidden removes the icon.
    public final void setState(int state) {
        // Each visible branch sets the glyph and picks a color resource, and the shared last line
        // applies that color. For example, state 0 gives the ok glyph in green.
        TextView textView;
        Resources resources;
        int colorRes;
        if (state == STATE_SUCCESS) {
            ((TextView) findViewById(ResourceIds.Ids.fix_icon)).setText(R.string.fa_ok);
            textView = (TextView) findViewById(ResourceIds.Ids.fix_icon);
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            resources = context.getResources();
            colorRes = R.color.green;
        } else if (state == STATE_HIDDEN) {
            ((TextView) findViewById(ResourceIds.Ids.fix_icon)).setVisibility(View.GONE);
            // A later success or info call only sets text and color, so the icon stays hidden.
            return;
        } else if (state == STATE_INFO) {
            ((TextView) findViewById(ResourceIds.Ids.fix_icon)).setText(R.string.fa_info);
            textView = (TextView) findViewById(ResourceIds.Ids.fix_icon);
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            resources = context.getResources();
            colorRes = R.color.white;
        } else {
            // Codes with no branch, including 1, return without touching the icon.
            return;
        }
        // Only the success and info branches reach this line, because the hidden branch and
        // unknown codes return early.
        textView.setTextColor(resources.getColor(colorRes));
    }

    /**
     * Replaces the body with the string as given, with no HTML parsing; a later setText or setHtml
     * call overwrites it.
     */
    public final void setText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        ((TextView) findViewById(ResourceIds.Ids.text)).setText(text);
    }

    /**
     * Parses the string as HTML and turns on link movement so links in the text respond to taps.
     * The movement method stays set even if setText is called afterwards.
     */
    public final void setHtml(String html) {
        Intrinsics.checkParameterIsNotNull(html, "html");
        ((TextView) findViewById(ResourceIds.Ids.text)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(ResourceIds.Ids.text)).setText(Html.fromHtml(html));
    }

    /**
     * Static-style access to the state codes through MessageDialog.Companion; each method forwards
     * to the matching static getter.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker argument; the outer class builds its single instance by passing null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getSuccessState() {
            return MessageDialog.getSuccessState();
        }

        public final int getInfoState() {
            return MessageDialog.getInfoState();
        }
    }
}
