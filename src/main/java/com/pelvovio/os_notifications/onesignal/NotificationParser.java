/*
 * Holds one NotificationModel in static state, shared across the process, and replaced by each
 * call to the setter.
 */
package com.pelvovio.os_notifications.onesignal;

import com.pelvovio.os_notifications.models.NotificationModel;

public class NotificationParser {

    /**
     * Starts as null, and stays null until it is set.
     */
    public static NotificationModel notificationModel;

    public static void setNotificationModel(NotificationModel notificationModel) {
        NotificationParser.notificationModel = notificationModel;
    }

    public static NotificationModel getNotificationModel() {
        return notificationModel;
    }
}
