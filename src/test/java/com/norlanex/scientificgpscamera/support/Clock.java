package com.norlanex.scientificgpscamera.support;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Time on the main looper while the camera's own threads work in real time. */
public final class Clock {

    private Clock() {
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            step(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            step(100);
        }
    }

    public static void step(long ms) throws InterruptedException {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Taps a view of the screen, lets a second pass and returns the latest dialog (the sheet it opened). */
    public static Dialog openSheet(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return ShadowDialog.getLatestDialog();
    }
}
