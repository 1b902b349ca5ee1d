/*
 * Drives location tracking and Baidu searches for a map activity. The constructor builds one
 * MKSearch bound to a MywaySearchListener that also gets this menu and the shared MywayMap, so the
 * geocode, nearby, in-city and route requests made here return their results through that
 * listener. startLocation creates a my-location overlay and a listener that recenters the map at
 * zoom 17 on each update, and clear stops those updates. Every search except findRange uses
 * Value.DEFAULT_CITY, so Value.init must have run first.
 */
package com.zenverix.android.baidu.myway.menu;

import android.location.Location;
import android.util.Log;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKLocationManager;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.zenverix.android.baidu.myway.impl.MywaySearchListener;
import com.zenverix.android.baidu.myway.map.MywayMap;
import com.zenverix.android.baidu.myway.util.Value;

public class MywayMenu {

	private MapActivity mapActivity;
	private MapView mapView;
	private MapController mapController;
	private BMapManager mBMapMan;
	private MywaySearchListener mywaySearchListener;
	private MKSearch mkSearch;
	private MKLocationManager locationManager;
	private LocationListener gpsLocationListener;
	private MywayMap mywayMap;
	private MyLocationOverlay myLoc;

	public MywayMenu(MapActivity ma, MapView mv, BMapManager mm,
			MywayMap mywayMap) {
		this.mapActivity = ma;
		this.mapView = mv;
		this.mapController = mapView.getController();
		this.mBMapMan = mm;
		this.mywayMap = mywayMap;
		this.mywaySearchListener = new MywaySearchListener(this.mapActivity,
				this.mapView, this, this.mywayMap);
		mkSearch = new MKSearch();
		mkSearch.init(mBMapMan, this.mywaySearchListener);
	}

	public void startLocation() {
		this.locationManager = this.mBMapMan.getLocationManager();
		this.gpsLocationListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				// Degrees become the integer micro-degrees that GeoPoint takes, and the cast
				// truncates, so a latitude of 39.9151234 gives 39915123.
				GeoPoint point = new GeoPoint(
						(int) (location.getLatitude() * 1e6),
						(int) (location.getLongitude() * 1e6));
				// Each update shows the overlay made below again; display clears the others.
				mywayMap.display(point, 17, myLoc);
			}
		};
		// The overlay of an earlier start stops listening before this one replaces it.
		if (this.myLoc != null) {
			this.myLoc.disableMyLocation();
			this.myLoc.disableCompass();
		}
		this.myLoc = new MyLocationOverlay(mapActivity,
				mapView);
		// With no point given, the map is centered only if the new overlay already has a fix;
		// otherwise only the resource zoom and the overlay are applied.
		mywayMap.display(null, null, myLoc);
		locationManager.requestLocationUpdates(gpsLocationListener);
	}
	
	private void stopLocation() {
		// The null check makes repeated calls, or a call before startLocation, do nothing.
		if (this.locationManager != null) {
			this.locationManager.removeUpdates(gpsLocationListener);
			this.locationManager = null;
			this.gpsLocationListener = null;
		}
	}

	// GEO
	public void geoCode(String address) {
		Log.e("address", address);
		mkSearch.geocode(address, Value.DEFAULT_CITY);
	}

	// Range
	public void findRange(String key, GeoPoint gp, int range) {
		mkSearch.poiSearchNearBy(key, gp, range);
	}

	// City
	public void findCity(String key) {
		mkSearch.poiSearchInCity(Value.DEFAULT_CITY, key);
	}

	// Route walk
	public void walkRoute(String start, String end) {
		// Start and end are matched by name alone, both within DEFAULT_CITY; no coordinates are
		// set on the plan nodes.
		MKPlanNode smpn = new MKPlanNode();
		smpn.name = start;
		MKPlanNode empn = new MKPlanNode();
		empn.name = end;
		mkSearch.walkingSearch(Value.DEFAULT_CITY, smpn, Value.DEFAULT_CITY,
				empn);
	}

	// Route bus
	public void busRoute(String start, String end) {
		MKPlanNode smpn = new MKPlanNode();
		smpn.name = start;
		MKPlanNode empn = new MKPlanNode();
		empn.name = end;
		mkSearch.setTransitPolicy(3);
		mkSearch.transitSearch(Value.DEFAULT_CITY, smpn, empn);
	}

	// Route drive
	public void driveRoute(String start, String end) {
		MKPlanNode smpn = new MKPlanNode();
		smpn.name = start;
		MKPlanNode empn = new MKPlanNode();
		empn.name = end;
		mkSearch.setDrivingPolicy(1);
		mkSearch.drivingSearch(Value.DEFAULT_CITY, smpn, Value.DEFAULT_CITY,
				empn);
	}
	
	public void clear() {
		stopLocation();
	}
}
