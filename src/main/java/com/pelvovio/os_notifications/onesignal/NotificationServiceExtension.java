/*
 * Handles each remote notification that OneSignal receives. It tints the notification with the
 * app's primary colour, then hands the altered copy back so that this copy is what gets shown.
 */
package com.pelvovio.os_notifications.onesignal;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;
import com.pelvovio.os_notifications.R;

public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {
    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent) {
        OSNotification notification = notificationReceivedEvent.getNotification();

        // The received notification is modified through this mutable copy, and its extender is
        // applied when the notification builder is built.
        OSMutableNotification mutableNotification = notification.mutableCopy();
        mutableNotification.setExtender(builder -> {
            // Sets the accent color to the app's primary color.
            return builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        });

        // Completing with the copy, rather than the original, is what carries the colour extender
        // into the notification that is shown.
        notificationReceivedEvent.complete(mutableNotification);
    }
}
