/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   A spatial reference known only by its WKID. WKIDs 4000-4999 (EPSG geographic systems such as
   4326 and 4490) are taken to be in degrees, all others in metres. */
package com.esri.arcgisruntime.geometry;

public class SpatialReference {
    private final int wkid;

    private SpatialReference(int wkid) {
        this.wkid = wkid;
    }

    public static SpatialReference create(int wkid) {
        return new SpatialReference(wkid);
    }

    public int getWkid() {
        return wkid;
    }

    public boolean isGeographic() {
        return wkid >= 4000 && wkid < 5000;
    }
}
