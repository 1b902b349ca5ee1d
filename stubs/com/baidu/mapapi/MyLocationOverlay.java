// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves: marks the last GPS fix.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class MyLocationOverlay extends Overlay {

    private final LocationManager locationManager;

    public MyLocationOverlay(Context context, MapView mapView) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The last GPS fix, or null when there is none. */
    public GeoPoint getMyLocation() {
        Location fix = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return fix == null ? null
                : new GeoPoint((int) (fix.getLatitude() * 1e6), (int) (fix.getLongitude() * 1e6));
    }

    public boolean enableMyLocation() {
        return true;
    }

    public boolean enableCompass() {
        return true;
    }
}
