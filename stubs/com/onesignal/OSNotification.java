/* Stand-in for OneSignal v4 (not served here): a received push notification. */
package com.onesignal;

import androidx.core.app.NotificationCompat;

import org.json.JSONObject;

import java.util.Random;

/**
 * Keeps only title, body, additional data and an Android id; OneSignal's class also offers getters
 * such as getNotificationId and getLaunchURL.
 */
public class OSNotification {
    private final String title;
    private final String body;
    private final JSONObject additionalData;
    private final int androidNotificationId;
    NotificationCompat.Extender extender;

    /** payload: "title", "alert" (the body) and "custom": {"a": additional data}. */
    OSNotification(JSONObject payload) {
        title = payload.optString("title", null);
        body = payload.optString("alert", null);
        JSONObject custom = payload.optJSONObject("custom");
        additionalData = custom == null ? null : custom.optJSONObject("a");
        androidNotificationId = new Random().nextInt();
    }

    OSNotification(OSNotification source) {
        title = source.title;
        body = source.body;
        additionalData = source.additionalData;
        androidNotificationId = source.androidNotificationId;
        extender = source.extender;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }

    public int getAndroidNotificationId() {
        return androidNotificationId;
    }

    public OSMutableNotification mutableCopy() {
        return new OSMutableNotification(this);
    }
}
