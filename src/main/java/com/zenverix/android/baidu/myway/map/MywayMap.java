/*
 * Centers, animates and zooms a Baidu map view through its controller, and can make a my-location
 * overlay the view's only overlay. Every display overload turns on the built-in zoom controls. The
 * first overload also resolves the zoom and prefers the overlay's fix over the given point as the
 * center.
 */
package com.zenverix.android.baidu.myway.map;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.zenverix.android.baidu.myway.activity.R;

public class MywayMap {

	private MapActivity mapActivity;
	private MapView mapView;
	private MapController mapController;

	public MywayMap(MapActivity ma, MapView mv) {
		this.mapActivity = ma;
		this.mapView = mv;
		this.mapController = mapView.getController();
	}

	/**
	 * A null zoom falls back to the zoom_value string resource, which must parse as an integer. If
	 * neither the overlay's fix nor point exists, the center is left as it is but the zoom is
	 * still set.
	 */
	public void display(GeoPoint point, Integer zoom,
			MyLocationOverlay myLoc) {
		mapView.setBuiltInZoomControls(true);
		int zm;
		if (zoom == null) {
			zm = Integer
					.parseInt(mapActivity.getResources().getString(R.string.zoom_value));
		} else {
			zm = zoom.intValue();
		}

		GeoPoint center = null;
		if (myLoc == null) {
			center = point;
		} else {
			if (myLoc.getMyLocation() == null) {
				center = point;
			} else {
				center = myLoc.getMyLocation();
			}
		}

		if (center != null) {
			mapController.setCenter(center);
			mapController.animateTo(center);
		}
		mapController.setZoom(zm);
		
		if (myLoc != null) {
			myLoc.enableMyLocation();
			myLoc.enableCompass();
			// Clearing first leaves this overlay as the only one, so anything drawn on the map
			// earlier is removed.
			mapView.getOverlays().clear();
			mapView.getOverlays().add(myLoc);
		}

	}
	
	public void display(GeoPoint gp, int zoom) {
		mapView.setBuiltInZoomControls(true);
		mapController.setZoom(zoom);
		mapController.setCenter(gp);
		mapController.animateTo(gp);
	}
	
	public void display(GeoPoint gp) {
		mapView.setBuiltInZoomControls(true);
		mapController.setCenter(gp);
		mapController.animateTo(gp);
	}
}
