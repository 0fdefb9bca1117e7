/*
 * Helpers that give main-screen tests a signed-in session and a hosted page. signIn injects a bare
 * ItemsFragment from the application's component, then logs in through its apiService and stores
 * the profile and user values in its userManager, so pages built afterwards share that session.
 * host adds a page to a themed FragmentActivity, and pull fires a SwipeRefreshLayout's listener
 * without a gesture.
 */
package com.jalratix.app.items;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import com.jalratix.app.JalratixApplication;
import com.rbxdev.jalratix.R;
import java.lang.reflect.Field;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Signs a seed user in as ValidateActivity and UserFragment do, and hosts a main-screen page as the pager does. */
public final class Pages {
    private Pages() {
    }

    /** The returned fragment only carries the app's shared instances. */
    public static ItemsFragment signIn(String email) {
        ItemsFragment app = new ItemsFragment();
        ((JalratixApplication) RuntimeEnvironment.getApplication()).getComponent().injectItemsFragment(app);
        app.userManager.setProfile(app.apiService.login("token", email, "push", 10, null, null, "device", "FR").toBlocking().first());
        app.userManager.setOffers(app.apiService.getUserValues().toBlocking().first());
        return app;
    }

    public static FragmentActivity host(Fragment page, boolean visible) {
        // The page is added hidden and only then given its real hint, so the change reaches a page
        // that is already attached, as when a pager swipes to it.
        page.setUserVisibleHint(false);
        FragmentActivity activity = host(page);
        page.setUserVisibleHint(visible);
        return activity;
    }

    /** Adds the page as it is, as a pager adds its first page that it has already made visible. */
    public static FragmentActivity host(Fragment page) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so layouts inflate against AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        // commitNow runs the transaction before returning, so the page's views exist when the
        // caller reads them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return activity;
    }

    public static void pull(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        // The listener is private to SwipeRefreshLayout, so reflection is the only way to reach
        // it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
