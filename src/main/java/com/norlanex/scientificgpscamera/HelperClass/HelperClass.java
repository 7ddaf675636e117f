package com.norlanex.scientificgpscamera.HelperClass;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class HelperClass {
    public static boolean IS_ADS = false;
    /**
     * Level markers, made once by AccelerometerDrawer.
     */
    public static Bitmap centrebitmap, centrebitmap_yellow;

    /**
     * Draws a drawable resource into a new bitmap at its intrinsic size (24dp for a sizeless shape).
     */
    public static Bitmap convertDrawableToImage(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : ImageUtil.dp2px(24);
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : ImageUtil.dp2px(24);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * True when the package is installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
