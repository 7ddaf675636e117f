package com.norlanex.scientificgpscamera.Model;

import android.graphics.Typeface;

/**
 * A stamp font: its file name under assets/custom_font and the typeface loaded from it.
 */
public class FontsData {
    private final String typeFaceName;
    private final Typeface typeface;

    public FontsData(String typeFaceName, Typeface typeface) {
        this.typeFaceName = typeFaceName;
        this.typeface = typeface;
    }

    public String getTypeFaceName() {
        return typeFaceName;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
