package com.norlanex.scientificgpscamera.HelperClass;

import androidx.exifinterface.media.ExifInterface;

public class ExifUtil {

    /**
     * The tag's value, or null when absent. Callers read text tags (make, model), so it is the string.
     */
    public static Object getCastValue(ExifInterface exif, String tag) {
        return exif.getAttribute(tag);
    }
}
