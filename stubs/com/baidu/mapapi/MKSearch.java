// Stand-in for the map SDK (com.baidu.mapapi), which no registry serves. The search server is
// replaced by a small table of real places in two cities of the city database. Every answer is
// worked out from that table and, as the real service answers over the network, reaches the
// listener later on the main looper, never inside the call that asked.
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class MKSearch {

    /** The error of an answer that found nothing; 0 means found. */
    public static final int NOT_FOUND = 100;

    private static final double EARTH_RADIUS = 6371000;

    private static final MKPoiInfo[] PLACES = {
        new MKPoiInfo("天安门", "北京", 39.908722, 116.397499),
        new MKPoiInfo("故宫博物院", "北京", 39.916345, 116.397155),
        new MKPoiInfo("王府井", "北京", 39.914400, 116.410500),
        new MKPoiInfo("北京站", "北京", 39.902800, 116.427100),
        new MKPoiInfo("北京西站", "北京", 39.894900, 116.321500),
        new MKPoiInfo("北京饭店", "北京", 39.909600, 116.410100),
        new MKPoiInfo("北京国际饭店", "北京", 39.905500, 116.432900),
        new MKPoiInfo("香山饭店", "北京", 39.994200, 116.193800),
        new MKPoiInfo("外滩", "上海", 31.240000, 121.490600),
        new MKPoiInfo("东方明珠", "上海", 31.239700, 121.499700),
        new MKPoiInfo("上海站", "上海", 31.249400, 121.455400),
        new MKPoiInfo("和平饭店", "上海", 31.240700, 121.485700),
        new MKPoiInfo("锦江饭店", "上海", 31.216500, 121.459600),
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MKSearchListener listener;
    private int drivingPolicy;
    private int transitPolicy;

    /**
     * This stub ignores the manager; in the SDK the search works through the given, initialised
     * manager.
     */
    public boolean init(BMapManager manager, MKSearchListener listener) {
        this.listener = listener;
        return true;
    }

    /**
     * The policy is kept but no search reads it, so driving answers never change with it. In the
     * SDK it chooses, for example, the fastest or the shortest route.
     */
    public int setDrivingPolicy(int policy) {
        drivingPolicy = policy;
        return 0;
    }

    public int setTransitPolicy(int policy) {
        transitPolicy = policy;
        return 0;
    }

    public int geocode(String address, String city) {
        MKPoiInfo place = place(address, city);
        MKAddrInfo info = place == null ? null : new MKAddrInfo(place.pt);
        handler.post(() -> listener.onGetAddrResult(info, error(info)));
        return 0;
    }

    public int poiSearchInCity(String city, String key) {
        ArrayList<MKPoiInfo> found = new ArrayList<MKPoiInfo>();
        for (MKPoiInfo place : PLACES) {
            if (place.city.equals(city) && place.name.contains(key)) {
                found.add(place);
            }
        }
        return answerPoi(found);
    }

    /** The places whose name holds the key within radius metres of the centre. */
    public int poiSearchNearBy(String key, GeoPoint center, int radius) {
        ArrayList<MKPoiInfo> found = new ArrayList<MKPoiInfo>();
        for (MKPoiInfo place : PLACES) {
            if (place.name.contains(key) && distance(place.pt, center) <= radius) {
                found.add(place);
            }
        }
        return answerPoi(found);
    }

    public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        MKRoute route = route(startCity, start, endCity, end);
        MKWalkingRouteResult result = route == null ? null : new MKWalkingRouteResult(new MKRoutePlan(route));
        handler.post(() -> listener.onGetWalkingRouteResult(result, error(result)));
        return 0;
    }

    public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        MKRoute route = route(startCity, start, endCity, end);
        MKDrivingRouteResult result = route == null ? null : new MKDrivingRouteResult(new MKRoutePlan(route));
        handler.post(() -> listener.onGetDrivingRouteResult(result, error(result)));
        return 0;
    }

    public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
        MKRoute route = route(city, start, city, end);
        MKTransitRouteResult result = route == null ? null : new MKTransitRouteResult(new MKTransitRoutePlan(route));
        handler.post(() -> listener.onGetTransitRouteResult(result, error(result)));
        return 0;
    }

    private int answerPoi(ArrayList<MKPoiInfo> found) {
        MKPoiResult result = found.isEmpty() ? null : new MKPoiResult(found);
        handler.post(() -> listener.onGetPoiResult(result, 0, error(result)));
        return 0;
    }

    private static int error(Object result) {
        return result == null ? NOT_FOUND : 0;
    }

    /** Both ends are geocoded by name, each in its own city. */
    private static MKRoute route(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        MKPoiInfo from = place(start.name, startCity);
        MKPoiInfo to = place(end.name, endCity);
        return from == null || to == null ? null : new MKRoute(from.pt, to.pt);
    }

    /** The first place of the city whose name holds the given name. */
    private static MKPoiInfo place(String name, String city) {
        for (MKPoiInfo place : PLACES) {
            if (place.city.equals(city) && place.name.contains(name)) {
                return place;
            }
        }
        return null;
    }

    /** Great-circle (haversine) distance in metres. */
    private static double distance(GeoPoint a, GeoPoint b) {
        double lat1 = Math.toRadians(a.getLatitudeE6() / 1e6);
        double lat2 = Math.toRadians(b.getLatitudeE6() / 1e6);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1e6);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }
}
