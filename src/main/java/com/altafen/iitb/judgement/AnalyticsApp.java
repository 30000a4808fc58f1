/*
 * Application subclass that lazily creates one analytics Tracker on the first request and returns
 * that same instance on later calls, synchronized so concurrent callers share it.
 */
package com.altafen.iitb.judgement;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApp extends Application {

    private Tracker mTracker;

    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker("UA-XXXXXXXX-X");
        }
        return mTracker;
    }
}
