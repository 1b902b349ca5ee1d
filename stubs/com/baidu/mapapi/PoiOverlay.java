// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves: keeps the POIs it shows.
package com.baidu.mapapi;

import android.app.Activity;

import java.util.ArrayList;

public class PoiOverlay extends Overlay {

    private ArrayList<MKPoiInfo> pois;

    /**
     * Both arguments are ignored, and nothing is drawn on the map, unlike the SDK overlay.
     */
    public PoiOverlay(Activity activity, MapView mapView) {
    }

    public void setData(ArrayList<MKPoiInfo> pois) {
        this.pois = pois;
    }

    public ArrayList<MKPoiInfo> getData() {
        return pois;
    }
}
