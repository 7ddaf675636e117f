/* Stand-in for OneSignal v4 (not served here): complete(notification) shows that notification;
   complete(null) shows none; only the first call counts. */
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class OSNotificationReceivedEvent {
    private static final String CHANNEL_ID = "fcm_fallback_notification_channel";
    private final Context context;
    private final OSNotification notification;
    private boolean completed;

    OSNotificationReceivedEvent(Context context, OSNotification notification) {
        this.context = context;
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    /**
     * If this is never called nothing is shown, whereas OneSignal shows the original notification
     * itself once its wait runs out.
     */
    public synchronized void complete(OSNotification shown) {
        if (completed) {
            return;
        }
        completed = true;
        if (shown == null) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // No content intent is set, so a tap on this notification reaches no opened handler,
        // unlike under OneSignal.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(shown.getTitle())
                .setContentText(shown.getBody())
                .setAutoCancel(true);
        if (shown.extender != null) {
            builder.extend(shown.extender);
        }
        manager.notify(shown.getAndroidNotificationId(), builder.build());
    }
}
