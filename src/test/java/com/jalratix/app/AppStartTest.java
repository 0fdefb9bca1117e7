/*
 * Starts the app as a launcher would. It checks the Application class, resolves the manifest's
 * launch intent, builds that activity by class name and waits until the sign-in content replaces
 * the progress view. It then collects the visible texts and writes a screenshot through Screens
 * before checking the consent texts and controls.
 */
package com.jalratix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import com.jalratix.app.login.LoginActivity;
import com.rbxdev.jalratix.R;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The README's start: the app's Application, then the launcher activity the manifest names. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherShowsTheSignInScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric substitutes TestJalratixApplication, a subclass, so instanceof holds.
        assertTrue(app instanceof JalratixApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // Builds the activity from the intent's class name rather than naming LoginActivity, so
        // the test follows whatever the manifest declares.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The progress view hides only after background work, which waitFor lets run while it
        // idles the main looper.
        Screens.waitFor(() -> activity.findViewById(R.id.signInContent).isShown()
                && !activity.findViewById(R.id.progressContent).isShown());

        View root = activity.getWindow().getDecorView();
        List<String> texts = Screens.visibleTexts(root);
        // The NATIVE graphics mode on this class lets draw produce real pixels for the screenshot.
        File png = Screens.writePng(root, "launcher");
        System.out.println("Screen " + activity.getClass().getSimpleName() + " shows: " + texts);
        System.out.println("Screenshot: " + png.getAbsolutePath());
        assertTrue(texts.toString(), texts.contains("I accept Privacy Policy") && texts.contains("I accept Terms and Conditions"));
        assertTrue(activity.findViewById(R.id.signInButton).isShown());
        assertTrue(activity.findViewById(R.id.privacyPolicyCheckBox).isShown());
        assertTrue(activity.findViewById(R.id.termsCheckBox).isShown());
    }
}
