/*
 * Builds a Street View panorama view in code and makes it the whole content of the activity.
 */
package com.eldenix.hkpublictoilet.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.StreetViewPanoramaView;
import com.google.android.gms.maps.model.LatLng;

/**
 * Shows the Street View panorama at the "lat" and "lng" extras.
 */
public class StreetViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        LatLng position = new LatLng(extras.getDouble("lat"), extras.getDouble("lng"));
        StreetViewPanoramaView panoramaView = new StreetViewPanoramaView(this,
                new StreetViewPanoramaOptions().position(position));
        // The view takes the activity's lifecycle calls; onCreate is forwarded with the saved
        // state so the panorama can restore itself.
        panoramaView.onCreate(savedInstanceState);
        setContentView(panoramaView);
    }
}
