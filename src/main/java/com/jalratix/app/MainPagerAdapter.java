/*
 * Maps pager positions 0 to 3 to the main screen's fragments. FragmentPagerAdapter calls getItem
 * only when its FragmentManager holds no fragment for that position, so a page that still exists
 * is reused rather than rebuilt.
 */
package com.jalratix.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalratix.app.earn.EarnFragment;
import com.jalratix.app.feed.FeedFragment;
import com.jalratix.app.invite.UserFragment;
import com.jalratix.app.items.ItemsFragment;

/**
 * The main screen's pages, in MainActivity's tab order: SKINS, PROFILE, COLLECT, FEED.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
  public MainPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return ItemsFragment.Companion.getInstance();
      case 1:
        return UserFragment.companion.getInstance();
      case 2:
        return EarnFragment.factory.get();
      // getCount caps positions at 3, so only position 3 reaches this branch and gets a new
      // FeedFragment.
      default:
        return new FeedFragment();
    }
  }

  @Override
  public int getCount() {
    return 4;
  }
}
