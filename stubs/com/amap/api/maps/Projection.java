/* Stand-in for the AMap 3D map SDK (not runnable on a JVM host: native renderer, needs a key and network): maps points to screen pixels linearly around the
   camera target, which sits at the centre of the view; one pixel spans 360 / (256 * 2^zoom) degrees. */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int centreX;
    private final int centreY;
    private final double degreesPerPixel;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        centreX = width / 2;
        centreY = height / 2;
        degreesPerPixel = 360.0 / (256 * Math.pow(2, camera.zoom));
    }

    public Point toScreenLocation(LatLng point) {
        return new Point((int) Math.round(centreX + (point.longitude - camera.target.longitude) / degreesPerPixel),
                (int) Math.round(centreY - (point.latitude - camera.target.latitude) / degreesPerPixel));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(camera.target.latitude - (point.y - centreY) * degreesPerPixel,
                camera.target.longitude + (point.x - centreX) * degreesPerPixel);
    }
}
