/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   Base of the layers: a loadable with a name and an opacity. Nothing is drawn. */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.loadable.Loadable;

public abstract class Layer extends Loadable {
    private String name;
    private float opacity = 1f;

    public void setName(String name) {
        this.name = name;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /** Null unless the layer has a tiling scheme; the map takes its own from its first base layer that has one. */
    public SpatialReference getSpatialReference() {
        return null;
    }
}
