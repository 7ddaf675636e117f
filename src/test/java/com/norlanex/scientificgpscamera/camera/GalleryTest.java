/*
 * Checks the camera screen's gallery thumbnail and its tap action against media records placed in
 * Robolectric's MediaStore under DCIM/Angle cam. record() inserts a row and then writes DATE_ADDED
 * with a separate update. capture() also writes a JPEG at the row's DATA path, so the thumbnail
 * has a real file to decode. The widths 20 and 40 tell which capture became the thumbnail. Each
 * screen is built after its records exist, so it reads them during startup, or on resume in video
 * mode.
 */
package com.norlanex.scientificgpscamera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlanex.scientificgpscamera.Activity.MainActivity;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.support.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** The thumbnail shows the newest capture in DCIM/Angle cam and a tap opens it; with none, a tap says so. */
    @Test
    public void thumbnailShowsAndOpensTheLastCapture() throws Exception {
        Application app = Device.installed();

        // With nothing recorded yet, a tap shows a snackbar and starts no activity.
        MainActivity empty = start();
        empty.findViewById(R.id.rl_gallery).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TextView message = empty.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.No_image_available), message.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // DATE_ADDED is in seconds, hence the division by 1000; Image_1 is 60 s older than
        // Image_2.
        long now = System.currentTimeMillis() / 1000;
        capture(app.getContentResolver(), "Image_1.jpg", now - 60, 20);
        Uri newest = capture(app.getContentResolver(), "Image_2.jpg", now, 40);
        MainActivity camera = start();
        ImageView gallery = camera.findViewById(R.id.img_gallery);
        Bitmap thumbnail = ((BitmapDrawable) gallery.getDrawable()).getBitmap();
        // A width of 40 shows that Image_2, the newer record, was picked over Image_1, which is 20
        // wide.
        assertEquals(40, thumbnail.getWidth());

        camera.findViewById(R.id.rl_gallery).performClick();
        // Polls up to 50 times, sleeping 100 ms of real time and idling 100 ms of looper time on
        // each pass, about 5 s in all. The real sleeps allow for work done off the main thread.
        Intent opened = null;
        for (int i = 0; i < 50 && opened == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            opened = shadowOf(app).getNextStartedActivity();
        }
        // The tap opens the newest record's Uri with the REVIEW action.
        assertEquals("com.android.camera.action.REVIEW", opened.getAction());
        assertEquals(newest, opened.getData());
    }

    /** In video mode the thumbnail is the newest video's, never a newer photo's. */
    @Test
    public void videoModeThumbnailIsNotAPhoto() throws Exception {
        Application app = Device.installed();
        long now = System.currentTimeMillis() / 1000;
        // The video is a minute older than the photo, so a thumbnail chosen by date across both
        // kinds would be the photo.
        record(app.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Video_1.mp4", "video/mp4", now - 60);
        capture(app.getContentResolver(), "Image_1.jpg", now, 40);

        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Switches to video mode; pause and resume then make the screen reload its thumbnail in
        // that mode.
        screen.get().findViewById(R.id.txt_videos).performClick();
        screen.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The media store here makes no video frames, so nothing is shown rather than the photo.
        assertNull(((BitmapDrawable) ((ImageView) screen.get().findViewById(R.id.img_gallery)).getDrawable()).getBitmap());
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /** What a capture leaves: a media record in DCIM/Angle cam and the JPEG at its path. */
    private static Uri capture(ContentResolver resolver, String name, long dateAdded, int width) throws Exception {
        // The media store fills the DATA column with a file path for the new row; the JPEG is
        // written there.
        Uri uri = record(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/jpeg", dateAdded);
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            // The folder under the path may not exist yet, so it is created before writing.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A 30-pixel-high blank bitmap, stored as JPEG at quality 90; only its width is
                // checked later.
                Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return uri;
    }

    /** A media record in DCIM/Angle cam, added at the given time. */
    private static Uri record(ContentResolver resolver, Uri collection, String name, String mimeType, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Angle cam");
        // The insert uses only name, type and relative path; the date is written by the update
        // below, in seconds.
        Uri uri = resolver.insert(collection, values);
        ContentValues date = new ContentValues();
        date.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        resolver.update(uri, date, null, null);
        return uri;
    }
}
