// Stand-in for the device's shared storage: the public folders (DCIM, ...) lie in the external
// storage root, as on a phone, where the media provider also writes its files; and a stored
// image is read back as the image it holds.
package com.norlanex.scientificgpscamera.device;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

@Implements(Environment.class)
public class ShadowDeviceStorage extends ShadowEnvironment {

    @Implementation
    protected static File getExternalStoragePublicDirectory(String type) {
        File dir = new File(getExternalStorageDirectory(), type);
        dir.mkdirs();
        return dir;
    }

    @Implements(MediaStore.Images.Media.class)
    public static class Images {

        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }
}
