/*
 * A Dialog whose only state is three public service fields, apiService, picasso and rxBus, which
 * ProfileDialogMembersInjector fills in.
 */
package com.jalratix.app.invite;

import android.app.Dialog;

import com.jalratix.app.api.ApiService;
import com.jalratix.app.util.EventBus;
import com.squareup.picasso.Picasso;

public final class ProfileDialog extends Dialog {

    public ApiService apiService;

    public Picasso picasso;

    public EventBus rxBus;

    protected ProfileDialog() {
        super(null);
    }
}
