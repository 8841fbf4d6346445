/* Stand-in for the AMap 3D map SDK (not runnable on a JVM host: native renderer, needs a key and network): a geographic point. */
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
