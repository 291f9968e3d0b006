/*
 * Opens the ActiveAndroid database as the app process starts, before any activity is created.
 */
package com.eldenix.hkpublictoilet;

import android.app.Application;

import com.activeandroid.ActiveAndroid;

public class ToiletApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }
}
