/*
 * Loads the app's user-visible texts, file names and map defaults from string resources into
 * static fields that the rest of the program reads directly. init must run before any of them are
 * used; until then the strings are null and DEFAULT_ZOOM is 0. The default center and city come
 * from the saved property file when XML finds it, and otherwise from the latitude, longitude and
 * city resources.
 */
package com.zenverix.android.baidu.myway.util;

import android.content.Context;
import android.util.Log;

import com.baidu.mapapi.GeoPoint;
import com.zenverix.android.baidu.myway.activity.R;
import com.zenverix.android.baidu.myway.pojo.City;

public class Value {
	
	public static String TIP_TITLE;
	public static String TIP_NETWORK_ERROR;
	public static String TIP_GPS_ERROR;
	/**
	 * Default map center in integer micro-degrees, latitude first as GeoPoint expects.
	 */
	public static GeoPoint DEFAULT_GP;
	public static int DEFAULT_ZOOM;
	/**
	 * City name that MywayMenu passes to its geocode, in-city and route searches.
	 */
	public static String DEFAULT_CITY;
	
    public static String TIP_ABOUT_TITLE;
    public static String TIP_ABOUT;
    public static String TIP_RESULT_ERROR;
    public static String TIP_RANGE_CENTER;
    public static String TIP_RANGE_KEYWORD;
    public static String TIP_RANGE_DISTANCE;
    public static String TIP_RANGE_DISTANCE_NUM;
    public static String TIP_LINE_START;
    public static String TIP_LINE_END;
    public static String TIP_LINE_WALK;
    public static String TIP_LINE_BUS;
    public static String TIP_LINE_DRIVE;
    public static String TIP_PROPERTY_KEYWORD;
    public static String TIP_PROPERTY_NOTHING;
    public static String TIP_PROPERTY_MORE;
    public static String PROPERTY_MORE;
    public static String PROPERTY_SELECT;
    public static String PROPERTY_CANCEL;
    public static String PROPERTY_SUCCESS;
    public static String ROUTE_WALK;
    public static String ROUTE_BUS;
    public static String ROUTE_DRIVE;
    
    /**
     * Names of the files that XML reads and writes in the app's files directory.
     */
    public static String PROPERTY_FILE;
    public static String AGREE_FILE;
    
    public static String DB_NAME;
    public static String PACKAGE_NAME;
	
	public static void init(Context ctx) {		
		
		Value.TIP_TITLE = ctx.getResources().getString(R.string.tip_title);
		Value.TIP_NETWORK_ERROR = ctx.getResources().getString(R.string.tip_network_error);
		Value.TIP_GPS_ERROR = ctx.getResources().getString(R.string.tip_gps_error);
		// The resource must hold a plain integer, or parseInt throws NumberFormatException and
		// init stops here.
		Value.DEFAULT_ZOOM = Integer.parseInt(ctx.getResources().getString(R.string.zoom_value));
		Value.TIP_ABOUT_TITLE = ctx.getResources().getString(R.string.tip_about_title);
		Value.TIP_ABOUT = ctx.getResources().getString(R.string.tip_about);
		Value.TIP_RESULT_ERROR = ctx.getResources().getString(R.string.tip_result_error);
		Value.TIP_RANGE_CENTER = ctx.getResources().getString(R.string.range_center_tip);
		Value.TIP_RANGE_KEYWORD = ctx.getResources().getString(R.string.range_keyword_tip);
		Value.TIP_RANGE_DISTANCE = ctx.getResources().getString(R.string.range_distance_tip);
		Value.TIP_RANGE_DISTANCE_NUM = ctx.getResources().getString(R.string.range_distance_num_tip);
		Value.TIP_LINE_START = ctx.getResources().getString(R.string.line_start_tip);
		Value.TIP_LINE_END = ctx.getResources().getString(R.string.line_end_tip);
		Value.TIP_LINE_WALK = ctx.getResources().getString(R.string.line_walk_description);
		Value.TIP_LINE_BUS = ctx.getResources().getString(R.string.line_bus_description);
		Value.TIP_LINE_DRIVE = ctx.getResources().getString(R.string.line_drive_description);
		Value.TIP_PROPERTY_KEYWORD = ctx.getResources().getString(R.string.property_keyword_tip);
		Value.TIP_PROPERTY_NOTHING = ctx.getResources().getString(R.string.property_nothing_tip);
		Value.TIP_PROPERTY_MORE = ctx.getResources().getString(R.string.property_more_tip);
		Value.PROPERTY_MORE = ctx.getResources().getString(R.string.property_more);
		Value.PROPERTY_SELECT = ctx.getResources().getString(R.string.property_select);
		Value.PROPERTY_CANCEL = ctx.getResources().getString(R.string.property_cancel);
		Value.PROPERTY_SUCCESS = ctx.getResources().getString(R.string.property_success);
		Value.ROUTE_WALK = ctx.getResources().getString(R.string.route_walk);
		Value.ROUTE_BUS = ctx.getResources().getString(R.string.route_bus);
		Value.ROUTE_DRIVE = ctx.getResources().getString(R.string.route_drive);
		// These two must be set before the XML checks below, because XML builds its file paths
		// from them.
		Value.PROPERTY_FILE = ctx.getResources().getString(R.string.property_xml);
		Value.AGREE_FILE = ctx.getResources().getString(R.string.agree_xml);
		
		Value.DB_NAME = ctx.getResources().getString(R.string.db_name);
		Value.PACKAGE_NAME = ctx.getResources().getString(R.string.package_name);
		
		// The saved file wins over the resources. Its coordinates are decimal-degree strings, and
		// a missing or non-numeric one makes parseDouble throw.
		if (XML.propertyXMLExists(ctx)) {
			City ct = XML.readPropertyXML(ctx);
			Log.e("city", ct.getName() + "/" + ct.getLongitude() + "/" + ct.getLatitude());
			// Scaling by 1E6 and truncating gives micro-degrees, so a latitude of "39.5" becomes
			// 39500000.
			DEFAULT_GP = new GeoPoint(
					(int)(Double.parseDouble(ct.getLatitude()) * 1E6),
					(int)(Double.parseDouble(ct.getLongitude()) * 1E6));
			Value.DEFAULT_CITY = ct.getName();
		} else {
			// The resource fallback uses the same latitude-then-longitude order and scaling.
			Value.DEFAULT_GP = new GeoPoint(
					(int)(Double.parseDouble(ctx.getResources().getString(R.string.latitude_value)) * 1E6),
					(int)(Double.parseDouble(ctx.getResources().getString(R.string.longitude_value)) * 1E6));
			Value.DEFAULT_CITY = ctx.getResources().getString(R.string.city);
		}
		
	}
}
