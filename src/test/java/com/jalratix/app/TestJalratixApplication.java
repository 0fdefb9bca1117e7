/*
 * Resets static state by reflection, forcing each named static field to null before the app
 * starts. A reflective or I/O failure aborts the start as an AssertionError, and EarnFragment is
 * reset through its own setter instead.
 */
package com.jalratix.app;

import com.jalratix.app.earn.EarnFragment;
import com.jalratix.app.invite.UserFragment;
import com.jalratix.app.items.ItemsFragment;
import com.squareup.picasso.Picasso;
import hotchemi.android.rate.AppRate;
import java.io.IOException;
import java.lang.reflect.Field;
import stubserver.LocalServer;

/**
 * Robolectric uses "Test" + the manifest's application class when it exists. Each test is a new
 * process for the app, but a reused sandbox keeps static state: the Picasso and rating-prompt
 * singletons and the tabs kept once per process are cleared before the app's own onCreate. The API server replacement
 * starts afresh before the app is built.
 */
public class TestJalratixApplication extends JalratixApplication {
    @Override
    public void onCreate() {
        try {
            // Restarted first, so the server is fresh before anything the app creates calls it.
            LocalServer.restart();
            clear(Picasso.class, "singleton");
            clear(AppRate.class, "singleton");
            clear(UserFragment.class, "instance");
            clear(ItemsFragment.class, "value");
        } catch (ReflectiveOperationException | IOException e) {
            throw new AssertionError(e);
        }
        EarnFragment.setInstance(null);
        super.onCreate();
    }

    /**
     * The field must be declared by type itself, since getDeclaredField does not search
     * superclasses; a wrong name throws NoSuchFieldException.
     */
    private static void clear(Class<?> type, String staticField) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }
}
