/* Stand-in for the AMap 3D map SDK (not runnable on a JVM host: native renderer, needs a key and network): the camera target and zoom level. */
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
