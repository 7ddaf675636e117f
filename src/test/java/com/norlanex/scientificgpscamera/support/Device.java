package com.norlanex.scientificgpscamera.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The device as the tests find it: what Android, not the app, sets up. */
public final class Device {

    private Device() {
    }

    /** The app's runtime permissions granted (as `adb install -g`) and the secure settings the app reads. */
    public static Application installed() throws PackageManager.NameNotFoundException {
        Application app = settings();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        return app;
    }

    /** Only the secure settings that a device holds ("0": mock locations off); no permission granted. */
    public static Application settings() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, "0");
        return app;
    }

    /** A fix from the GPS provider, delivered to the app's location listeners as Android does. */
    public static void fix(Application app, double latitude, double longitude, float accuracy, long elapsedRealtimeNanos) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setElapsedRealtimeNanos(elapsedRealtimeNanos);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
    }

    /** Android creates the manifest's providers at process start; Robolectric does not (robolectric#8461). */
    public static void providers(Application app) throws Exception {
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }
}
