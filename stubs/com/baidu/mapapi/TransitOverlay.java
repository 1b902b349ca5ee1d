// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves: keeps the transit plan it shows.
package com.baidu.mapapi;

import android.app.Activity;

public class TransitOverlay extends Overlay {

    private MKTransitRoutePlan plan;

    /**
     * Both arguments are ignored, and nothing is drawn on the map, unlike the SDK overlay.
     */
    public TransitOverlay(Activity activity, MapView mapView) {
    }

    public void setData(MKTransitRoutePlan plan) {
        this.plan = plan;
    }

    public MKTransitRoutePlan getData() {
        return plan;
    }
}
