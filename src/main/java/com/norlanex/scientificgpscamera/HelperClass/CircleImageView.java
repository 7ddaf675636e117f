/*
 * Fills a centred circle in circleColor, then clips the normal ImageView drawing to that circle.
 * The radius is half the shorter side: a 100x60 view gets r 30 at (50, 30).
 */
package com.norlanex.scientificgpscamera.HelperClass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside a circle, over a circular background of setCircleBackgroundColor
 * (transparent until set).
 */
public class CircleImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private int circleColor;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCircleBackgroundColor(int color) {
        circleColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setColor(circleColor);
        canvas.drawCircle(cx, cy, r, paint);
        // The path is rebuilt on each draw because the view size can change between draws.
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        // save and restore confine the circular clip to the image; without restore, the clip would
        // also cover any drawing after super.onDraw.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
