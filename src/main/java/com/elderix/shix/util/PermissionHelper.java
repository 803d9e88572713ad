/*
 * Reports whether device location is switched on, and opens the system location settings so the
 * user can turn it on.
 */
package com.elderix.shix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.evtenor.lib.app.EvteNor;

public class PermissionHelper {

    public static boolean isLocationEnable() {
        LocationManager locationManager = (LocationManager) EvteNor.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // A missing location service is reported as disabled.
        if(locationManager == null){
            return false;
        }
        //网络定位
        boolean isSystemNetworkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        //gps定位
        boolean isSystemGpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isSystemNetworkEnable || isSystemGpsEnable) {
            return true;
        }
        return false;
    }

    public static void setLocationEnable(Activity activity){
        // Starts the settings screen without waiting for a result; call isLocationEnable again
        // afterwards to see any change.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

}
