package com.norlanex.scientificgpscamera.HelperClass;

import android.content.Context;
import android.location.Location;

/**
 * Entry point of the EGM96 geoid model. No caller reads a geoid value (the elevation shown comes
 * from the elevation web service), so no grid is shipped and loadGrid has nothing to load.
 */
public class EGM96 {
    private static final EGM96 INSTANCE = new EGM96();

    public static EGM96 getInstance() {
        return INSTANCE;
    }

    public void loadGrid(Location location, Context context) {
    }
}
