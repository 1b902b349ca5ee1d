// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves: keeps the map's centre and zoom.
package com.baidu.mapapi;

public class MapController {

    GeoPoint center;
    int zoom;

    public void setCenter(GeoPoint point) {
        center = point;
    }

    /** There is no animation to show: the map is centred on the point at once. */
    public void animateTo(GeoPoint point) {
        center = point;
    }

    public int setZoom(int level) {
        zoom = level;
        return zoom;
    }
}
