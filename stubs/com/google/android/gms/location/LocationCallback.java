// Stand-in for the Play services fused location provider, handing on to android.location.LocationManager.
package com.google.android.gms.location;

import android.location.LocationListener;

public abstract class LocationCallback {

    // The LocationManager listener registered for this callback, kept so any client can remove it.
    LocationListener listener;

    public void onLocationResult(LocationResult result) {
    }
}
