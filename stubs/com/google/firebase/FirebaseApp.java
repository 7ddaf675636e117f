/* Stand-in for Firebase core (not served here): holds the application context. The real SDK starts
   itself through a manifest provider; here FirebaseAnalytics.getInstance(Context), which the
   Application calls at start, initializes it. */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** Each call takes the given context's application (a new one under each Robolectric test). */
    public static FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context);
        return instance;
    }

    public static FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
