/*
 * Draws a horizon bar centred on the canvas, rotated by the negated MainActivity.orig_level_angle.
 * Shared angle, rotation and scale values are read from MainActivity on every draw. A translucent
 * dark rounded bar goes underneath, with a thinner indicator bar on top. The indicator turns
 * switch_on coloured and 20% longer when level_angle is within 1 degree.
 */
package com.norlanex.scientificgpscamera.AutoLevel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import androidx.core.content.ContextCompat

import com.norlanex.scientificgpscamera.Activity.MainActivity
import com.norlanex.scientificgpscamera.R

import kotlin.math.abs

class HorizontalLineDrawer(context: Context) : LineDrawer {
    override fun layout(width: Int, height: Int) {
        TODO("Not yet implemented")
    }

    val mContext = context
    var paint : Paint = Paint()
    var draw_rect : RectF = RectF()
    private val close_level_angle = 1.0

    override fun draw(canvas: Canvas?)
    {
        drawAngleLines(canvas)
    }

    private fun drawAngleLines(canvas: Canvas?)
    {
        if( canvas != null )
        {

            val level_angle: Double = MainActivity.level_angle
            // With scale 2 this gives 160 px, half the bar's length.
            var len: Int = (80 * MainActivity.scale + 0.5f).toInt() // convert to pixels
            var angle_add = -MainActivity.orig_level_angle
            val rotation: Int = MainActivity.rotation
            // Rotations 1 and 3 add a further -90 degrees; for example, orig_level_angle 5 with
            // rotation 1 gives -95.
            if (rotation == 1 || rotation == 3) {
                angle_add -= 90.0
            }
            val w = canvas.width / 2
            val h = canvas.height / 2

            canvas.save()
            canvas.rotate( angle_add.toFloat(), w.toFloat(), h.toFloat())

            // the line is drawn longer while the device is close to level
            if (abs(level_angle) <= close_level_angle ) {
                // For example, 160 becomes 192.
                len = (len * 1.2).toInt()

            }

            // background
            var stroke_width = 0.5f * MainActivity.scale + 0.5f
            paint.style = Paint.Style.FILL
            paint.color = Color.BLACK
            paint.alpha = 64
            // The background extends one stroke past each end and two strokes above and below. For
            // example, w 540, h 960, len 160 and stroke 1.5 give (378.5, 957, 701.5, 963).
            draw_rect.set(
                w - len.toFloat() - stroke_width,
                h - 2.0f * stroke_width,
                w + len.toFloat() + stroke_width,
                h + 2.0f * stroke_width
            )
            canvas.drawRoundRect(
                draw_rect,
                2.0f * stroke_width,
                2.0f * stroke_width,
                paint
            )

            // indicator
            paint.setAntiAlias(true)
            if (abs(level_angle) <= close_level_angle ) {
                paint.alpha = 100
                paint.color = ContextCompat.getColor(mContext, R.color.switch_on)
            } else {
                paint.alpha = 100
                paint.color = Color.WHITE
            }
            stroke_width = MainActivity.scale * 0.5f + 0.5f
            paint.alpha = 64

            // The indicator is drawn with alpha 160, set after the colour.
            paint.alpha = 160
            draw_rect.set(
                w - len.toFloat(), h - stroke_width, w + len
                    .toFloat(), h + stroke_width
            )
            canvas.drawRoundRect(draw_rect, stroke_width, stroke_width, paint)

            // reset
            paint.alpha = 255
            paint.style = Paint.Style.FILL
        }
    }



    override fun update() {

    }
}
