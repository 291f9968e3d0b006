/*
 * Wraps the default shared preferences for string settings and reports screen names to Flurry as
 * events.
 */
package com.eldenix.hkpublictoilet.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.flurry.android.FlurryAgent;

public class AppUtils {
    public static String getPreference(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setPreference(Context context, String key, String value) {
        // apply writes in the background, yet a read right after already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void trackScreen(Context context, String screenName) {
        // Logs "Screen " followed by the name, e.g. "Screen Toilet".
        FlurryAgent.logEvent("Screen " + screenName);
    }
}
