// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves: a transit plan of one route.
package com.baidu.mapapi;

public class MKTransitRoutePlan extends MKRoutePlan {

    MKTransitRoutePlan(MKRoute route) {
        super(route);
    }
}
