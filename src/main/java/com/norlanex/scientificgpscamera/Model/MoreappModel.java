/*
 * Holds one app entry. Its text, package and image links are fixed at construction, and the
 * installed flag is the only value that can change later.
 */
package com.norlanex.scientificgpscamera.Model;

/**
 * One entry of the remote "otherapps" list. appinstalled is 1 when the package is on the device.
 */
public class MoreappModel {
    private final int id;
    private final String appName;
    private final String appDesc;
    private final String appPackageName;
    private final String appShortUrl;
    private final String appIconUrl;
    private final String appFeatureGraphic;
    /**
     * The constructor does not set this, so it reads 0 until setAppinstalled stores a value.
     */
    private int appinstalled;

    /**
     * The installed flag is not a parameter, so every new entry starts as not installed.
     */
    public MoreappModel(int id, String appName, String appDesc, String appPackageName,
                        String appShortUrl, String appIconUrl, String appFeatureGraphic) {
        this.id = id;
        this.appName = appName;
        this.appDesc = appDesc;
        this.appPackageName = appPackageName;
        this.appShortUrl = appShortUrl;
        this.appIconUrl = appIconUrl;
        this.appFeatureGraphic = appFeatureGraphic;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public int getAppinstalled() {
        return appinstalled;
    }

    public void setAppinstalled(int appinstalled) {
        this.appinstalled = appinstalled;
    }
}
