/*
 * Drives back handling on the camera and stamp screens, and the launch-count rating dialog, under
 * Robolectric. Outcomes are read through shadows: the latest dialog, whether an activity is
 * finishing, started intents and values stored by SP. Each test starts from Device.installed() and
 * builds fresh activities. start() lets one second of main-looper time pass after setup, so work
 * the screen posts with a delay has run before the checks. On the camera screen, back goes through
 * dispatchKeyEvent as a down and up pair. On the stamp screen, onBackPressed is called directly.
 */
package com.norlanex.scientificgpscamera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.norlanex.scientificgpscamera.Activity.MainActivity;
import com.norlanex.scientificgpscamera.Activity.StampPreviewActivity;
import com.norlanex.scientificgpscamera.HelperClass.AppConstants;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.support.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /** Online, with remote config's exit_native_ads_1 status "1": back opens the exit dialog with its ad slot; No stays, Yes closes. */
    @Test
    public void backOpensTheExitDialog() throws Exception {
        Device.installed();
        MainActivity camera = start();
        back(camera);
        // The dialog is taken as the latest one shown, so any dialog opened after the exit dialog
        // would take its place here.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertNotNull(exit.findViewById(R.id.ad_frame));

        // No must dismiss without finishing the screen; the looper is idled so posted dismiss work
        // runs before the checks.
        exit.findViewById(R.id.btn_no).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(exit.isShowing());
        assertFalse(camera.isFinishing());

        // The assertion uses the earlier reference, so the second back shows that same dialog
        // instance again.
        back(camera);
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btn_yes).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(camera.isFinishing());
    }

    /** Offline there is no exit dialog: back asks for a second press, which closes only within 2 s. */
    @Test
    public void offlineBackNeedsASecondPressWithinTwoSeconds() throws Exception {
        Application app = Device.installed();
        MainActivity camera = start();
        // The network is removed only after startup, so it is the back press that sees no
        // connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        back(camera);
        ShadowLooper.idleMainLooper();
        // The hint is looked up by the Material snackbar's text id inside the activity's view
        // tree.
        TextView hint = camera.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.press_once_again), hint.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());

        // The first press was at t=0. A press at t=2.1 s is past its window, so it counts as a new
        // first press and must not close. The next press at t=3.6 s is 1.5 s later and closes.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        back(camera);
        assertFalse(camera.isFinishing());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        back(camera);
        assertTrue(camera.isFinishing());
    }

    /** Back on the stamp screen: the first two presses close it, the third waits on the interstitial (no fill) and then closes. */
    @Test
    public void everyThirdBackTriesAnInterstitial() throws Exception {
        Application app = Device.installed();
        // Each pass builds a new stamp screen while the three_times_Ads count in SP carries over.
        // After presses 1, 2 and 3 it holds 1, 2 and then 3 % 3 = 0.
        for (int press = 1; press <= 3; press++) {
            StampPreviewActivity screen = Robolectric.buildActivity(StampPreviewActivity.class).setup().get();
            screen.onBackPressed();
            assertEquals(press % 3, SP.getInt(app, AppConstants.three_times_Ads, 0));
            if (press < 3) {
                assertTrue(screen.isFinishing());
                continue;
            }
            // On the third press the screen shows a progress dialog and stays open. Seven seconds
            // of looper time let the unfilled interstitial give up, and the screen then finishes
            // with the dialog gone.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            assertFalse(screen.isFinishing());
            ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
            assertTrue(screen.isFinishing());
            assertFalse(progress.isShowing());
        }
    }

    /** Each launch counts; the third shows the rate dialog, where five stars and Rate now open the store. */
    @Test
    public void thirdLaunchAsksForARating() throws Exception {
        Application app = Device.installed();
        // The first two launches only raise RATE_COUNT to 1 and then 2, with no dialog.
        for (int launch = 1; launch <= 2; launch++) {
            start();
            assertEquals(launch, SP.getInt(app, AppConstants.RATE_COUNT, 0));
            assertNull(ShadowDialog.getLatestDialog());
        }
        start();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Tapping the fifth star also selects the first, as the check on star 1 shows.
        rate.findViewById(R.id.img_star5).performClick();
        assertTrue(rate.findViewById(R.id.img_star1).isSelected());
        // Intents started earlier are cleared, so the next one read comes from Rate now.
        shadowOf(app).clearNextStartedActivities();
        rate.findViewById(R.id.ll_rate_now).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(rate.isShowing());
    }

    /** Rate now waits for a star; one star only closes the dialog. */
    @Test
    public void oneStarOnlyClosesTheRateDialog() throws Exception {
        Application app = Device.installed();
        // Seeding RATE_COUNT at 2 makes the single start() below the third launch, so the rate
        // dialog shows at once.
        SP.putInt(app, AppConstants.RATE_COUNT, 2);
        start();
        Dialog rate = ShadowDialog.getLatestDialog();
        shadowOf(app).clearNextStartedActivities();
        // With no star chosen, Rate now leaves the dialog open.
        rate.findViewById(R.id.ll_rate_now).performClick();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.img_star1).performClick();
        // One star selects only itself, so star 2 stays unselected.
        assertFalse(rate.findViewById(R.id.img_star2).isSelected());
        rate.findViewById(R.id.ll_rate_now).performClick();
        assertFalse(rate.isShowing());
        // With one star the dialog closes without starting the store intent.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * setup() runs create, start and resume, then one second of looper time lets delayed startup
     * work finish.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /**
     * A full down and up pair, so handling tied to either event sees a complete press.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
