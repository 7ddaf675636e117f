/*
 * A drawer that is sized by layout, painted by draw and refreshed by an update that takes no
 * argument.
 */
package com.norlanex.scientificgpscamera.AutoLevel

import android.graphics.Canvas

interface LineDrawer {
    fun layout(width: Int, height: Int)
    fun draw(canvas: Canvas?)
    fun update()
}
