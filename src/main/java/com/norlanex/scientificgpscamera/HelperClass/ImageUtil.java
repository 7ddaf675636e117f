/*
 * Reads media rows from MediaStore's external Files collection and wraps each as an ImageModel
 * holding a content URI, display name and file path. Both list methods match a folder pattern
 * against the relative path on Android Q and later, and against the DATA file path before that,
 * with the newest rows first. The remaining helpers rotate a bitmap, render a view into a bitmap
 * and convert dp to pixels.
 */
package com.norlanex.scientificgpscamera.HelperClass;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.norlanex.scientificgpscamera.Model.ImageModel;

import java.util.ArrayList;

public class ImageUtil {

    /**
     * Same folder filter, columns and order as getAllImages, but only videos, plus a log of the
     * counts.
     */
    public static ArrayList<ImageModel> getAllVideos(Context context) {
        ArrayList<ImageModel> videolist = new ArrayList<>();
        // RELATIVE_PATH is only a MediaStore column from Android Q on; older versions match the
        // full path in DATA instead, and the % wildcards let the pattern match anywhere in either
        // column.
        String selection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selection = MediaStore.Images.Media.RELATIVE_PATH + " LIKE ?";
        } else {
            selection = MediaStore.Images.Media.DATA + " LIKE ?";
        }
        // The second placeholder takes the video media-type constant, turned into text so it can
        // sit in selectionArgs.
        selection += " AND " + MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?";
        String[] selectionArgs = new String[]{"%DCIM/Angle cam%", String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};

        try {
            String[] projection = null;
            String order = MediaStore.Images.Media.DATE_ADDED + " DESC";
            // Queries the generic Files collection, and each row's id is appended to the Video
            // URI. Newest items come first.
            Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, order);
            Log.e("TAG", "videolist   ,,getAllImages: "+cursor.getCount() );
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing; the
            // catch below handles only that exception and returns whatever rows were gathered
            // before it.
            int imageIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int imageNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);

            while (cursor.moveToNext()) {
                long id = cursor.getLong(imageIdColumn);
                String name = cursor.getString(imageNameColumn);
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                videolist.add(new ImageModel(contentUri, name, path));
            }
            cursor.close();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        Log.e("TAG", "videolist   ,,videolist   : "+videolist.size() );
        return videolist;
    }

    /**
     * No MEDIA_TYPE filter here, so every row under the folder pattern is returned, and each id is
     * appended to the Images content URI.
     */
    public static ArrayList<ImageModel> getAllImages(Context context) {
        ArrayList<ImageModel> imagelist = new ArrayList<>();
        String selection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selection = MediaStore.Images.Media.RELATIVE_PATH + " LIKE ?";
        } else {
            selection = MediaStore.Images.Media.DATA + " LIKE ?";
        }
        String[] selectionArgs = new String[]{"%DCIM/Angle cam%"};

        try {
            String[] projection = null;
            String order = MediaStore.Images.Media.DATE_ADDED + " DESC";
            // A null projection returns all columns, which is why DATA can be read inside the loop
            // even though it is not named in advance.
            Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, order);
            int imageIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int imageNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);

            while (cursor.moveToNext()) {
                long id = cursor.getLong(imageIdColumn);
                String name = cursor.getString(imageNameColumn);
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                imagelist.add(new ImageModel(contentUri, name, path));
            }
            cursor.close();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return imagelist;
    }

    /**
     * createBitmap returns a new bitmap whose size is the rotated bounds, so a 200x100 bitmap
     * turned 90 degrees becomes 100x200. Passing true turns on filtering for a smoother result,
     * and the source bitmap is left unchanged.
     */
    public static Bitmap getRotatedBitmap(Bitmap bitmap, int angle){
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap loadBitmapFromView(View v)
    {
        // The size comes from the layout params, so they must hold positive pixel sizes;
        // MATCH_PARENT or WRAP_CONTENT are negative, and createBitmap rejects them.
        Bitmap b = Bitmap.createBitmap(v.getLayoutParams().width, v.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // The view is laid out again at its current bounds before it is drawn into the bitmap.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }


    public static int dp2px(float dp) {
        // Multiplies by the system display density and adds 0.5 before truncating, which rounds to
        // the nearest pixel; for example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }


}
