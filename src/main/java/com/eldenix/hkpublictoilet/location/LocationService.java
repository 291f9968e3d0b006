package com.eldenix.hkpublictoilet.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * One per app: hands the device's location fixes to a LocationCallback.
 */
public class LocationService implements LocationListener {
    private static LocationService instance;

    private final Context context;
    private final LocationManager locationManager;
    private LocationCallback callback;

    private LocationService(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationService getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new LocationService(context.getApplicationContext());
        }
        return instance;
    }

    // The last known fix, from GPS or else the network, or null when there is none.
    public Location getLocation() {
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    // Hands the last known fix to the callback at once, then each new one.
    public void setListener(LocationCallback callback) {
        this.callback = callback;
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 10, this);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000, 10, this);
        Location location = getLocation();
        if (location != null) callback.onLocationUpdated(location);
    }

    public void stopUsingGps() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        callback.onLocationUpdated(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
