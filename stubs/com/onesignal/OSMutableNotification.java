/* Stand-in for OneSignal v4 (not served here): a notification the extension may change before it is shown. */
package com.onesignal;

import androidx.core.app.NotificationCompat;

public class OSMutableNotification extends OSNotification {
    OSMutableNotification(OSNotification source) {
        super(source);
    }

    public void setExtender(NotificationCompat.Extender extender) {
        this.extender = extender;
    }
}
