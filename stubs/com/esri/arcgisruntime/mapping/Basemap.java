/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   The base layers of a map. */
package com.esri.arcgisruntime.mapping;

public class Basemap {
    private final LayerList baseLayers;

    Basemap(ArcGISMap map) {
        baseLayers = new LayerList(map);
    }

    public LayerList getBaseLayers() {
        return baseLayers;
    }
}
