/*
 * Receives each location fix, the last known one included, from LocationService.
 */
package com.eldenix.hkpublictoilet.location;

import android.location.Location;

public interface LocationCallback {
    void onLocationUpdated(Location location);
}
