/*
 * Drives capture on MainActivity under Robolectric. start builds the activity, waits until the
 * preview has a width, and lets 1.2 s pass. Each test then triggers a capture and waits until the
 * expected number of .jpg files appears in DCIM/Angle cam. Photo pixels are compared with the
 * scene colour of ShadowCameraDevice, and the EXIF position with a fix fed in before the shot.
 * Time moves only through the Clock helpers and the main looper, so each wait below is in clock
 * time.
 */
package com.norlanex.scientificgpscamera.camera;

import static com.norlanex.scientificgpscamera.support.Clock.await;
import static com.norlanex.scientificgpscamera.support.Clock.run;
import static com.norlanex.scientificgpscamera.support.Clock.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import com.norlanex.scientificgpscamera.Activity.MainActivity;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.device.ShadowCameraDevice;
import com.norlanex.scientificgpscamera.support.Device;
import com.otaliastudios.cameraview.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** Photo and video capture on the camera screen, with the camera device stand-in of stubs/device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureTest {

    /**
     * The folder the saved photos are counted in; photos() keeps only .jpg names.
     */
    private final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Angle cam");
    private MainActivity activity;

    @Test
    public void shutterSavesStampedPhotoAndShowsItInGallery() throws Exception {
        SP.putStr(Device.settings(), "ELEVATION_API", "http://127.0.0.1:1"); // unreachable: no elevation
        start();
        // 10_000_000_000 ns is 10 s; the EXIF checks below expect these coordinates back to within
        // 1e-5 degrees.
        Device.fix(activity.getApplication(), -33.8688, 151.2093, 0f, 10_000_000_000L);
        // Runs the queued work, so the fix is delivered before the shutter is pressed.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.img_pic_vid_capture).performClick();
        await(() -> photos().length == 1);

        Bitmap photo = BitmapFactory.decodeFile(photos()[0].getPath());
        assertNotNull(photo);
        // The top centre must show the scene colour, while a point 10 px in from the bottom-left
        // corner must not, being drawn over, for example by the stamp.
        assertTrue(scene(photo.getPixel(photo.getWidth() / 2, 10)));
        assertFalse(scene(photo.getPixel(10, photo.getHeight() - 10)));
        Bitmap thumb = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_gallery)).getDrawable()).getBitmap();
        // The gallery thumbnail is expected to carry a bitmap as wide as the saved photo.
        assertEquals(photo.getWidth(), thumb.getWidth());
        double[] position = new ExifInterface(photos()[0].getPath()).getLatLong();
        assertEquals(-33.8688, position[0], 1e-5);
        assertEquals(151.2093, position[1], 1e-5);
    }

    @Test
    public void volumeKeysTakePhotos() throws Exception {
        start();
        // Both volume keys act as a shutter; the count is awaited after each press, so each key is
        // checked on its own.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        await(() -> photos().length == 1);
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        await(() -> photos().length == 2);
    }

    @Test
    public void threeSecondTimerHoldsTheShot() throws Exception {
        SP.putInt(Device.settings(), "TIMER_SEC", 3);
        start();
        activity.findViewById(R.id.img_pic_vid_capture).performClick();
        TextView count = activity.findViewById(R.id.txt_secnumber);
        assertEquals(View.VISIBLE, count.getVisibility());
        // At 2900 ms of the 3 s count, no file may exist yet; the 200 ms step then crosses 3000
        // ms.
        run(2900);
        assertEquals(0, photos().length);
        step(200);
        await(() -> photos().length == 1);
    }

    /** The snapshot encoder (EGL, MediaCodec) does not run under Robolectric: no video file is written here. */
    @Test
    public void recordRunsChronometerUntilStopped() throws Exception {
        start();
        activity.findViewById(R.id.txt_videos).performClick();
        // Gives the switch to video mode time to finish before the shutter is pressed.
        run(500);
        activity.findViewById(R.id.img_pic_vid_capture).performClick();
        CameraView camera = activity.findViewById(R.id.camera);
        await(camera::isTakingVideo);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_timer).getVisibility());
        // After 2.5 s of recording, the chronometer shows the whole seconds that have passed,
        // 00:02.
        run(2500);
        Chronometer chronometer = activity.findViewById(R.id.cm_timer);
        assertEquals("00:02", chronometer.getText().toString());

        activity.findViewById(R.id.img_pic_vid_capture).performClick();
        run(2000);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_timer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_photo_video).getVisibility());
        // The chronometer still reads 00:02 after a further 2 s, so it stopped when recording
        // stopped.
        assertEquals("00:02", chronometer.getText().toString());
    }

    /** Opens the camera screen; the user looks at the preview, with its stamp drawn, before shooting. */
    private void start() throws Exception {
        Device.installed();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CameraView camera = activity.findViewById(R.id.camera);
        // A width above zero means the preview has been sized for the chosen ratio.
        await(() -> camera.getLayoutParams().width > 0);
        run(1200);
    }

    private static boolean scene(int color) {
        // Each channel may differ by at most 7, which allows for loss from JPEG encoding.
        return Math.abs(Color.red(color) - Color.red(ShadowCameraDevice.SCENE)) < 8
                && Math.abs(Color.green(color) - Color.green(ShadowCameraDevice.SCENE)) < 8
                && Math.abs(Color.blue(color) - Color.blue(ShadowCameraDevice.SCENE)) < 8;
    }

    private File[] photos() {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".jpg"));
        // listFiles returns null when the folder does not exist yet, so that case counts as no
        // photos.
        return files == null ? new File[0] : files;
    }
}
