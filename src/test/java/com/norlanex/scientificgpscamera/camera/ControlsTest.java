/*
 * Exercises the settings popup and the other controls of MainActivity. Each test opens the screen,
 * changes controls through the most recently shown PopupWindow, and then usually restarts the
 * activity, checking that both the camera state and the labels come back from what was saved.
 * opened is the point of sync after anything that reopens the camera: it idles the looper, fetches
 * the activity and camera view again, and waits for camera options and a sized preview. The fields
 * a and camera are replaced on each call to opened, so views held from before it can be stale.
 */
package com.norlanex.scientificgpscamera.camera;

import static com.norlanex.scientificgpscamera.support.Clock.run;
import static com.norlanex.scientificgpscamera.support.Clock.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.scientificgpscamera.Activity.MainActivity;
import com.norlanex.scientificgpscamera.HelperClass.CustomView;
import com.norlanex.scientificgpscamera.HelperClass.ImageUtil;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.support.Device;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.TimeUnit;

/** The camera controls of the camera screen: each is saved and comes back when the screen does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlsTest {

    private Application app;
    /**
     * The controller of the current screen; restart replaces it, while pause and resume keep it.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity a;
    private CameraView camera;

    @Before
    public void setUp() throws Exception {
        // Each test gets a freshly installed app, so settings written before start are what the
        // screen reads when it opens.
        app = Device.installed();
    }

    @Test
    public void flashAndGridCycleAndComeBack() throws Exception {
        start();
        View pop = settings();
        // The first click shows Auto, and five clicks end on Auto, which the restart must restore
        // as Flash.AUTO.
        for (String label : new String[]{"Auto", "Torch", "On", "Off", "Auto"}) {
            click(pop, R.id.rl_flash);
            assertEquals(label, text(pop, R.id.txt_flash));
        }
        // Six clicks pass through OFF once and end on 4x4, restored as Grid.DRAW_4X4.
        for (String label : new String[]{"3x3", "4x4", "PHI", "OFF", "3x3", "4x4"}) {
            click(pop, R.id.rl_grid);
            assertEquals(label, text(pop, R.id.txt_grid));
        }
        restart();
        assertEquals(Flash.AUTO, camera.getFlash());
        assertEquals(Grid.DRAW_4X4, camera.getGrid());
        pop = settings();
        assertEquals("Auto", text(pop, R.id.txt_flash));
        assertEquals("4x4", text(pop, R.id.txt_grid));
    }

    @Test
    public void timerSoundAndFocusStepOnFromTheirSavedState() throws Exception {
        int[] rows = {R.id.rl_sec, R.id.rl_sound, R.id.rl_focus};
        start();
        // One click on each row: timer, sound and focus each step once from their initial values.
        click(settings(), rows);
        restart();
        assertFalse(camera.getPlaySounds());
        assertEquals(GestureAction.AUTO_FOCUS, camera.getGestureAction(Gesture.TAP));
        View pop = settings();
        assertEquals("3 sec", text(pop, R.id.txt_sec));
        assertEquals("Off", text(pop, R.id.txt_sound));
        assertEquals("Touch", text(pop, R.id.txt_focus));

        // A second click steps on from the restored values, to 5 sec, On and Auto, so each cycle
        // resumes from its saved state.
        click(pop, rows);
        assertEquals("5 sec", text(pop, R.id.txt_sec));
        assertEquals(5, SP.getInt(app, "TIMER_SEC", 0));
        assertEquals("On", text(pop, R.id.txt_sound));
        assertTrue(camera.getPlaySounds());
        assertEquals("Auto", text(pop, R.id.txt_focus));
        // Auto focus leaves taps with no action, while Touch maps a tap to AUTO_FOCUS.
        assertEquals(GestureAction.NONE, camera.getGestureAction(Gesture.TAP));
    }

    @Test
    public void overlaySwitchesHideAndShowAndComeBack() throws Exception {
        SP.putBool(app, "IS_SENSOR", true); // the splash found the level sensors
        // setting row, its switch, the overlay it drives (0: none), shown at first
        int[][] rows = {
                {R.id.rl_switch_central_point, R.id.switch_central_point, R.id.img_scr_center, 1},
                {R.id.rl_azimuth_top, R.id.switch_azimuth_top, R.id.rl_azimuthtop, 1},
                {R.id.rl_pitch_left, R.id.switch_pitch_left, R.id.ll_pitch_left, 1},
                {R.id.rl_switch_pitch_right, R.id.switch_pitch_right, R.id.ll_pitch_right, 1},
                {R.id.rl_switch_central_level, R.id.switch_central_level, R.id.rl_autolevel_xy, 0},
                {R.id.rl_mirror_front, R.id.switch_mirror_front, 0, 0},
        };
        start();
        View pop = settings();
        // Column 3 gives each switch's first state; one click per row inverts it.
        for (int[] row : rows) {
            assertEquals(row[3] == 1, ((Checkable) pop.findViewById(row[1])).isChecked());
            click(pop, row[0]);
        }
        restart();
        pop = settings();
        for (int[] row : rows) {
            // After the restart each switch shows the inverse, and each overlay follows: those
            // shown at first are GONE, and the central level row becomes VISIBLE.
            assertEquals(row[3] == 0, ((Checkable) pop.findViewById(row[1])).isChecked());
            if (row[2] != 0) {
                assertEquals(row[3] == 1 ? View.GONE : View.VISIBLE, a.findViewById(row[2]).getVisibility());
            }
        }
        // The mirror row has no overlay, so its saved flag is checked directly.
        assertTrue(SP.getBool(app, "MIRROR_FRONT", false));
    }

    @Test
    public void autoLevelBarsFollowTheTilt() throws Exception {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // Both sensors are added before start, so the screen can find them when it registers.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY));
        SP.putBool(app, "IS_SENSOR", true);
        SP.putBool(app, "DISP_CENTER_LEVEL", true);
        start();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_autolevel_xy).getVisibility());

        gravity(sensors, 0f, 9.81f, 0f); // held upright and level
        assertEquals(View.GONE, a.findViewById(R.id.vLeft).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.vRight).getVisibility());
        // (-1.70, 9.66) still has a magnitude of 9.81, and atan2(1.70, 9.66) is about 10°, which
        // is enough to show both bars.
        gravity(sensors, -1.70f, 9.66f, 0f); // turned 10° in its plane
        assertEquals(View.VISIBLE, a.findViewById(R.id.vLeft).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.vRight).getVisibility());
        gravity(sensors, 0f, 0f, 9.81f); // lying flat: the target level replaces the line
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_autolevel_z).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_autolevel_xy).getVisibility());
    }

    @Test
    public void orientationAndCentrePointSizeMenus() throws Exception {
        start();
        View pop = settings();
        click(pop, R.id.rl_central_point);
        // popup() now returns the size sub-menu, while pop still refers to the settings popup,
        // whose label is read next.
        click(popup(), R.id.rl_0_75);
        assertEquals("0.75x", text(pop, R.id.txt_centra_point_size));
        click(pop, R.id.rl_orientation_setting);
        click(popup(), R.id.rl_landscape);
        // Choosing landscape restarts the screen, so a and camera must be fetched again.
        opened(); // the screen starts again in the new orientation

        // The 0.75x setting is expected to give the centre image a width of 42 dp.
        assertEquals(ImageUtil.dp2px(42), a.findViewById(R.id.img_scr_center).getLayoutParams().width);
        pop = settings();
        assertEquals("Landscape", text(pop, R.id.txt_orientation_name));
        assertEquals("0.75x", text(pop, R.id.txt_centra_point_size));
        CustomView stamp = a.findViewById(R.id.customView);
        run(1100); // the stamp is redrawn each second, turned for a landscape photo
        // In landscape the stamp bitmap is turned, so its width matches the measured height of the
        // stamp view.
        assertEquals(stamp.getCustomview().getMeasuredHeight(), stamp.getBitmap().getWidth());
    }

    @Test
    public void pictureRatioListSwitchCameraKeepsARatioPerCamera() throws Exception {
        start();
        a.findViewById(R.id.rl_ratio).performClick();
        RecyclerView list = popup().findViewById(R.id.rcy_pop);
        // Lets the list lay out its rows before they are counted.
        run(200);
        String[] ratios = {"1:1  (1200 x 1200)", "3:4  (1200 x 1600)", "9:16  (720 x 1280)"};
        assertEquals(ratios.length, list.getChildCount());
        for (int i = 0; i < ratios.length; i++) {
            assertEquals(ratios[i], text(list.getChildAt(i), R.id.txt_rationame));
        }
        // Choosing 3:4 makes the preview height width * 4 / 3; a width of 1080 gives 1440.
        list.getChildAt(1).performClick();
        opened();
        int width = camera.getLayoutParams().width;
        assertEquals(width * 4 / 3, camera.getLayoutParams().height);

        a.findViewById(R.id.img_change_camera).performClick();
        opened();
        assertEquals(Facing.FRONT, camera.getFacing());
        assertEquals(width, camera.getLayoutParams().height); // the front camera's own ratio: 1:1

        // Pausing and resuming keeps the front camera; switching back restores the 3:4 ratio saved
        // for the back camera.
        screen.pause().resume(); // back from another screen
        opened();
        assertEquals(Facing.FRONT, camera.getFacing());
        a.findViewById(R.id.img_change_camera).performClick();
        opened();
        assertEquals(width * 4 / 3, camera.getLayoutParams().height);
    }

    private void start() throws Exception {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        opened();
    }

    private void restart() throws Exception {
        // The old activity is destroyed before a new one is built, so the new one starts only from
        // saved settings.
        screen.pause().stop().destroy();
        start();
    }

    /** Waits for the camera to open and the preview to take the chosen ratio. */
    private void opened() throws Exception {
        ShadowLooper.idleMainLooper();
        a = screen.get();
        camera = a.findViewById(R.id.camera);
        // At most 200 steps of 20 ms, 4 s of clock, before the assertion below fails.
        for (int i = 0; i < 200 && (camera.getCameraOptions() == null || camera.getLayoutParams().width <= 0); i++) {
            step(20);
        }
        assertNotNull(camera.getCameraOptions());
        // The further 1.2 s lets the stamp be drawn at least once before checks begin.
        run(1200);
    }

    private View settings() {
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS); // the control ignores taps within 600 ms
        a.findViewById(R.id.rl_setting).performClick();
        return popup();
    }

    private View popup() {
        // The content view of the most recently shown popup; an earlier popup's view reference
        // stays usable.
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private static void click(View root, int... ids) {
        for (int id : ids) {
            // An id that is not under root gives null and fails with a NullPointerException.
            root.findViewById(id).performClick();
        }
    }

    /** The accelerometer and gravity sensors reading g along these device axes for a while. */
    private void gravity(SensorManager sensors, float x, float y, float z) throws Exception {
        // Sixty readings of each type go to the listeners before the clock steps 20 ms, so the
        // views are updated from this tilt alone.
        for (int i = 0; i < 60; i++) {
            for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GRAVITY}) {
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(sensors.getDefaultSensor(type)).setValues(new float[]{x, y, z}).build());
            }
        }
        step(20);
    }

    private static String text(View root, int id) {
        // The view must be a TextView or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
