/*
 * Plain holder for one capture. The uri field is read and written directly, while name and path go
 * through accessors.
 */
package com.norlanex.scientificgpscamera.Model;

import android.net.Uri;

/**
 * One saved capture: its content uri, display name and file path.
 */
public class ImageModel {
    public Uri uri;
    private String name;
    private String path;

    /**
     * Leaves uri, name and path null until they are set.
     */
    public ImageModel() {
    }

    public ImageModel(Uri uri, String name, String path) {
        this.uri = uri;
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
