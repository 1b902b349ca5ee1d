/*
 * Static helpers that check the device's network and GPS state and validate a positive
 * whole-number string.
 */
package com.zenverix.android.baidu.myway.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Check {
	
	public static boolean getNetworkState(Context ctx) {
		boolean avi = false;
		ConnectivityManager conManager = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);   
		NetworkInfo netInfo = conManager.getActiveNetworkInfo();
		// No active network gives a null NetworkInfo, which is reported as unavailable, as is a
		// network that is present but not available.
		if (netInfo != null) {
			if (netInfo.isAvailable()) {
				avi = true;
			}
		}
		return avi;
	}
	
	public static boolean getGPSState(Context ctx) {
		LocationManager manager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
		// Only the GPS provider is asked about, so network-based location being on does not make
		// this true.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
	
	/**
	 * Matches the whole string: a digit from 1 to 9, then any digits. "7" and "12" pass; "05", "-3"
	 * and "a12" fail.
	 */
	public static boolean chkInteger(String in) {
        Pattern p = Pattern.compile("[1-9]\\d*$");  
        Matcher m = p.matcher(in);  
        return m.matches();  
    }  
}
