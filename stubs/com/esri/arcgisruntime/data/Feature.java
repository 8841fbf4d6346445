/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   One feature of a query reply: its attributes (in reply order), geometry and table. */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Geometry;

import java.util.Map;

public class Feature {
    private final Map<String, Object> attributes;
    private final Geometry geometry;
    private final ServiceFeatureTable featureTable;

    Feature(Map<String, Object> attributes, Geometry geometry, ServiceFeatureTable featureTable) {
        this.attributes = attributes;
        this.geometry = geometry;
        this.featureTable = featureTable;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public ServiceFeatureTable getFeatureTable() {
        return featureTable;
    }
}
