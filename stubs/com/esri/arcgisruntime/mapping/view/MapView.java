/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   The map view: a plain View that draws only its background. It holds the map (loading it when
   set), the callout, the graphics overlays and a viewpoint (centre and scale). Screen and map
   are related linearly: the view's centre pixel is the viewpoint centre, y grows upwards on the
   map, and at scale 1:S one density-independent pixel (1/96 inch) spans S * 0.0254 / 96 metres,
   a degree counting as 111194.87 m (sphere of radius 6371 km) in geographic spatial references. */
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.ArcGISMap;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private static final double DIPS_PER_METRE = 96 / 0.0254;
    private static final double METRES_PER_DEGREE = 2 * Math.PI * 6371000 / 360;

    private final Callout callout = new Callout();
    private final List<GraphicsOverlay> graphicsOverlays = new ArrayList<>();
    private ArcGISMap map;
    private BackgroundGrid backgroundGrid;
    private double centerX;
    private double centerY;
    private double scale;
    private SpatialReference viewpointSpatialReference;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMap(ArcGISMap map) {
        this.map = map;
        if (map != null) {
            map.loadAsync();
        }
    }

    public ArcGISMap getMap() {
        return map;
    }

    public void setBackgroundGrid(BackgroundGrid backgroundGrid) {
        this.backgroundGrid = backgroundGrid;
    }

    public Callout getCallout() {
        return callout;
    }

    public List<GraphicsOverlay> getGraphicsOverlays() {
        return graphicsOverlays;
    }

    /** The map's spatial reference, or else that of the last viewpoint set. */
    public SpatialReference getSpatialReference() {
        SpatialReference spatialReference = map == null ? null : map.getSpatialReference();
        return spatialReference != null ? spatialReference : viewpointSpatialReference;
    }

    /** Moves the centre at once, keeping the scale. */
    public void setViewpointCenterAsync(Point center) {
        setViewpointCenterAsync(center, scale);
    }

    /** Moves the centre and sets the scale at once. */
    public void setViewpointCenterAsync(Point center, double scale) {
        centerX = center.getX();
        centerY = center.getY();
        this.scale = scale;
        if (center.getSpatialReference() != null) {
            viewpointSpatialReference = center.getSpatialReference();
        }
    }

    /**
     * Centres on the geometry's extent and, when the view has room inside the padding (in dp) and
     * the extent has a size, picks the scale that fits the extent into it.
     */
    public void setViewpointGeometryAsync(Geometry geometry, double padding) {
        Envelope extent = geometry.getExtent();
        double density = getResources().getDisplayMetrics().density;
        double widthDips = getWidth() / density - 2 * padding;
        double heightDips = getHeight() / density - 2 * padding;
        double unitsPerDip = Math.max((extent.getXMax() - extent.getXMin()) / widthDips,
                (extent.getYMax() - extent.getYMin()) / heightDips);
        Point center = new Point((extent.getXMin() + extent.getXMax()) / 2, (extent.getYMin() + extent.getYMax()) / 2,
                extent.getSpatialReference());
        boolean fits = widthDips > 0 && heightDips > 0 && unitsPerDip > 0;
        setViewpointCenterAsync(center, fits ? unitsPerDip * scalePerUnitPerDip() : scale);
    }

    public double getUnitsPerDensityIndependentPixel() {
        return scale / scalePerUnitPerDip();
    }

    public Point screenToLocation(android.graphics.Point screenPoint) {
        double unitsPerPixel = unitsPerPixel();
        return new Point(centerX + (screenPoint.x - getWidth() / 2.0) * unitsPerPixel,
                centerY - (screenPoint.y - getHeight() / 2.0) * unitsPerPixel, getSpatialReference());
    }

    /** The extent the view covers (just the centre while the view has no size). */
    public Envelope getVisibleArea() {
        double halfWidth = getWidth() / 2.0 * unitsPerPixel();
        double halfHeight = getHeight() / 2.0 * unitsPerPixel();
        return new Envelope(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight,
                getSpatialReference());
    }

    /** Nothing runs in the background, so there is nothing to pause. */
    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
    }

    private double unitsPerPixel() {
        return getUnitsPerDensityIndependentPixel() / getResources().getDisplayMetrics().density;
    }

    private double scalePerUnitPerDip() {
        SpatialReference spatialReference = getSpatialReference();
        boolean degrees = spatialReference != null && spatialReference.isGeographic();
        return DIPS_PER_METRE * (degrees ? METRES_PER_DEGREE : 1);
    }
}
