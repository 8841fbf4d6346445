/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   A line of one or more paths, as read from a feature service reply. */
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;
import java.util.List;

public class Polyline extends Geometry {
    private final List<List<Point>> paths;

    public Polyline(List<List<Point>> paths, SpatialReference spatialReference) {
        super(spatialReference);
        this.paths = new ArrayList<>(paths);
    }

    /** NaN bounds when the line has no points. */
    @Override
    public Envelope getExtent() {
        double xMin = Double.NaN, yMin = Double.NaN, xMax = Double.NaN, yMax = Double.NaN;
        for (List<Point> path : paths) {
            for (Point p : path) {
                xMin = Double.isNaN(xMin) ? p.getX() : Math.min(xMin, p.getX());
                yMin = Double.isNaN(yMin) ? p.getY() : Math.min(yMin, p.getY());
                xMax = Double.isNaN(xMax) ? p.getX() : Math.max(xMax, p.getX());
                yMax = Double.isNaN(yMax) ? p.getY() : Math.max(yMax, p.getY());
            }
        }
        return new Envelope(xMin, yMin, xMax, yMax, getSpatialReference());
    }
}
