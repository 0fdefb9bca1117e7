package com.jalratix.app.help;

import com.jalratix.app.invite.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets only userManager. Each injection asks the provider again, so whether activities share one
 * UserManager depends on that provider.
 */
public final class SupportActivityMembersInjector implements MembersInjector<SupportActivity> {
  private final Provider<UserManager> userManagerProvider;

  public SupportActivityMembersInjector(Provider<UserManager> userManagerProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at get() during
    // injection.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SupportActivity> create(Provider<UserManager> userManagerProvider) {
    return new SupportActivityMembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = this.userManagerProvider.get();
  }
}
