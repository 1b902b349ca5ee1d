/*
 * Holds one city row as text; nothing here parses or checks the coordinates.
 */
package com.zenverix.android.baidu.myway.pojo;

/**
 * A city of the city table: its name and its coordinates, as text in decimal degrees.
 */
public class City {

	private String name;
	private String longitude;
	private String latitude;

	/**
	 * Longitude comes before latitude here, which is the reverse of GeoPoint's order.
	 */
	public City(String name, String longitude, String latitude) {
		this.name = name;
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public String getName() {
		return name;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getLatitude() {
		return latitude;
	}
}
