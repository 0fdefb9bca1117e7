/*
 * Toolbar view that inflates its own layout and is set up through a configuration function rather
 * than XML attributes. configure builds a ToolbarConfig with empty defaults, lets the caller's
 * function fill it, then writes the title into the title view and binds the left button.
 * ToolbarConfig.setLeftButton in turn builds a default ButtonConfig and lets a nested function
 * fill that. A left button is shown only when its icon is non-zero, which setBackAction ensures,
 * and clicks run the button's action through ButtonClickListener.
 */
package com.jalratix.app.ui.base;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.jalratix.app.ResourceIds;
import com.rbxdev.jalratix.R;

import java.util.HashMap;

public final class BaseToolbar extends ConstraintLayout {
    private HashMap viewCache;

    public BaseToolbar(Context context, AttributeSet attrs) {
        // Mask 4 marks only defStyleAttr as defaulted: 4 & 2 is 0 so attrs is kept, and 4 & 4 is 4
        // so defStyleAttr becomes 0.
        this(context, attrs, 0, 4, null);
    }

    public BaseToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // isInEditMode is true in a layout editor's preview, where inflation is skipped and the
        // child views are then absent.
        if (!this.isInEditMode()) {
            inflate(context, R.layout.base_toolbar, this);
        }
    }

    private final void bindLeftButton(ButtonConfig config) {
        // With no left button or an icon of 0, nothing is changed, so the icon view keeps the
        // visibility its layout gives it.
        if (config != null && config.getIcon() != 0) {
            AppCompatImageView toolbarLeftIcon = (AppCompatImageView) this.findCachedView(ResourceIds.Ids.toolbarLeftIcon);
            Intrinsics.checkExpressionValueIsNotNull(toolbarLeftIcon, "toolbarLeftIcon");
            toolbarLeftIcon.setVisibility(View.VISIBLE);

            ((AppCompatImageView) this.findCachedView(ResourceIds.Ids.toolbarLeftIcon)).setImageResource(config.getIcon());
            ((AppCompatImageView) this.findCachedView(ResourceIds.Ids.toolbarLeftIcon)).setOnClickListener(new ButtonClickListener(config));
        }
    }

    public final void configure(kotlin.jvm.functions.Function1<? super ToolbarConfig, Unit> function) {
        Intrinsics.checkParameterIsNotNull(function, "function");
        // Mask 7 applies all three defaults, giving an empty title and two null buttons. A
        // function that sets nothing therefore leaves an empty title and no left button.
        ToolbarConfig config = new ToolbarConfig(null, null, null, 7, null);
        function.invoke(config);

        TextView toolbarTitle = (TextView) this.findCachedView(ResourceIds.Ids.toolbarTitle);
        Intrinsics.checkExpressionValueIsNotNull(toolbarTitle, "toolbarTitle");
        // Read after the function has run, because setTitle stores its value only when invoked.
        toolbarTitle.setText(config.getTitle());

        this.bindLeftButton(config.getLeftButton());
    }

    /**
     * Same id-to-View cache as the activity's: found views are reused, while a null result is
     * looked up again on each call.
     */
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View v = (View) this.viewCache.get(resId);
        if (v == null) {
            v = findViewById(resId);
            this.viewCache.put(resId, v);
        }
        return v;
    }

    // Applies Kotlin default arguments for the parameters flagged in the mask.
    public BaseToolbar(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final class ButtonConfig {
        private int icon;
        private String text;
        private kotlin.jvm.functions.Function0<Unit> action;

        public final int getIcon() {
            return this.icon;
        }

        public final void setBackAction(kotlin.jvm.functions.Function0<Unit> action) {
            Intrinsics.checkParameterIsNotNull(action, "action");
            this.action = action;
            // Setting the icon here is what makes bindLeftButton show the button; a config whose
            // icon stays 0 is never shown.
            this.icon = R.drawable.ic_arrow_back;
        }

        public final kotlin.jvm.functions.Function0<Unit> getAction() {
            return this.action;
        }

        public ButtonConfig(int icon, String text, kotlin.jvm.functions.Function0<Unit> action) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            // Both checks reject null, so the masked constructor must substitute defaults before
            // reaching here.
            Intrinsics.checkParameterIsNotNull(action, "action");
            this.icon = icon;
            this.text = text;
            this.action = action;
        }

        // Applies Kotlin default arguments for the parameters flagged in the mask.
        public ButtonConfig(int icon, String string, kotlin.jvm.functions.Function0 action, int mask, DefaultConstructorMarker marker) {
            // Mask 7, as passed by the no-argument and ToolbarConfig paths, gives icon 0, empty
            // text and EmptyButtonAction.INSTANCE. getAction therefore never returns null on those
            // paths.
            this((mask & 1) != 0 ? 0 : icon, (mask & 2) != 0 ? "" : string,
                    (mask & 4) != 0 ? (kotlin.jvm.functions.Function0) EmptyButtonAction.INSTANCE : action);
        }

        public ButtonConfig() {
            this(0, null, null, 7, null);
        }

        @Override
        public boolean equals(Object other) {
            boolean result;
            if (this != other) {
                if (other instanceof BaseToolbar.ButtonConfig) {
                    BaseToolbar.ButtonConfig config = (BaseToolbar.ButtonConfig) other;
                    // Actions are compared with equals on the function objects, so configs built
                    // with separate action instances match only if those objects report equality.
                    if (this.icon == config.icon && Intrinsics.areEqual(text, config.text)
                            && Intrinsics.areEqual(this.action, config.action)) {
                        result = true;
                        return result;
                    }
                }

                result = false;
            } else {
                result = true;
            }

            return result;
        }

        @Override
        public int hashCode() {
            byte none = 0;
            int result = icon * 31;
            String textValue = text;
            // Combines as (icon * 31 + hash(text)) * 31 + hash(action), with nulls counting as 0;
            // for icon 2 and empty text that is 62 * 31 = 1922 plus the action's hash.
            result = (result + (textValue != null ? textValue.hashCode() : none)) * 31;
            kotlin.jvm.functions.Function0<Unit> actionValue = this.action;
            return result + (actionValue != null ? actionValue.hashCode() : none);
        }

        @Override
        public String toString() {
            return "ButtonConfig(icon=" + icon + ", text=" + text + ", action=" + this.action + ")";
        }
    }

    public static final class ToolbarConfig {
        private String title;
        private ButtonConfig leftButton;
        private ButtonConfig rightButton;

        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(kotlin.jvm.functions.Function0<String> title) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            // The supplier is invoked immediately and only its string is kept, so later changes
            // behind the supplier are not seen.
            this.title = title.invoke();
        }

        public final void setLeftButton(kotlin.jvm.functions.Function1<? super ButtonConfig, Unit> function) {
            Intrinsics.checkParameterIsNotNull(function, "leftButton");
            // Each call starts from a fresh default ButtonConfig and replaces any earlier left
            // button.
            ButtonConfig config = new ButtonConfig(0, null, null, 7, null);
            function.invoke(config);
            this.leftButton = config;
        }

        public final ButtonConfig getLeftButton() {
            return this.leftButton;
        }

        public ToolbarConfig(String title, ButtonConfig leftButton, ButtonConfig rightButton) {
            this.title = title;
            this.leftButton = leftButton;
            this.rightButton = rightButton;
        }

        // Applies Kotlin default arguments for the parameters flagged in the mask.
        public ToolbarConfig(String title, ButtonConfig leftButton, ButtonConfig rightButton, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? (ButtonConfig) null : leftButton,
                    (mask & 4) != 0 ? (ButtonConfig) null : rightButton);
        }

        @Override
        public boolean equals(Object other) {
            boolean result;
            if (this != other) {
                if (other instanceof BaseToolbar.ToolbarConfig) {
                    BaseToolbar.ToolbarConfig config = (BaseToolbar.ToolbarConfig) other;
                    if (Intrinsics.areEqual(title, config.title)
                            && Intrinsics.areEqual(leftButton, config.leftButton)
                            && Intrinsics.areEqual(rightButton, config.rightButton)) {
                        result = true;
                        return result;
                    }
                }

                result = false;
            } else {
                result = true;
            }

            return result;
        }

        @Override
        public int hashCode() {
            int rightHash = 0;
            String titleValue = title;
            // Combines as (hash(title) * 31 + hash(left)) * 31 + hash(right), with nulls counting
            // as 0; an empty title with no buttons hashes to 0.
            int result = ((titleValue != null ? titleValue.hashCode() : 0) * 31 + (leftButton != null ? leftButton.hashCode() : 0)) * 31;

            if (rightButton != null)
                rightHash = rightButton.hashCode();
            return result + rightHash;
        }

        @Override
        public String toString() {
            return "Config(title=" + title + ", leftButtonConfig=" + leftButton + ", rightButtonConfig=" + rightButton + ")";
        }

        public ToolbarConfig() {
            this(null, null, null, 7, null);
        }
    }
}
