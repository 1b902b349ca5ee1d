// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves: the answer of a route search.
package com.baidu.mapapi;

public class MKWalkingRouteResult {

    private final MKRoutePlan plan;

    MKWalkingRouteResult(MKRoutePlan plan) {
        this.plan = plan;
    }

    /**
     * The index is ignored and the single plan always comes back, unlike the SDK, which returns
     * the plan at that index.
     */
    public MKRoutePlan getPlan(int index) {
        return plan;
    }
}
