/*
 * Like LineDrawer, except that update receives a typed, possibly null value before drawing.
 */
package com.norlanex.scientificgpscamera.AutoLevel

import android.graphics.Canvas

interface ViewDrawer<T> {
    fun layout(width: Int, height: Int)
    fun draw(canvas: Canvas?)
    fun update(value: T?)
}
