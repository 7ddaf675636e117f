package com.norlanex.scientificgpscamera.HelperClass;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to performClick, dropping taps that follow the last accepted one within 600 ms.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private long lastClick;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < 600) {
            return;
        }
        lastClick = now;
        performClick(v);
    }

    public abstract void performClick(View v);
}
