/* Stand-in for the AMap location SDK (not runnable on a JVM host: needs the device location service, a key and a remote server): hands on to the platform
   LocationManager. startLocation requests updates from the GPS and network providers that exist, on the
   main looper; each platform fix reaches the listener as an AMapLocation with error code 0, and in
   once-only mode the first fix stops the updates. Without location permission the listener gets one
   AMapLocation with error code 12. */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private static final long INTERVAL_MILLIS = 2000L;

    private final Context context;
    private final LocationManager locationManager;
    private final LocationListener platformListener = this::onPlatformLocation;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        List<String> providers = locationManager.getAllProviders();
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (providers.contains(provider)) {
                    locationManager.requestLocationUpdates(provider, INTERVAL_MILLIS, 0f, platformListener,
                            Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            stopLocation();
            AMapLocation failure = new AMapLocation(new Location(""));
            failure.errorCode = 12;
            failure.errorInfo = "no location permission";
            deliver(failure);
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(platformListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void onPlatformLocation(Location location) {
        if (option.onceLocation) {
            stopLocation();
        }
        AMapLocation result = new AMapLocation(location);
        result.gpsAccuracyStatus = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? 1 : -1;
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(),
                        location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    result.address = orEmpty(address.getAddressLine(0));
                    result.city = orEmpty(address.getLocality());
                    result.district = orEmpty(address.getSubLocality());
                    result.street = orEmpty(address.getThoroughfare());
                    result.streetNum = orEmpty(address.getSubThoroughfare());
                }
            } catch (IOException e) {
                // no address: the fields stay empty
            }
        }
        deliver(result);
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
