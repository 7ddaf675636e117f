/*
 * Walks the permission screen that the camera screen opens when permissions are missing.
 * permissionScreen starts MainActivity, takes the first started intent that names a component, and
 * builds PermissionActivity from it. answer() plays the system dialog: it pauses the screen,
 * grants the permissions when asked to, hands the result to the activity, then resumes. toggle()
 * reads which drawable resource a toggle image was made from, so on and off are compared by
 * resource id.
 */
package com.norlanex.scientificgpscamera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.norlanex.scientificgpscamera.Activity.MainActivity;
import com.norlanex.scientificgpscamera.Activity.PermissionActivity;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.support.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    /** Missing permissions send the camera screen to the permission screen; each toggle asks, a grant turns it on, Next goes back. */
    @Test
    public void eachToggleAsksAndNextReturnsToTheCamera() throws Exception {
        Application app = Device.settings();
        ActivityController<PermissionActivity> controller = permissionScreen(app);
        PermissionActivity screen = controller.get();
        // Each pair is the row to tap and the image showing its state: camera, location, audio,
        // then storage. Next is checked only after all four are granted.
        int[][] rows = {{R.id.comCamera, R.id.btnCamera}, {R.id.conLocation, R.id.btnLocation},
                {R.id.conAudio, R.id.btnAudio}, {R.id.conStorage, R.id.btnStorage}};
        for (int[] row : rows) {
            assertEquals(R.drawable.toggle_off, toggle(screen, row[1]));
            screen.findViewById(row[0]).performClick();
            answer(controller, PackageManager.PERMISSION_GRANTED);
            assertEquals(R.drawable.toggle_on, toggle(screen, row[1]));
        }
        View next = screen.findViewById(R.id.btnNext);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        // Next starts the camera screen and finishes the permission screen.
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), camera.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** A second denial of the same permission offers the app's settings page. */
    @Test
    public void secondDenialOffersTheSettings() throws Exception {
        Application app = Device.settings();
        ActivityController<PermissionActivity> controller = permissionScreen(app);
        PermissionActivity screen = controller.get();
        screen.findViewById(R.id.comCamera).performClick();
        // A first denial shows no alert, and the toggle stays off.
        answer(controller, PackageManager.PERMISSION_DENIED);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(R.drawable.toggle_off, toggle(screen, R.id.btnCamera));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(R.id.comCamera).performClick();
        answer(controller, PackageManager.PERMISSION_DENIED);
        // A second denial of the camera permission shows an alert, whose positive button opens the
        // app's details page in system settings.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        shadowOf(app).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /** The camera screen started without permissions (CameraView's own request aside), then the screen it sends the user to. */
    private static ActivityController<PermissionActivity> permissionScreen(Application app) {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent ask = shadowOf(app).getNextStartedActivity();
        // Intents with no component are skipped, so the first explicit intent is the one checked.
        while (ask.getComponent() == null) {
            ask = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        // Cleared so that later reads see only what the permission screen starts.
        shadowOf(app).clearNextStartedActivities();
        // The permission screen is built from the intent the camera screen sent, extras included.
        return Robolectric.buildActivity(PermissionActivity.class, ask).setup();
    }

    /**
     * Android's part: the permission dialog pauses the screen, the user answers, the answer comes
     * back as the activity result that requestPermissions waits for, the screen resumes.
     */
    private static void answer(ActivityController<PermissionActivity> controller, int result) {
        PermissionActivity screen = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        controller.pause();
        // Granting in the shadow application makes later permission checks report granted, as a
        // real grant would.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Every requested permission gets the same result.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Results dispatched under the "@android:requestPermissions:" prefix are routed by
        // Activity to onRequestPermissionsResult with the names and results from the extras.
        shadowOf(screen).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
        controller.resume();
    }

    private static int toggle(PermissionActivity screen, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, matched against
        // R.drawable.toggle_on or toggle_off.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
