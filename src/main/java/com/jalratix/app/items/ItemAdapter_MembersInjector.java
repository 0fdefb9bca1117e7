/*
 * Dagger members injector that sets an ItemAdapter's picasso, userManager and adLoader fields,
 * pulling one value from each stored provider every time injectMembers runs.
 */
package com.jalratix.app.items;

import com.jalratix.app.invite.UserManager;
import com.jalratix.app.util.AppnextAdLoader;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills ItemAdapter's public picasso, userManager and adLoader fields from the three providers.
 */
public final class ItemAdapter_MembersInjector implements MembersInjector<ItemAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AppnextAdLoader> adLoaderProvider;

  public ItemAdapter_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AppnextAdLoader> adLoaderProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider passes here and fails
    // at injection.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert adLoaderProvider != null;
    this.adLoaderProvider = adLoaderProvider;
  }

  @Override
  public void injectMembers(ItemAdapter instance) {
    // A null target fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.adLoader = adLoaderProvider.get();
  }

  public static MembersInjector<ItemAdapter> create(
      Provider<Picasso> picassoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AppnextAdLoader> adLoaderProvider) {
    // Static factory taking the providers in the same Picasso, UserManager, AppnextAdLoader order
    // as the constructor.
    return new ItemAdapter_MembersInjector(picassoProvider, userManagerProvider, adLoaderProvider);
  }
}
