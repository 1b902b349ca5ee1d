// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves. It hands on to Android's
// own LocationManager: GPS fixes, delivered on the main looper.
package com.baidu.mapapi;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class MKLocationManager {

    private final LocationManager locationManager;
    private final Map<LocationListener, android.location.LocationListener> listeners =
            new HashMap<LocationListener, android.location.LocationListener>();

    MKLocationManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void requestLocationUpdates(LocationListener listener) {
        android.location.LocationListener gps = listener::onLocationChanged;
        listeners.put(listener, gps);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gps,
                Looper.getMainLooper());
    }

    public void removeUpdates(LocationListener listener) {
        android.location.LocationListener gps = listeners.remove(listener);
        if (gps != null) {
            locationManager.removeUpdates(gps);
        }
    }
}
