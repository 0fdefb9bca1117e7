package com.jalratix.app.invite;

/**
 * Target of AppComponent.injectInviteView; it has no injected fields.
 */
public class InviteView {
}
