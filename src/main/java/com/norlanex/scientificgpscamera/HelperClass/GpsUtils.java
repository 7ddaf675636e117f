package com.norlanex.scientificgpscamera.HelperClass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class GpsUtils {
    private final Context context;

    public GpsUtils(Context context) {
        this.context = context;
    }

    /**
     * Reports true when the GPS provider is on; otherwise opens the location settings (result
     * GPS_REQUEST when called from an Activity) and reports false.
     */
    public void turnGPSOn(onGpsListener listener) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled && context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), AppConstants.GPS_REQUEST);
        }
        if (listener != null) {
            listener.gpsStatus(enabled);
        }
    }

    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }
}
