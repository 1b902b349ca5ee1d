// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves: the answer of a transit search.
package com.baidu.mapapi;

public class MKTransitRouteResult {

    private final MKTransitRoutePlan plan;

    MKTransitRouteResult(MKTransitRoutePlan plan) {
        this.plan = plan;
    }

    /**
     * The index is ignored and the single stored plan always comes back, unlike the SDK, which
     * returns the plan at that index.
     */
    public MKTransitRoutePlan getPlan(int index) {
        return plan;
    }
}
