/*
 * Holds camera choices as mutable values. Defaults are photoMode true, frontFacing false, ratio 0,
 * timer 0 and flash "Auto". Nothing validates the values, so any int or string, including null, is
 * stored. The fields are package-private, so classes in this package can also set them directly.
 */
package com.norlanex.scientificgpscamera.HelperClass;

public class CamConfig {
    boolean photoMode = true;
    boolean frontFacing = false;
    int ratio = 0;
    int timer = 0;
    String flashMode = "Auto";

    public boolean isPhotoMode() {
        return photoMode;
    }

    public void setPhotoMode(boolean photoMode) {
        this.photoMode = photoMode;
    }

    public boolean isFrontFacing() {
        return frontFacing;
    }

    public void setFrontFacing(boolean frontFacing) {
        this.frontFacing = frontFacing;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public String getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(String flashMode) {
        this.flashMode = flashMode;
    }
}
