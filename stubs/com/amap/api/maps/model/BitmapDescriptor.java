/* Stand-in for the AMap 3D map SDK (not runnable on a JVM host: native renderer, needs a key and network): an icon, held as a drawable resource id or a bitmap. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
