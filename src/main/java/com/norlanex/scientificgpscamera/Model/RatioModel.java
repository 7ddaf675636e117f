package com.norlanex.scientificgpscamera.Model;

/**
 * One picture ratio offered for the open camera: its label ("4:3"), the biggest size {w, h} of
 * that ratio, its megapixels and its "w x h" text.
 */
public class RatioModel {
    private String aspectRatio;
    private int[] size;
    private float megaPixels;
    private String resolution;

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public int[] getSize() {
        return size;
    }

    public void setSize(int[] size) {
        this.size = size;
    }

    public float getMegaPixels() {
        return megaPixels;
    }

    public void setMegaPixels(float megaPixels) {
        this.megaPixels = megaPixels;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
