package com.jalratix.app.help;

import com.jalratix.app.invite.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets only offerState. Each injection asks the provider again, so whether activities share one
 * UserManager depends on that provider.
 */
public final class SupportActivityMembersInjector implements MembersInjector<SupportActivity> {
  private final Provider<UserManager> offerStateProvider;

  public SupportActivityMembersInjector(Provider<UserManager> offerStateProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at get() during
    // injection.
    assert offerStateProvider != null;
    this.offerStateProvider = offerStateProvider;
  }

  public static MembersInjector<SupportActivity> create(Provider<UserManager> offerStateProvider) {
    return new SupportActivityMembersInjector(offerStateProvider);
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.offerState = this.offerStateProvider.get();
  }
}
