/*
 * Reports whether the GPS location provider is switched on; when no LocationManager is returned,
 * GPS counts as off.
 */
package com.cylario.xhy.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether satellite positioning is switched on.
 */
public class GPSManager {

    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
