// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves: one route between two points.
package com.baidu.mapapi;

public class MKRoute {

    private final GeoPoint start;
    private final GeoPoint end;

    MKRoute(GeoPoint start, GeoPoint end) {
        this.start = start;
        this.end = end;
    }

    public GeoPoint getStart() {
        return start;
    }

    public GeoPoint getEnd() {
        return end;
    }
}
