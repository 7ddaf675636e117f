package com.pelvovio.os_notifications.models;

import org.json.JSONObject;

/**
 * An opened push notification: its title, body and the additional data JSON sent with it (null
 * when none was sent).
 */
public class NotificationModel {
    private final String title;
    private final String body;
    private final JSONObject data;

    public NotificationModel(String title, String body, JSONObject data) {
        this.title = title;
        this.body = body;
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public JSONObject getData() {
        return data;
    }
}
