/*
 * Hands all drawing to a HorizontalLineDrawer, which init creates in each of the three
 * constructors. onUpdate only calls invalidate, so the view system calls onDraw again and the
 * drawer repaints.
 */
package com.norlanex.scientificgpscamera.AutoLevel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalLineView extends View {
    HorizontalLineDrawer horizontalLineDrawer;

    public HorizontalLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HorizontalLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalLineView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        horizontalLineDrawer = new HorizontalLineDrawer(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The base View draws first, so the drawer paints on top of it.
        super.onDraw(canvas);
        horizontalLineDrawer.draw(canvas);
    }

    public void onUpdate() {
        invalidate();
    }
}
