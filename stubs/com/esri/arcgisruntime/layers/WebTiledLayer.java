/* Stand-in for the ArcGIS Runtime SDK (not served by Maven Central; a native map engine and renderer).
   A tiled layer from a URL template ({level}, {row}, {col}), a tiling scheme and a full extent;
   no tile is fetched. */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;

public class WebTiledLayer extends Layer {
    private final String templateUri;
    private final TileInfo tileInfo;
    private final Envelope fullExtent;

    public WebTiledLayer(String templateUri, TileInfo tileInfo, Envelope fullExtent) {
        this.templateUri = templateUri;
        this.tileInfo = tileInfo;
        this.fullExtent = fullExtent;
    }

    @Override
    public SpatialReference getSpatialReference() {
        return tileInfo == null ? null : tileInfo.getSpatialReference();
    }
}
