// Stand-in for Firebase Analytics, which is not served here: keeps the user id and screen it is
// given and sends nothing. One instance per process.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;

public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private String userId;
    private String screenActivity;
    private String screenName;
    private String screenClassOverride;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        this.screenActivity = activity.getClass().getName();
        this.screenName = screenName;
        this.screenClassOverride = screenClassOverride;
    }
}
