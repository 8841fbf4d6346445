/* Stand-in for the AMap 3D map SDK (not runnable on a JVM host: native renderer, needs a key and network): map gesture callbacks; the stand-in MapView reports down, up, single tap, scroll and map stable. */
package com.amap.api.maps.model;

public interface AMapGestureListener {
    void onDoubleTap(float x, float y);

    void onSingleTap(float x, float y);

    void onFling(float velocityX, float velocityY);

    void onScroll(float distanceX, float distanceY);

    void onLongPress(float x, float y);

    void onDown(float x, float y);

    void onUp(float x, float y);

    void onMapStable();
}
