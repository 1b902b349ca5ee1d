// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves: a place of interest.
package com.baidu.mapapi;

public class MKPoiInfo {

    public String name;
    public String city;
    public GeoPoint pt;

    MKPoiInfo(String name, String city, double latitude, double longitude) {
        this.name = name;
        this.city = city;
        this.pt = new GeoPoint((int) (latitude * 1e6), (int) (longitude * 1e6));
    }
}
