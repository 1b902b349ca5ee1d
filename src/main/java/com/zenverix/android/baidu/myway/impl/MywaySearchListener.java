/*
 * Receives the asynchronous results of Baidu map searches and draws them on the map view.
 * onGetAddrResult stores the geocoded point in gp and reads the pending request from
 * AndroidMywayActivity.STATE_MAP to start a range search or a walk, bus or drive route through
 * MywayMenu. It then clears that map. The route and POI callbacks replace every overlay with one
 * new overlay and, when gp is set, center the map on it at zoom 14 and reset gp. On a non-zero
 * error code or a null result, each callback shows the same error tip.
 */
package com.zenverix.android.baidu.myway.impl;

import android.util.Log;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.PoiOverlay;
import com.baidu.mapapi.RouteOverlay;
import com.baidu.mapapi.TransitOverlay;
import com.zenverix.android.baidu.myway.activity.AndroidMywayActivity;
import com.zenverix.android.baidu.myway.map.MywayMap;
import com.zenverix.android.baidu.myway.menu.MywayMenu;
import com.zenverix.android.baidu.myway.util.Dialog;
import com.zenverix.android.baidu.myway.util.Value;

public class MywaySearchListener implements MKSearchListener {

	/**
	 * The field is static but set in the constructor, so each new listener replaces the activity
	 * seen by every instance.
	 */
	private static MapActivity mapActivity;
	private MapView mapView;
	private MywayMenu mywayMenu;
	private MywayMap mywayMap;
	private final Integer ZOOM = 14;
	/**
	 * Set only by an address result and cleared by the first later route or POI result that uses
	 * it, so each geocoded point recenters the map at most once.
	 */
	private GeoPoint gp = null;

	public MywaySearchListener(MapActivity ma, MapView mv,
			MywayMenu mywayMenu, MywayMap mywayMap) {
		mapActivity = ma;
		mapView = mv;
		this.mywayMenu = mywayMenu;
		this.mywayMap = mywayMap;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo result, int iError) {
		Log.e("onGetAddrResult", Integer.toString(iError));
		if (iError == 0 && result != null) {

			gp = result.geoPt;
			// The range keyword "nk" is checked before the route keys. Its "nr" text becomes the
			// integer radius, so "500" is passed as 500. If no known key is present, no follow-up
			// search starts, but gp is still kept.
			if (AndroidMywayActivity.STATE_MAP.containsKey("nk")) {
				mywayMenu.findRange(
						(String) AndroidMywayActivity.STATE_MAP.get("nk"),
						result.geoPt,
						Integer.valueOf((String) AndroidMywayActivity.STATE_MAP
								.get("nr")));
			} else if (AndroidMywayActivity.STATE_MAP.containsKey("walk")) {
				mywayMenu.walkRoute(
						(String) AndroidMywayActivity.STATE_MAP.get("start"),
						(String) AndroidMywayActivity.STATE_MAP.get("end"));
			} else if (AndroidMywayActivity.STATE_MAP.containsKey("bus")) {
				mywayMenu.busRoute(
						(String) AndroidMywayActivity.STATE_MAP.get("start"),
						(String) AndroidMywayActivity.STATE_MAP.get("end"));
			} else if (AndroidMywayActivity.STATE_MAP.containsKey("drive")) {
				mywayMenu.driveRoute(
						(String) AndroidMywayActivity.STATE_MAP.get("start"),
						(String) AndroidMywayActivity.STATE_MAP.get("end"));
			}

			// The map is cleared after the follow-up call is issued, so a pending request is acted
			// on by at most one address result.
			AndroidMywayActivity.STATE_MAP.clear();

		} else {
			Dialog.show(mapActivity, Value.TIP_TITLE, Value.TIP_RESULT_ERROR);
		}
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError) {
		Log.e("onGetDrivingRouteResult", Integer.toString(iError));
		if (iError == 0 && result != null) {
			RouteOverlay routeOverlay = new RouteOverlay(mapActivity, mapView);
			// Only the first plan's first route is drawn; any other alternatives in the result are
			// ignored.
			routeOverlay.setData(result.getPlan(0).getRoute(0));
			// The overlays are cleared before the new one is added, so only the newest result
			// stays visible.
			mapView.getOverlays().clear();
			mapView.getOverlays().add(routeOverlay);
			if (gp != null) {
				mywayMap.display(gp, ZOOM);
				gp = null;
			}
		} else {
			Dialog.show(mapActivity, Value.TIP_TITLE, Value.TIP_RESULT_ERROR);
		}
	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int iError) {
		Log.e("onGetPoiResult", Integer.toString(iError));
		if (iError == 0 && result != null) {

			mapView.getOverlays().clear();
			PoiOverlay poioverlay = new PoiOverlay(mapActivity, mapView);
			poioverlay.setData(result.getAllPoi());
			mapView.getOverlays().add(poioverlay);

			// In a range search, gp was set by the address callback, so the map centers there. In
			// a city search, gp is null, so the map centers on the first POI when at least one was
			// found.
			if (gp != null) {
				mywayMap.display(gp, ZOOM);
				gp = null;
			} else if (AndroidMywayActivity.STATE_MAP.containsKey("city")
					&& result.getAllPoi().size() > 0) {

				// Clearing the state here means a later POI result no longer matches the "city"
				// key, so it does not recenter the map.
				AndroidMywayActivity.STATE_MAP.clear();
				MKPoiInfo poi = (MKPoiInfo) result.getAllPoi().get(0);
				mywayMap.display(poi.pt, ZOOM);

			}
		} else {
			Dialog.show(mapActivity, Value.TIP_TITLE, Value.TIP_RESULT_ERROR);
		}
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result, int iError) {
		Log.e("onGetTransitRouteResult", Integer.toString(iError));
		if (iError == 0 && result != null) {
			TransitOverlay routeOverlay = new TransitOverlay(mapActivity,
					mapView);
			// TransitOverlay takes the whole first plan, while the walking and driving callbacks
			// pass a single route.
			routeOverlay.setData(result.getPlan(0));
			mapView.getOverlays().clear();
			mapView.getOverlays().add(routeOverlay);
			if (gp != null) {
				mywayMap.display(gp, ZOOM);
				gp = null;
			}
		} else {
			Dialog.show(mapActivity, Value.TIP_TITLE, Value.TIP_RESULT_ERROR);
		}
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError) {
		Log.e("onGetWalkingRouteResult", Integer.toString(iError));
		if (iError == 0 && result != null) {
			RouteOverlay routeOverlay = new RouteOverlay(mapActivity, mapView);
			// This takes the same path as the driving callback: the first plan's first route,
			// drawn on a cleared map.
			routeOverlay.setData(result.getPlan(0).getRoute(0));
			mapView.getOverlays().clear();
			mapView.getOverlays().add(routeOverlay);
			if (gp != null) {
				mywayMap.display(gp, ZOOM);
				gp = null;
			}
		} else {
			Dialog.show(mapActivity, Value.TIP_TITLE, Value.TIP_RESULT_ERROR);
		}
	}

}
