/*
 * Converts dp to pixels with the system display density; for example, 10 dp at density 2.0 gives
 * 20 px.
 */
package com.norlanex.scientificgpscamera.AutoLevel

import android.content.res.Resources

object AndroidUtils {
    fun dpToPx(dp: Int): Float {
        return dpToPx(dp.toFloat())
    }

    private fun dpToPx(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }
}
