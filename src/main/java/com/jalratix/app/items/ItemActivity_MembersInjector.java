/*
 * Dagger members injector that copies one value from each of three providers into the matching
 * fields of an ItemActivity. The providers are stored at construction and read on every
 * injectMembers call, so whether the activity gets a shared or a fresh instance depends on how
 * each provider is scoped.
 */
package com.jalratix.app.items;

import com.jalratix.app.invite.UserManager;
import com.jalratix.app.util.AppnextAdLoader;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills ItemActivity's picasso, userManager and appnextAdLoader fields from the three providers.
 */
public final class ItemActivity_MembersInjector implements MembersInjector<ItemActivity> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AppnextAdLoader> appnextAdLoaderProvider;

  public ItemActivity_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AppnextAdLoader> appnextAdLoaderProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // here and fails later on get().
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert appnextAdLoaderProvider != null;
    this.appnextAdLoaderProvider = appnextAdLoaderProvider;
  }

  @Override
  public void injectMembers(ItemActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() happens at injection time, not at construction, in the same order as the
    // constructor arguments.
    instance.picasso = picassoProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.appnextAdLoader = appnextAdLoaderProvider.get();
  }

  /**
   * Arguments must follow the constructor's order: Picasso, UserManager, then AppnextAdLoader.
   */
  public static MembersInjector<ItemActivity> create(
      Provider<Picasso> picassoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AppnextAdLoader> appnextAdLoaderProvider) {
    return new ItemActivity_MembersInjector(picassoProvider, userManagerProvider, appnextAdLoaderProvider);
  }
}
