/*
 * Runs the camera screen against a local ElevationServer whose base URL is stored under
 * ELEVATION_API. Tests feed GPS fixes, sensor events, SP settings and taps on the stamp sheet,
 * then read the stamp's text views and row visibility through the CustomView. fix() spaces fixes
 * 10 s apart through fixNanos. Elevation arrives asynchronously, so awaitElevation polls
 * PREVIEW_ELEVATION until it ends with the expected unit. tearDown stops the server and resets the
 * static SplashActivity.isCompass.
 */
package com.norlanex.scientificgpscamera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.hardware.Sensor;
import android.view.View;
import android.widget.TextView;

import com.norlanex.scientificgpscamera.Activity.MainActivity;
import com.norlanex.scientificgpscamera.Activity.SplashActivity;
import com.norlanex.scientificgpscamera.HelperClass.CustomView;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.support.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import elevation.ElevationServer;

/** The stamp over the preview as the camera screen keeps it up to date. */
@RunWith(RobolectricTestRunner.class)
public class LiveStampTest {

    /**
     * Shared by setUp, the tests and the helpers. start() sets screen, so a test can pause, resume
     * or recreate the same activity.
     */
    private Application app;
    private ElevationServer server;
    private ActivityController<MainActivity> screen;
    /**
     * Timestamp of the last fix in nanoseconds, raised by 10 s per fix; it starts at 0 in each
     * test instance.
     */
    private long fixNanos;

    @Before
    public void setUp() throws Exception {
        app = Device.installed();
        server = ElevationServer.start(0);
        SP.putStr(app, "ELEVATION_API", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        // isCompass is static and would otherwise carry over to later tests in the same process.
        SplashActivity.isCompass = false;
    }

    @Test
    public void fixShowsPositionAccuracyAndElevationInMetresThenFeet() throws Exception {
        // Asks the server directly for the same point and keeps only the digits and points of the
        // reply, so the expected elevation comes from the server rather than being written into
        // the test.
        String answer = new String(new URL(server.baseUrl() + "/v1/elevation?latitude=28.6139&longitude=77.209").openStream().readAllBytes());
        double metres = Double.parseDouble(answer.replaceAll("[^0-9.]", ""));
        MainActivity a = start();

        fix(28.6139, 77.2090);
        awaitElevation(" m"); // the answer reaches the stamp without waiting for the next fix
        assertEquals("Latitude : 28.6139°", text(a, R.id.txt_latt));
        assertEquals("Longitude : 77.209°", text(a, R.id.txt_long));
        assertEquals("Accuracy : 5.00 m", text(a, R.id.txt_accuracyval));
        assertEquals(String.format("Elevation : %.2f m", metres), text(a, R.id.txt_elevation));

        // UNIT_TYPE 2 switches to feet, and a fresh fix makes the stamp redraw. Accuracy 5 m ×
        // 3.28 = 16.40 ft; elevation uses the same factor.
        SP.putInt(app, "UNIT_TYPE", 2);
        fix(28.6139, 77.2090);
        awaitElevation(" ft");
        assertEquals("Accuracy : 16.40 ft", text(a, R.id.txt_accuracyval));
        assertEquals(String.format("Elevation : %.2f ft", metres * 3.28), text(a, R.id.txt_elevation));
    }

    @Test
    public void sensorsShowAzimuthPitchAndRoll() {
        SP.putBool(app, "AZZIMUTH", true);
        SplashActivity.isCompass = true; // what the splash finds on a device with a compass
        MainActivity a = start();
        // Device pitched -30° and rolled 45°, its top heading 120°: gravity and the earth's field
        // (20 µT north, 40 µT down) in device axes.
        a.onSensorChanged(event(Sensor.TYPE_MAGNETIC_FIELD, 8.712f, -28.660f, -33.207f));
        // One field reading followed by 50 identical accelerometer readings; the expected angles
        // are for this steady input.
        for (int i = 0; i < 50; i++) {
            a.onSensorChanged(event(Sensor.TYPE_ACCELEROMETER, -6f, 4.89898f, 6f));
        }

        assertEquals("Azimuth : 120.0° SE", text(a, R.id.txt_azimuth2));
        assertEquals(View.VISIBLE, row(a, R.id.rl_main_azimuth));
        assertEquals("120.0° SE", ((TextView) a.findViewById(R.id.txt_compass)).getText().toString());
        // The stamp's pitch text carries pitch with roll in brackets, while the camera-side labels
        // show the two values apart.
        assertEquals("Pitch : 60.0°(45.00°)", text(a, R.id.txt_pitch));
        assertEquals("60.0°", ((TextView) a.findViewById(R.id.txt_pitch_camera_left)).getText().toString());
        assertEquals("45.00°", ((TextView) a.findViewById(R.id.txt_roll_camera_right)).getText().toString());

        screen.pause().resume(); // back from another screen; the stamp preview reads what the stamp shows
        assertEquals("Pitch : 60.0°(45.00°)", text(a, R.id.txt_pitch));
        // PREVIEW_PITCH holds the stamp's pitch text without its label.
        assertEquals("60.0°(45.00°)", SP.getStr(app, "PREVIEW_PITCH", null));
    }

    @Test
    public void dateAndTimeTickEachSecondAndTheNoteShows() throws Exception {
        SP.putBool(app, "NOTE", true);
        SP.putStr(app, "NOTE_VALUE", "Plot 7, north fence");
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        // The date is taken before start and compared with both the earlier and a later reading,
        // so a change of day during the test still passes.
        String before = day.format(new Date());
        MainActivity a = start();

        assertEquals("Note : Plot 7, north fence", text(a, R.id.txt_stamp_note));
        assertEquals(View.VISIBLE, row(a, R.id.rl_main_note));
        String date = text(a, R.id.txt_date);
        assertTrue(date, date.equals("Date : " + before) || date.equals("Date : " + day.format(new Date())));
        String time = text(a, R.id.txt_time);
        assertTrue(time, time.matches("Time : \\d\\d:\\d\\d:\\d\\d [AP]M"));
        // The clock follows real time, so each pass sleeps 100 ms of real time and idles 1 s of
        // looper time. It stops after 30 passes or once the time text changes.
        for (int i = 0; i < 30 && text(a, R.id.txt_time).equals(time); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertNotEquals(time, text(a, R.id.txt_time));
    }

    @Test
    public void stampSheetSwitchesShowAndHideRows() {
        MainActivity a = start();
        Dialog sheet = openSheet(a);
        // Each tap flips a row's switch; rl_select applies the choices and closes the sheet.
        sheet.findViewById(R.id.rl_lattitude).performClick(); // on by default
        sheet.findViewById(R.id.rl_note).performClick(); // off by default
        sheet.findViewById(R.id.rl_select).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(View.GONE, row(a, R.id.rl_main_latt));
        assertEquals(View.VISIBLE, row(a, R.id.rl_main_note));

        // Every field switched off: the stamp keeps date and time.
        sheet = openSheet(a);
        for (int id : new int[]{R.id.rl_longitude, R.id.rl_elevation, R.id.rl_accuracy, R.id.rl_pitch,
                R.id.rl_date, R.id.rl_time, R.id.rl_note}) {
            sheet.findViewById(id).performClick();
        }
        sheet.findViewById(R.id.rl_select).performClick();
        // Recreating the activity checks that the choices survive in a new instance, not just in
        // the current views.
        screen.recreate();
        a = screen.get();
        for (int id : new int[]{R.id.rl_main_latt, R.id.rl_main_long, R.id.rl_main_elevation,
                R.id.rl_main_accuracy, R.id.rl_main_pitch, R.id.rl_main_note}) {
            assertEquals(View.GONE, row(a, id));
        }
        assertEquals(View.VISIBLE, row(a, R.id.rl_mian_date));
        assertEquals(View.VISIBLE, row(a, R.id.rl_main_time));
    }

    private MainActivity start() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        return screen.get();
    }

    private Dialog openSheet(MainActivity a) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the control ignores taps within 600 ms
        a.findViewById(R.id.rl_stamp_visible_setting).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** A GPS fix, 10 s (the app's update interval) after the one before. */
    private void fix(double lat, double lon) {
        Device.fix(app, lat, lon, 5f, fixNanos += 10_000_000_000L);
        ShadowLooper.idleMainLooper();
    }

    private void awaitElevation(String unit) throws InterruptedException {
        // Waits at most 100 × 50 ms and stops early once the stored elevation ends with the unit.
        // It does not fail by itself; the assertions after it do.
        for (int i = 0; i < 100 && !SP.getStr(app, "PREVIEW_ELEVATION", "").endsWith(unit); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static android.hardware.SensorEvent event(int type, float... values) {
        // Builds an event from a shadow sensor of the given type, which is enough for
        // onSensorChanged to tell field readings from accelerometer readings.
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(values).build();
    }

    private static View stamp(MainActivity a) {
        return ((CustomView) a.findViewById(R.id.customView)).getCustomview();
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) stamp(a).findViewById(id)).getText().toString();
    }

    /**
     * Returns one stamp row's visibility, View.VISIBLE or View.GONE in these tests.
     */
    private static int row(MainActivity a, int id) {
        return stamp(a).findViewById(id).getVisibility();
    }
}
