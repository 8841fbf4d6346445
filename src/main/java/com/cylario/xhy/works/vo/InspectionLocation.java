package com.cylario.xhy.works.vo;

import com.amap.api.location.AMapLocation;

/**
 * A location fix posted on EventBus to the patrol screen; isWellPoint marks a fix good enough to
 * extend the track.
 */
public class InspectionLocation {

    public AMapLocation aMapLocation;
    public boolean isWellPoint;

    public InspectionLocation() {
    }

    public InspectionLocation(AMapLocation aMapLocation, boolean isWellPoint) {
        this.aMapLocation = aMapLocation;
        this.isWellPoint = isWellPoint;
    }
}
