/*
 * The public field stays null until an injector has run on the object.
 */
package com.jalratix.app.invite;

import com.squareup.picasso.Picasso;

/**
 * Holds the Picasso instance that PicassoConsumerMembersInjector sets.
 */
public class PicassoConsumer {
    public Picasso picasso;
}
