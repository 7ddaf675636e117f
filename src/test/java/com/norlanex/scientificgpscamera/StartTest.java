/*
 * Checks the launch path under Robolectric. launch starts the activity that the manifest marks as
 * MAIN/LAUNCHER, just as the launcher would. movesOnAfter then advances the main looper to 100 ms
 * before the expected delay and again to the delay itself, to show that the hand-off to
 * MainActivity falls inside that window and that the first screen finishes. One test covers a user
 * who is online and has not paid, and checks the version label; the other covers the purchased and
 * offline cases.
 */
package com.norlanex.scientificgpscamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.norlanex.scientificgpscamera.Activity.MainActivity;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.support.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The activity that answers MAIN/LAUNCHER, started as the launcher would. */
    private static Activity launch(Application app) throws Exception {
        // getLaunchIntentForPackage resolves MAIN/LAUNCHER from the installed manifest and returns
        // null if no activity answers it, which would fail at getComponent.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static void movesOnAfter(Application app, Activity splash, long wait) {
        // For wait 3000, no activity may start by 2900 ms but one must start by 3000 ms, so the
        // check pins the delay to that 100 ms window.
        ShadowLooper.idleMainLooper(wait - 100, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // getNextStartedActivity takes the recorded intent off the queue, so each call to
        // movesOnAfter sees only its own launch.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Online and unpaid: consent, an interstitial that gets no fill, then the camera screen after 7 s. */
    @Test
    public void launcherShowsSplashVersionThenCamera() throws Exception {
        Application app = Device.installed();
        Activity splash = launch(app);
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals(app.getString(R.string.version) + " " + versionName,
                ((TextView) splash.findViewById(R.id.txt_version)).getText().toString());
        movesOnAfter(app, splash, 7000);
    }

    /** Offline, or online with the purchase stored: no ad, the camera screen after 3 s. */
    @Test
    public void offlineOrPurchasedMovesOnAfterThreeSeconds() throws Exception {
        Application app = Device.installed();
        SP.putBool(app, "APP_PURCHASE", true);
        movesOnAfter(app, launch(app), 3000);

        // The purchase flag is cleared first, so the second launch exercises only the offline
        // path, on the same Application.
        SP.putBool(app, "APP_PURCHASE", false);
        // A null active network reports the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        movesOnAfter(app, launch(app), 3000);
    }
}
