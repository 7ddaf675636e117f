/*
 * Feeds one JSON push first to OneSignal.deliver and then to OneSignal.open, and checks both
 * paths. Delivery must post one notification whose title comes from the payload and whose colour
 * is the notifications library's colorPrimary. Opening must leave a model in NotificationParser
 * whose title, body and custom data match the payload.
 */
package com.norlanex.scientificgpscamera.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import androidx.core.content.ContextCompat;

import com.onesignal.OneSignal;
import com.pelvovio.os_notifications.models.NotificationModel;
import com.pelvovio.os_notifications.onesignal.NotificationParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * The payload's "title" becomes the notification title and "alert" the model's body. The
     * object under custom.a is expected back from getData(), so getData().getString("screen")
     * gives "settings".
     */
    private static final String PUSH = "{\"title\":\"Update\",\"alert\":\"New stamp fields\",\"custom\":{\"a\":{\"screen\":\"settings\"}}}";

    /** A delivered push is shown with the accent colour; an opened one becomes the parser's model. */
    @Test
    public void deliveredShownInAccentColourOpenedParsed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OneSignal.deliver(app, new JSONObject(PUSH));
        // The Robolectric shadow of NotificationManager lists every notification posted in this
        // test; exactly one means deliver posted nothing extra.
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Update", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Notification.color holds an ARGB int, so it is compared with the resource colour
        // resolved against the same application.
        assertEquals(ContextCompat.getColor(app, com.pelvovio.os_notifications.R.color.colorPrimary), shown.get(0).color);

        OneSignal.open(app, new JSONObject(PUSH));
        // getNotificationModel() is a static call with no argument, so it is read right after open
        // to get the model that call produced.
        NotificationModel opened = NotificationParser.getNotificationModel();
        assertEquals("Update", opened.getTitle());
        assertEquals("New stamp fields", opened.getBody());
        assertEquals("settings", opened.getData().getString("screen"));
    }
}
