// Stand-in for the device's shared storage: the public folders (DCIM, ...) lie in the external
// storage root, as on a phone, where the media provider also writes its files, under the record's
// display name while that name is free; the media scanner answers a file's image record; and a
// stored image is read back, and thumbnailed, as the image it holds.
package com.norlanex.scientificgpscamera.device;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Size;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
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

    @Implements(ContentResolver.class)
    public static class Records extends ShadowContentResolver {

        @Implementation
        protected Uri insert(Uri uri, ContentValues values) {
            Uri record = super.insert(uri, values);
            if (record == null || !MediaStore.AUTHORITY.equals(uri.getAuthority())) return record;
            ContentProvider media = getProvider(uri);
            try (Cursor c = media.query(record, new String[]{MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
                c.moveToFirst();
                File file = new File(new File(c.getString(0)).getParent(), c.getString(1));
                if (!file.exists()) {
                    ContentValues path = new ContentValues();
                    path.put(MediaStore.MediaColumns.DATA, file.getPath());
                    media.update(record, path, null, null);
                }
            }
            return record;
        }

        /** The media store's thumbnail of a record: an image's own picture; this device makes no video frames. */
        @Implementation
        protected Bitmap loadThumbnail(Uri uri, Size size, CancellationSignal signal) throws IOException {
            try (InputStream in = openInputStream(uri)) {
                Bitmap picture = BitmapFactory.decodeStream(in);
                if (picture == null) throw new IOException("no thumbnail for " + uri);
                return picture;
            }
        }

        @Implementation
        protected Bundle call(String authority, String method, String arg, Bundle extras) {
            if (!MediaStore.AUTHORITY.equals(authority) || !"scan_file".equals(method)) {
                return super.call(Uri.parse("content://" + authority), method, arg, extras);
            }
            Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Bundle out = new Bundle();
            try (Cursor c = getProvider(images).query(images, new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + " = ?", new String[]{arg}, null)) {
                if (c.moveToFirst()) {
                    out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(images, c.getLong(0)));
                }
            }
            return out;
        }
    }
}
