/* Stand-in for the AMap location SDK (not runnable on a JVM host: needs the device location service, a key and a remote server): receives fixes. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
