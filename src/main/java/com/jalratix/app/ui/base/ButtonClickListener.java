/*
 * Click listener that runs the stored ButtonConfig's action each time the view it is attached to
 * is clicked.
 */
package com.jalratix.app.ui.base;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
    final BaseToolbar.ButtonConfig config;

    ButtonClickListener(BaseToolbar.ButtonConfig config) {
        this.config = config;
    }

    @Override
    public final void onClick(View it) {
        this.config.getAction().invoke();
    }
}
