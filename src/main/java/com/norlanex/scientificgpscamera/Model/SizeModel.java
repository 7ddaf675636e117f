package com.norlanex.scientificgpscamera.Model;

/**
 * A stamp text size as shown in the size list, e.g. "14".
 */
public class SizeModel {
    private final String textsize;

    public SizeModel(String textsize) {
        this.textsize = textsize;
    }

    public String getTextsize() {
        return textsize;
    }
}
