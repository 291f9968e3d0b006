package com.eldenix.hkpublictoilet.c;

import android.location.Location;

public interface LocationCallback {
    void onLocationUpdated(Location location);
}
