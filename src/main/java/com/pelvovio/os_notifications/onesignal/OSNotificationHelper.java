package com.pelvovio.os_notifications.onesignal;

import android.app.Activity;
import android.content.Context;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;
import com.pelvovio.os_notifications.models.NotificationModel;

/**
 * Starts OneSignal for the app and keeps the last opened notification in NotificationParser.
 */
public class OSNotificationHelper {

    public static OSNotificationHelper initOneSignal(Context context, String appId) {
        OneSignal.initWithContext(context);
        OneSignal.setAppId(appId);
        return new OSNotificationHelper();
    }

    /**
     * On each opened notification, its title, body and additional data become the
     * NotificationParser model. The activity is not touched (the app passes a bare instance that
     * is never attached); OneSignal itself brings the app to the front.
     */
    public void parseNotificationJson(Activity activity) {
        OneSignal.setNotificationOpenedHandler(result -> {
            OSNotification notification = result.getNotification();
            NotificationParser.setNotificationModel(new NotificationModel(notification.getTitle(),
                    notification.getBody(), notification.getAdditionalData()));
        });
    }
}
