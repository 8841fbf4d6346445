/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   One zoom level of a tiling scheme. */
package com.esri.arcgisruntime.arcgisservices;

public class LevelOfDetail {
    private final int level;
    private final double resolution;
    private final double scale;

    public LevelOfDetail(int level, double resolution, double scale) {
        this.level = level;
        this.resolution = resolution;
        this.scale = scale;
    }
}
