/*
 * Receives the tapped font's position and its Typeface from FontsAdapter.
 */
package com.norlanex.scientificgpscamera.HelperClass;

import android.graphics.Typeface;

public interface FontSelectionListener {
    void onFontSelected(int position, Typeface typeface);
}
