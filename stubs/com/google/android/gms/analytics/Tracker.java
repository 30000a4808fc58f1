// Stand-in for Google Analytics' Tracker, which is not served here: holds its tracking id and
// sends nothing.
package com.google.android.gms.analytics;

public class Tracker {

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }
}
