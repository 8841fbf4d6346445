/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   A map: base layers and operational layers. It loads when set on a MapView, and then loads its
   layers (and any added later). Its spatial reference is that of its first base layer that has
   one. */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.Loadable;

public class ArcGISMap extends Loadable {
    private final Basemap basemap = new Basemap(this);
    private final LayerList operationalLayers = new LayerList(this);

    public Basemap getBasemap() {
        return basemap;
    }

    public LayerList getOperationalLayers() {
        return operationalLayers;
    }

    public SpatialReference getSpatialReference() {
        for (Layer layer : basemap.getBaseLayers()) {
            if (layer.getSpatialReference() != null) {
                return layer.getSpatialReference();
            }
        }
        return null;
    }

    @Override
    public void loadAsync() {
        super.loadAsync();
        basemap.getBaseLayers().loadAll();
        operationalLayers.loadAll();
    }
}
