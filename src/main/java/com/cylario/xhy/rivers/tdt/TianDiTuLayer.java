package com.cylario.xhy.rivers.tdt;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.layers.WebTiledLayer;

/**
 * 天地图切片图层. The tiling scheme and extent come from a TianDiTuLayerInfo; setLayerInfo picks
 * the service (vector "vec_c" or annotation "cva_c") the tiles are requested from. Tiles are spread
 * over the eight hosts t0 to t7.
 */
public class TianDiTuLayer extends WebTiledLayer {

    /**
     * The vector service, used until setLayerInfo names another one.
     */
    private static final String DEFAULT_SERVICE_URL =
            ".tianditu.cn/vec_c/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=vec&STYLE=default&TILEMATRIXSET=c";

    private static final int HOST_COUNT = 8;

    private TianDiTuLayerInfo layerInfo;

    public TianDiTuLayer(TileInfo tileInfo, Envelope fullExtent) {
        super(template(0, DEFAULT_SERVICE_URL), tileInfo, fullExtent);
    }

    /**
     * Sets the service the tiles come from and names the layer after it.
     */
    public void setLayerInfo(TianDiTuLayerInfo layerInfo) {
        this.layerInfo = layerInfo;
        if (layerInfo != null) {
            setName(layerInfo.getTianDiTuServiceURL());
        }
    }

    public TianDiTuLayerInfo getLayerInfo() {
        return layerInfo;
    }

    /**
     * The request for one tile: level is the tile matrix, row and col its position in it. The host
     * number is chosen from row and col so neighbouring tiles go to different hosts.
     */
    public String getTileUrl(int level, int row, int col) {
        String serviceUrl = layerInfo == null ? DEFAULT_SERVICE_URL : layerInfo.getTianDiTuServiceURL();
        String url = template((row + col) % HOST_COUNT, serviceUrl);
        return url.replace("{level}", String.valueOf(level))
                .replace("{row}", String.valueOf(row))
                .replace("{col}", String.valueOf(col));
    }

    private static String template(int host, String serviceUrl) {
        return "http://t" + host + serviceUrl + "&TILEMATRIX={level}&TILEROW={row}&TILECOL={col}&FORMAT=tiles";
    }
}
