/*
 * Helpers shared by the screen tests. waitFor alternates idling the main looper with real sleeps
 * until a condition holds, visibleTexts walks a view tree depth first, and writePng draws a
 * laid-out view into a PNG under target/screenshots.
 */
package com.jalratix.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Waits for the app's background work, and reads or draws what a screen shows. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the condition holds; the app's Rx work runs on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // At most 1500 rounds, each 10 ms of looper clock plus a 10 ms real sleep, so about 15 s
        // of real time; the condition is tested before each round.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            // idleFor advances the paused looper's clock so delayed main-thread posts fire, while
            // the sleep gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever a background thread posted during the final sleep, before the
        // final check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * Depth first, a parent before its children and the children in order; a hidden view drops its
     * whole subtree, and empty texts are skipped.
     */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static File writePng(View root, String name) throws IOException {
        // The view must already be laid out, since createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs creates it on first use, and a
        // file of the same name is overwritten.
        File out = new File("target/screenshots", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
