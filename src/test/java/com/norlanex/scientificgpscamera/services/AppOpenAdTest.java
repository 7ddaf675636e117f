/*
 * Drives one activity through stop and restart while watching ProcessLifecycleOwner, so the whole
 * process leaves the foreground and enters it again. Entering the foreground is where the app-open
 * ad is asked for. Afterwards the test checks three things: no activity was started, no dialog
 * appeared, and the screen is not finishing.
 */
package com.norlanex.scientificgpscamera.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.norlanex.scientificgpscamera.Activity.PrivacyPolicyActivity;
import com.norlanex.scientificgpscamera.support.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    /** Back in the foreground the app-open ad is asked for; the stand-in has none, so the screen stays as it was. */
    @Test
    public void foregroundWithoutAdKeepsTheScreen() throws Exception {
        Application app = Device.installed();
        Device.providers(app);
        Lifecycle process = ProcessLifecycleOwner.get().getLifecycle();
        ActivityController<PrivacyPolicyActivity> screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        // ProcessLifecycleOwner delivers its state changes through the main looper, so the looper
        // must be idled before the RESUMED check.
        ShadowLooper.idleMainLooper();
        assertEquals(Lifecycle.State.RESUMED, process.getCurrentState());
        screen.pause().stop();
        // ProcessLifecycleOwner drops to CREATED only after a short delay that follows the last
        // activity stop; idling for one second lets that delayed step run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Lifecycle.State.CREATED, process.getCurrentState());

        // Restart, start, resume is the order Android uses when the user comes back to the task,
        // and it moves the process back to STARTED and RESUMED.
        screen.restart().start().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Lifecycle.State.RESUMED, process.getCurrentState());
        // Together these three checks show that coming back to the foreground left the screen
        // untouched.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(screen.get().isFinishing());
    }
}
