/*
 * Sets up app-wide services once, when the process starts. It stores itself in a static field for
 * getInstance and starts OneSignal notifications, with a MainActivity parsing the notification
 * JSON. It then starts the Mobile Ads SDK with an empty completion callback and creates the
 * Firebase Analytics and app-open ad helpers.
 */
package com.norlanex.scientificgpscamera.ApplicationClass;

import android.app.Application;

import com.norlanex.scientificgpscamera.Activity.MainActivity;
import com.norlanex.scientificgpscamera.HelperClass.AppOpenManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvovio.os_notifications.onesignal.OSNotificationHelper;

public class MyCustomApplication extends Application {
    public static MyCustomApplication myApplication;
    private FirebaseAnalytics mFirebaseAnalytics;
    private static AppOpenManager appOpenManager;

    public static MyCustomApplication getInstance() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDK calls below; getInstance returns null until onCreate has reached
        // this line.
        myApplication = this;
        OSNotificationHelper.initOneSignal(this, "YOUR_ONESIGNAL_APP_ID").
                parseNotificationJson(new MainActivity());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appOpenManager = new AppOpenManager(this);
    }
}
