// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves: keeps the route it shows.
package com.baidu.mapapi;

import android.app.Activity;

public class RouteOverlay extends Overlay {

    private MKRoute route;

    /**
     * Both arguments are ignored, and nothing is drawn on the map, unlike the SDK overlay.
     */
    public RouteOverlay(Activity activity, MapView mapView) {
    }

    public void setData(MKRoute route) {
        this.route = route;
    }

    public MKRoute getData() {
        return route;
    }
}
