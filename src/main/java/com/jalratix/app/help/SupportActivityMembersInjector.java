package com.jalratix.app.help;

import com.jalratix.app.invite.OfferwallState;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets only offerState. Each injection asks the provider again, so whether activities share one
 * OfferwallState depends on that provider.
 */
public final class SupportActivityMembersInjector implements MembersInjector<SupportActivity> {
  private final Provider<OfferwallState> offerStateProvider;

  public SupportActivityMembersInjector(Provider<OfferwallState> offerStateProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at get() during
    // injection.
    assert offerStateProvider != null;
    this.offerStateProvider = offerStateProvider;
  }

  public static MembersInjector<SupportActivity> create(Provider<OfferwallState> offerStateProvider) {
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
