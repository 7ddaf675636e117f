package com.norlanex.scientificgpscamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.View;

import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.support.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import elevation.ElevationServer;

/**
 * The start: does the host's part under Robolectric and no more. Android's part is to install the
 * app with its runtime permissions granted (as `adb install -g`), make the Application that the
 * manifest names and its providers, keep the device settings the app reads, and launch the activity
 * that answers MAIN/LAUNCHER; from there the app moves on through its own code. The device is
 * outdoors with a GPS fix (-Dfix=LAT,LON, else {@link #DEFAULT_FIX}), held upright with its
 * accelerometer and compass reading steadily; the elevation service is the stand-in on this machine.
 * Each screen it reaches is saved as target/screens/NN-Name.png.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dfix=LAT,LON]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Denver, Colorado. */
    static final String DEFAULT_FIX = "39.7392,-104.9903";

    private Application app;
    private SensorManager sensors;
    private Sensor accelerometer, compass;
    private double latitude, longitude;

    @Test
    public void start() throws Exception {
        app = Device.installed();
        Device.providers(app);
        ElevationServer elevation = ElevationServer.start(0);
        SP.putStr(app, "ELEVATION_API", elevation.baseUrl());
        String[] fix = System.getProperty("fix", DEFAULT_FIX).split(",");
        latitude = Double.parseDouble(fix[0].trim());
        longitude = Double.parseDouble(fix[1].trim());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);
        sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(compass = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));

        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int screen = 1; next != null && screen <= 8; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            second();
            second();
            save(activity, new File(dir, String.format("%02d-%s.png", screen, type.getSimpleName())));
            System.out.println("screen " + screen + ": " + type.getName());
            for (int second = 0; second < 15 && (next = shadowOf(app).getNextStartedActivity()) == null; second++) {
                second();
            }
        }
        elevation.stop();
    }

    /**
     * One second of the device: a GPS fix, and the accelerometer and compass every 20 ms (SENSOR_DELAY_GAME),
     * the phone upright and leaning back 10°, its camera facing 60° (ENE), in a field of 20 µT north and 40 µT down.
     */
    private void second() throws InterruptedException {
        Device.fix(app, latitude, longitude, 4f, SystemClock.elapsedRealtimeNanos());
        SensorEvent gravity = SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0f, 9.661f, 1.703f}).build();
        SensorEvent field = SensorEventBuilder.newBuilder().setSensor(compass).setValues(new float[]{-17.32f, -37.656f, -16.794f}).build();
        for (int i = 0; i < 50; i++) {
            shadowOf(sensors).sendSensorEventToListeners(gravity, accelerometer);
            shadowOf(sensors).sendSensorEventToListeners(field, compass);
            Thread.sleep(2); // real time for the app's network thread
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
