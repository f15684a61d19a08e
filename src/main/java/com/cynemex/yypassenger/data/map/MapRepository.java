/*
 * Keeps one location, either set explicitly or filled lazily from the last known fix of the
 * enabled system providers.
 */
package com.cynemex.yypassenger.data.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.maps.model.LatLng;

public class MapRepository {
    private final Context context;
    private LatLng location;

    public MapRepository(Context context) {
        this.context = context;
    }

    public boolean isLocated() {
        if (location == null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Scans every enabled provider without stopping, so the last one that has a fix wins.
            // When no provider has a fix, location stays null and the next call scans again.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    location = new LatLng(last.getLatitude(), last.getLongitude());
                }
            }
        }
        return location != null;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
