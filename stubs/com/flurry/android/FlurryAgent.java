// Stand-in for Flurry, not served here. It logs what the app reports.
package com.flurry.android;

import android.util.Log;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    public static void onPageView() {
        Log.i(TAG, "page view");
    }

    public static void logEvent(String eventId) {
        Log.i(TAG, "event " + eventId);
    }
}
