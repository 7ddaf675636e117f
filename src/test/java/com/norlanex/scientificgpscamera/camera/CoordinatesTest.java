package com.norlanex.scientificgpscamera.camera;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.norlanex.scientificgpscamera.Activity.MainActivity;
import com.norlanex.scientificgpscamera.HelperClass.CustomView;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.support.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import elevation.ElevationServer;

/** The six coordinate formats of the stamp (setting TYPE_GPS_COORDINATE), against values worked out by hand. */
@RunWith(RobolectricTestRunner.class)
public class CoordinatesTest {

    // New Delhi (28.6139, 77.2090) and Manaus (-3.1190, -60.0217): latitude and longitude as shown.
    private static final String[][] FORMATS = {
            {"28°36'50.04\" N", "77°12'32.4\" E", "3°7'8.4\" S", "60°1'18.12\" W"}, // 1 DMS
            {"28.6139°", "77.209°", "-3.119°", "-60.0217°"}, // 2 decimal degrees
            {"28.6139N", "77.209E", "3.119S", "60.0217W"}, // 3 decimal degrees, hemisphere letter
            {"2836.834N", "7712.54E", "307.14S", "6001.302W"}, // 4 DDMM.mmm
            {"283650.04N", "771232.4E", "30708.4S", "600118.12W"}, // 5 DDMMSS.ss
    };
    // 6 UTM: zone and band, easting, northing (southern ones from 10 000 km); the reference series
    // gives 715980.29 E 3167204.82 N and 831071.82 E 9654784.86 N, the app's own within 1 cm.
    private static final String[] UTM = {"43R  715980.29 E, 3167204.8 N", "20M  831071.82 W, 9654784.87 S"};

    private Application app;
    private long fixNanos;

    @Test
    public void eachFormatShowsTheHandWorkedValues() throws Exception {
        app = Device.installed();
        ElevationServer server = ElevationServer.start(0);
        SP.putStr(app, "ELEVATION_API", server.baseUrl());
        try {
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int type = 1; type <= 6; type++) {
                SP.putInt(app, "TYPE_GPS_COORDINATE", type);
                for (int place = 0; place < 2; place++) {
                    fix(place == 0 ? 28.6139 : -3.1190, place == 0 ? 77.2090 : -60.0217);
                    if (type < 6) {
                        assertEquals("Latitude : " + FORMATS[type - 1][2 * place], text(a, R.id.txt_latt).trim());
                        assertEquals("Longitude : " + FORMATS[type - 1][2 * place + 1],
                                text(a, R.id.txt_long).replaceFirst(": +", ": ").trim());
                    } else {
                        assertEquals(UTM[place], text(a, R.id.txt_UTM));
                        assertEquals(View.GONE, stamp(a).findViewById(R.id.txt_latt).getVisibility());
                    }
                }
            }
        } finally {
            server.stop();
        }
    }

    /** A GPS fix, 10 s (the app's update interval) after the one before. */
    private void fix(double lat, double lon) {
        Device.fix(app, lat, lon, 5f, fixNanos += 10_000_000_000L);
        ShadowLooper.idleMainLooper();
    }

    private static View stamp(MainActivity a) {
        return ((CustomView) a.findViewById(R.id.customView)).getCustomview();
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) stamp(a).findViewById(id)).getText().toString();
    }
}
