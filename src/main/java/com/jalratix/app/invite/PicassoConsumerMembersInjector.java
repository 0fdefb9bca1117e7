/*
 * Field injector for PicassoConsumer. The provider given to create or to the constructor is stored
 * once and never replaced. Each injectMembers call writes the provider's current result into the
 * public field, so injecting the same object twice just overwrites the field.
 */
package com.jalratix.app.invite;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the picasso field of a PicassoConsumer, asking the provider anew on each injection.
 */
public final class PicassoConsumerMembersInjector implements MembersInjector<PicassoConsumer> {
  private final Provider<Picasso> picasso;

  public PicassoConsumerMembersInjector(Provider<Picasso> picasso) {
    // Checked only when assertions are enabled.
    assert picasso != null;
    this.picasso = picasso;
  }

  public static MembersInjector<PicassoConsumer> create(Provider<Picasso> picasso) {
    return new PicassoConsumerMembersInjector(picasso);
  }

  @Override
  public void injectMembers(PicassoConsumer instance) {
    // A null target is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = this.picasso.get();
  }
}
