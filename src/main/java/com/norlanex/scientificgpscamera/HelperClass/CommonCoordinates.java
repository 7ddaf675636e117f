/*
 * Turns a latitude/longitude pair into text for a UTM display in three steps. The zone comes from
 * longitude in 6-degree strips and the band letter from latitude in 8-degree rows. Easting and
 * northing then come from series worked in radians around the zone's central meridian. Values are
 * rounded to two decimals and built into strings; no state is kept between calls.
 */
package com.norlanex.scientificgpscamera.HelperClass;

import android.content.Context;

/**
 * Converts latitude and longitude in degrees (lon is the longitude) into UTM parts. Both methods
 * run the same calculation and differ only in the string returned, so a formula change must be
 * made in both.
 */
public class CommonCoordinates {

    // Returns the UTM zone, latitude band and easting, e.g. "43Q  500000.0 E"
    public static String getUtmZoneEasting(Double lat, Double lon, Context context) {
        // Returns null when the context is null, and the context is otherwise unused. A null lat
        // or lon throws on unboxing.
        String utmZoneEasting = null;
        if (context != null) {
            // Example: lon 72.87 gives 12.145 + 31 = 43.145, floored to zone 43; lon -3 gives
            // 30.5, which is zone 30.
            int zone = (int) Math.floor((lon / 6) + 31);
            int bandLetter;
            // The ints are character codes cast to char at the end: 67 is 'C' and 88 is 'X', and
            // 73 'I' and 79 'O' are skipped. Each test is strict, so a lat exactly on a boundary,
            // such as 0, falls into the band above ('N'). Every lat of 72 or more gets 'X'.
            if (lat < -72)
                bandLetter = 67;
            else if (lat < -64)
                bandLetter = 68;
            else if (lat < -56)
                bandLetter = 69;
            else if (lat < -48)
                bandLetter = 70;
            else if (lat < -40)
                bandLetter = 71;
            else if (lat < -32)
                bandLetter = 72;
            else if (lat < -24)
                bandLetter = 74;
            else if (lat < -16)
                bandLetter = 75;
            else if (lat < -8)
                bandLetter = 76;
            else if (lat < 0)
                bandLetter = 77;
            else if (lat < 8)
                bandLetter = 78;
            else if (lat < 16)
                bandLetter = 80;
            else if (lat < 24)
                bandLetter = 81;
            else if (lat < 32)
                bandLetter = 82;
            else if (lat < 40)
                bandLetter = 83;
            else if (lat < 48)
                bandLetter = 84;
            else if (lat < 56)
                bandLetter = 85;
            else if (lat < 64)
                bandLetter = 86;
            else if (lat < 72)
                bandLetter = 87;
            else
                bandLetter = 88;

            double l = lat * Math.PI / 180;
            double p = lon * Math.PI / 180;
            // central meridian of the zone
            double lm = ((zone * 6) - 183) * Math.PI / 180;

            // Equals cos(lat)·sin(lon − central meridian). It is 0 on the central meridian, which
            // makes the easting exactly 500000.0 there.
            double cosSin = Math.cos(l) * Math.sin(p - lm);
            // Half the log of (1+x)/(1−x) is the inverse hyperbolic tangent of cosSin, written out
            // by hand.
            double lnTerm = Math.log((cosSin + 1) / (1 - cosSin)) * 0.5;
            // cos²(lat) is reused by both the easting and the northing formulas.
            double cos2 = Math.pow(Math.cos(l), 2);

            // 500000 m false easting
            double Easting = Math.round((lnTerm * 0.9996 * 6.39959362E06
                    / Math.pow(Math.pow(0.0820944379, 2) * cos2 + 1, 0.5)
                    * (Math.pow(0.0820944379, 2) / 2 * Math.pow(lnTerm, 2) * cos2 / 3 + 1) + 500000) * 100) / 100.0;

            double sin2l = Math.sin(2 * l);
            double footTerm = l + sin2l / 2;
            double seriesTerm = footTerm * 3 + sin2l * cos2;
            // The first product depends on the offset from the central meridian and vanishes on
            // it. The second bracket depends on l alone, through footTerm and seriesTerm.
            double rawNorthing = (Math.atan(Math.tan(l) / Math.cos(p - lm)) - l) * 0.9996 * 6.399593625E06
                    / Math.sqrt(cos2 * 0.006739496742 + 1)
                    * (Math.pow(lnTerm, 2) * 0.003369748371 * cos2 + 1)
                    + (l - footTerm * 0.005054622556 + seriesTerm * 4.258201531e-05 / 4
                    - (seriesTerm * 5 / 4 + sin2l * cos2 * cos2) * 1.674057895e-07 / 3) * 6.3970337875500005E06;

            // bands south of the equator (up to 'M') get a 10000000 m false northing
            double Northing = Math.round((lat < 0 ? rawNorthing + 10000000 : rawNorthing) * 100) / 100.0;

            // Writes the northing to standard output; it is not part of this method's string.
            System.out.println("Northing" + Northing);

            // The leading "" makes + build a string from the int zone. The E/W letter follows the
            // sign of lon, with 0 counted as E. For lat 19.07 and lon 72.87 the prefix is "43Q  ".
            utmZoneEasting = "" + zone + (char) bandLetter + "  " + Easting + " " + (lon >= 0 ? 'E' : 'W');
        }
        return utmZoneEasting;
    }

    // Returns the UTM northing with the hemisphere, e.g. "2000000.0 N"
    public static String getUtmNorthing(Double lat, Double lon, Context context) {
        String utmNorthing = null;
        // Same rule as getUtmZoneEasting: a null context returns null.
        if (context != null) {
            // Zone and band are computed exactly as in getUtmZoneEasting.
            int zone = (int) Math.floor((lon / 6) + 31);
            int bandLetter;
            if (lat < -72)
                bandLetter = 67;
            else if (lat < -64)
                bandLetter = 68;
            else if (lat < -56)
                bandLetter = 69;
            else if (lat < -48)
                bandLetter = 70;
            else if (lat < -40)
                bandLetter = 71;
            else if (lat < -32)
                bandLetter = 72;
            else if (lat < -24)
                bandLetter = 74;
            else if (lat < -16)
                bandLetter = 75;
            else if (lat < -8)
                bandLetter = 76;
            else if (lat < 0)
                bandLetter = 77;
            else if (lat < 8)
                bandLetter = 78;
            else if (lat < 16)
                bandLetter = 80;
            else if (lat < 24)
                bandLetter = 81;
            else if (lat < 32)
                bandLetter = 82;
            else if (lat < 40)
                bandLetter = 83;
            else if (lat < 48)
                bandLetter = 84;
            else if (lat < 56)
                bandLetter = 85;
            else if (lat < 64)
                bandLetter = 86;
            else if (lat < 72)
                bandLetter = 87;
            else
                bandLetter = 88;

            double l = lat * Math.PI / 180;
            double p = lon * Math.PI / 180;
            // central meridian of the zone
            double lm = ((zone * 6) - 183) * Math.PI / 180;

            double cosSin = Math.cos(l) * Math.sin(p - lm);
            double lnTerm = Math.log((cosSin + 1) / (1 - cosSin)) * 0.5;
            double cos2 = Math.pow(Math.cos(l), 2);

            double Easting = Math.round((lnTerm * 0.9996 * 6.39959362E06
                    / Math.pow(Math.pow(0.0820944379, 2) * cos2 + 1, 0.5)
                    * (Math.pow(0.0820944379, 2) / 2 * Math.pow(lnTerm, 2) * cos2 / 3 + 1) + 500000) * 100) / 100.0;

            double sin2l = Math.sin(2 * l);
            double footTerm = l + sin2l / 2;
            double seriesTerm = footTerm * 3 + sin2l * cos2;
            // Example: lat 0 on the central meridian makes every term 0, so this method returns
            // "0.0 N".
            double rawNorthing = (Math.atan(Math.tan(l) / Math.cos(p - lm)) - l) * 0.9996 * 6.399593625E06
                    / Math.sqrt(cos2 * 0.006739496742 + 1)
                    * (Math.pow(lnTerm, 2) * 0.003369748371 * cos2 + 1)
                    + (l - footTerm * 0.005054622556 + seriesTerm * 4.258201531e-05 / 4
                    - (seriesTerm * 5 / 4 + sin2l * cos2 * cos2) * 1.674057895e-07 / 3) * 6.3970337875500005E06;

            // bands south of the equator (up to 'M') get a 10000000 m false northing
            double Northing = Math.round((lat < 0 ? rawNorthing + 10000000 : rawNorthing) * 100) / 100.0;

            System.out.println("Northing" + Northing);

            // 78 and 83 are the codes of 'N' and 'S'. Lat 0 counts as north, matching the
            // false-northing test above, which adds 10000000 only for lat below 0.
            int hemisphere = lat >= 0 ? 78 : 83;
            utmNorthing = String.valueOf(Northing) + " " + (char) hemisphere;
        }
        return utmNorthing;
    }


}
