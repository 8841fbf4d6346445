/* Stand-in for the AMap 3D map SDK (not runnable on a JVM host: native renderer, needs a key and network): a camera change; a null target or NaN zoom leaves that part as it is. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
