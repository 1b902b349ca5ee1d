// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves. The key is not checked:
// this is not the map service. The location manager hands on to Android's own.
package com.baidu.mapapi;

import android.app.Application;

public class BMapManager {

    private final MKLocationManager locationManager;

    public BMapManager(Application application) {
        locationManager = new MKLocationManager(application);
    }

    /** The listener would hear of network and key events, which the stand-in does not have. */
    public boolean init(String key, Object generalListener) {
        return true;
    }

    public boolean start() {
        return true;
    }

    public boolean stop() {
        return true;
    }

    public void destroy() {
    }

    public MKLocationManager getLocationManager() {
        return locationManager;
    }
}
