/*
 * Draws a level indicator: a crosshair path sized in layout and a centre bitmap moved by the
 * accelerometer offset passed to update. layout must run before draw, so that center is set. The
 * bitmaps are cached in HelperClass statics and loaded on the first draw. While
 * MainActivity.pitch_angle exceeds 85 degrees in magnitude, the alternate bitmap is drawn fixed at
 * the centre; otherwise the normal one is drawn shifted by the stored offset.
 */
package com.norlanex.scientificgpscamera.AutoLevel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF

import androidx.core.content.ContextCompat

import com.norlanex.scientificgpscamera.Activity.MainActivity
import com.norlanex.scientificgpscamera.HelperClass.HelperClass
import com.norlanex.scientificgpscamera.R

class AccelerometerDrawer(context: Context,private  val isSimple: Boolean) : ViewDrawer<PointF> {
    private var radius = 0
    private val center = Point()
    private var path: Path? = null
    private var xPos = 0f
    private var yPos = 0f
    private val ballPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val mContext = context
    init {
        ballPaint.style = Paint.Style.FILL
        ballPaint.color = Color.WHITE
    }

    override fun layout(width: Int, height: Int) {
        // One eighth of the width, for example a width of 400 gives 50.
        radius = width / 8
        // For a 400 x 600 view the centre is (200, 300).
        center[width / 2] = height / 2
        // Built only once, from the first layout size; later calls move only center and radius.
        if (path == null) {
            // Each arm is 47% of the width, for example 400 gives 188, which leaves a 3% margin.
            val pathRadius = width / 2f - width * .03f
            path = Path()
            path!!.moveTo(center.x - pathRadius, center.y.toFloat())
            path!!.lineTo(center.x + pathRadius, center.y.toFloat())
            path!!.moveTo(center.x.toFloat(), center.y - pathRadius)
            path!!.lineTo(center.x.toFloat(), center.y + pathRadius)
            // Simple mode keeps only the two crossing lines; otherwise a circle with the same
            // radius is added.
            if (!isSimple) {
                path!!.addCircle(
                    center.x.toFloat(),
                    center.y.toFloat(),
                    pathRadius,
                    Path.Direction.CCW
                )
            }
        }
    }

    override fun draw(canvas: Canvas?) {
        // the bitmaps are loaded on the first call; nothing is drawn until then
        if (HelperClass.centrebitmap == null && HelperClass.centrebitmap_yellow == null) {
            HelperClass.centrebitmap = HelperClass.convertDrawableToImage(mContext, R.drawable.center_yellow)
            HelperClass.centrebitmap_yellow = HelperClass.convertDrawableToImage(mContext, R.drawable.center_yellow)
        } else if (Math.abs(MainActivity.pitch_angle) > 85) {

            ballPaint.color = ContextCompat.getColor(mContext, R.color.switch_on)
            canvas!!.drawBitmap(
                HelperClass.centrebitmap_yellow!!, (center.x - HelperClass.centrebitmap_yellow!!.width / 2).toFloat(),
                (center.y - HelperClass.centrebitmap_yellow!!.height / 2).toFloat(), ballPaint
            )
        } else {
            ballPaint.color = Color.WHITE

            // The x offset is subtracted and the y offset added. For example, with center (200,
            // 300), xPos 10, yPos 5 and a bitmap 40 wide, the bitmap is drawn at (170, 285).
            canvas!!.drawBitmap(
                HelperClass.centrebitmap!!,
                center.x  - xPos - HelperClass.centrebitmap!!.width / 2,
                center.y + yPos - HelperClass.centrebitmap!!.width / 2,
                ballPaint
            )
        }
    }

    override fun update(value: PointF?) {
        // value must be non-null; the offset is only stored and is used on the next draw.
        xPos = value!!.x
        yPos = value.y
    }
}
