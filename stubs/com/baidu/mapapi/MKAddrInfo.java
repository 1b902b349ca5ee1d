// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves: a geocoded address.
package com.baidu.mapapi;

public class MKAddrInfo {

    public GeoPoint geoPt;

    MKAddrInfo(GeoPoint geoPt) {
        this.geoPt = geoPt;
    }
}
