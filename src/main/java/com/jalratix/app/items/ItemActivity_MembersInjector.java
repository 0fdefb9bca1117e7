package com.jalratix.app.items;

import com.jalratix.app.invite.UserManager;
import com.jalratix.app.util.AppnextAdLoader;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Providers are matched to fields by type, not by name: the UserManager goes into userManager
 * and the AppnextAdLoader into navigator.
 */
public final class ItemActivity_MembersInjector implements MembersInjector<ItemActivity> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AppnextAdLoader> navigatorProvider;

  public ItemActivity_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AppnextAdLoader> navigatorProvider) {
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ItemActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Arguments must follow the constructor's order: Picasso, UserManager, then AppnextAdLoader.
   */
  public static MembersInjector<ItemActivity> create(
      Provider<Picasso> picassoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AppnextAdLoader> navigatorProvider) {
    return new ItemActivity_MembersInjector(picassoProvider, userManagerProvider, navigatorProvider);
  }
}
