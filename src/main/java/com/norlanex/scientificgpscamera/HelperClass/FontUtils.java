/*
 * Loads every .ttf or .otf asset in custom_font as FontsData with its Typeface, in sorted name
 * order. A stored index therefore maps to the same font for as long as the assets stay the same.
 */
package com.norlanex.scientificgpscamera.HelperClass;

import android.content.Context;
import android.graphics.Typeface;

import com.norlanex.scientificgpscamera.Model.FontsData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class FontUtils {

    /**
     * The .ttf/.otf files in assets/custom_font, sorted by file name; FONT_TYPE is an index into it.
     */
    public static ArrayList<FontsData> getAllFonts(Context context) {
        ArrayList<FontsData> fonts = new ArrayList<>();
        try {
            String[] names = context.getAssets().list("custom_font");
            // String order is case-sensitive, so "Zed.ttf" sorts before "alpha.ttf". Sorting
            // happens before filtering, so indices follow name order.
            Arrays.sort(names);
            for (String name : names) {
                String lower = name.toLowerCase(Locale.ROOT);
                if (lower.endsWith(".ttf") || lower.endsWith(".otf")) {
                    fonts.add(new FontsData(name, Typeface.createFromAsset(context.getAssets(), "custom_font/" + name)));
                }
            }
        } catch (IOException e) {
            // When listing fails, the exception is printed and the list returned is empty.
            e.printStackTrace();
        }
        return fonts;
    }
}
