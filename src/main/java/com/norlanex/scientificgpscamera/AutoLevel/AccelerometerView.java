package com.norlanex.scientificgpscamera.AutoLevel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Level target shown when the device points up or down; all painting goes to one
 * AccelerometerDrawer, which every constructor creates through init.
 */
public class AccelerometerView extends View {
    AccelerometerDrawer accelerometerDrawer;

    public AccelerometerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AccelerometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AccelerometerView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        accelerometerDrawer = new AccelerometerDrawer(context, false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        accelerometerDrawer.layout(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        accelerometerDrawer.draw(canvas);
    }

    /**
     * Moves the marker by the tilt in degrees: 90 degrees of roll (x) or pitch (y) reaches the
     * edge of the view. Call on the UI thread.
     */
    public void updateOrientation(float pitch, float roll) {
        float reach = Math.min(getWidth(), getHeight()) / 2f / 90f;
        accelerometerDrawer.update(new PointF(roll * reach, pitch * reach));
        invalidate();
    }
}
