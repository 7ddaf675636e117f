/* Stand-in for OneSignal v4 (not served here): no server is contacted. deliver() and open() play the
   push service's part: deliver runs the app's NotificationServiceExtension (named in the manifest
   meta-data com.onesignal.NotificationServiceExtension), open hands the notification to the opened
   handler. */
package com.onesignal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONObject;

public class OneSignal {
    private static OSNotificationOpenedHandler openedHandler;

    private OneSignal() {
    }

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /** Receives a push payload ("title", "alert", "custom": {"a": data}) as the push service would. */
    public static void deliver(Context context, JSONObject payload) {
        OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(context, new OSNotification(payload));
        String extension;
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            extension = meta == null ? null : meta.getString("com.onesignal.NotificationServiceExtension");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (extension == null) {
            event.complete(event.getNotification());
            return;
        }
        try {
            OSRemoteNotificationReceivedHandler handler = (OSRemoteNotificationReceivedHandler)
                    Class.forName(extension).getDeclaredConstructor().newInstance();
            handler.remoteNotificationReceived(context, event);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + extension, e);
        }
    }

    /** The user opened a notification with this payload. */
    public static void open(Context context, JSONObject payload) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(payload)));
        }
    }
}
