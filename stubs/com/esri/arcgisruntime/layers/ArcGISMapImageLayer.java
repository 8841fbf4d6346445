/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   A map service image layer, known by its URL; no image is fetched. */
package com.esri.arcgisruntime.layers;

public class ArcGISMapImageLayer extends Layer {
    private final String uri;

    public ArcGISMapImageLayer(String uri) {
        this.uri = uri;
    }
}
