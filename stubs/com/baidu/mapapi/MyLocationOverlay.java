// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves: marks the last GPS fix.
// While enabled it listens to Android's GPS provider and redraws the map on each fix.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

public class MyLocationOverlay extends Overlay implements android.location.LocationListener {

    private final LocationManager locationManager;
    private final MapView mapView;
    private boolean myLocationEnabled;

    public MyLocationOverlay(Context context, MapView mapView) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.mapView = mapView;
    }

    /** The last GPS fix, or null when there is none. */
    public GeoPoint getMyLocation() {
        Location fix = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return fix == null ? null
                : new GeoPoint((int) (fix.getLatitude() * 1e6), (int) (fix.getLongitude() * 1e6));
    }

    public boolean enableMyLocation() {
        if (!myLocationEnabled) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this,
                    Looper.getMainLooper());
            myLocationEnabled = true;
        }
        return true;
    }

    public void disableMyLocation() {
        locationManager.removeUpdates(this);
        myLocationEnabled = false;
    }

    @Override
    public void onLocationChanged(Location location) {
        mapView.invalidate();
    }

    /** There is no compass here: enabling and disabling it change nothing. */
    public boolean enableCompass() {
        return true;
    }

    public void disableCompass() {
    }
}
