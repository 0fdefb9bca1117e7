package com.jalratix.app;

import com.squareup.picasso.Picasso;
import java.io.IOException;
import java.lang.reflect.Field;
import stubserver.LocalServer;

/**
 * Robolectric uses "Test" + the manifest's application class when it exists. Picasso's singleton
 * outlives each test's Application inside a reused sandbox, so it is cleared before the app's own
 * onCreate installs it again. The API server replacement starts afresh before the app is built.
 */
public class TestJalratixApplication extends JalratixApplication {
    @Override
    public void onCreate() {
        try {
            LocalServer.restart();
            Field field = Picasso.class.getDeclaredField("singleton");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException | IOException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
