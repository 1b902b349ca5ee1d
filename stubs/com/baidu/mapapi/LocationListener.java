// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves: hears of location fixes.
package com.baidu.mapapi;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
