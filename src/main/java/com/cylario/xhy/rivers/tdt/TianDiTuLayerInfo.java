/*
 * Describes a TianDiTu WMTS tile layer in CGCS2000 geographic coordinates (WKID 4490) for ArcGIS
 * Runtime. An initwithlayerType overload sets the layer name and extent bounds. It then calls
 * setSpatialReference to derive the service name, origin, extent and levels, and then
 * getTianDiTuLayerInfo to build the TileInfo. getTileInfo and getTianDiTuServiceURL only read that
 * state, so they need an init call first.
 */
package com.cylario.xhy.rivers.tdt;

import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;

import java.util.List;

/**
 * 天地图图层
 */
public class TianDiTuLayerInfo {
    /**
     * Exposed only through the getters; the TileInfo levels come from the lods list passed to
     * init.
     */
    private int minZoomLevel = 7;
    private int maxZoomLevel = 18;

    /**
     * Bounds in degrees. The four-argument init may overwrite them, and getFullExtent and
     * setSpatialReference use whatever they hold at call time.
     */
    private double xMin = 100;
    private double yMin = 30;
    private double xMax = 150;
    private double yMax = 50;

    private int tileWidth = 256;
    private int tileHeight = 256;
    private int dpi = 96;

    private TileInfo tileInfo;
    private SpatialReference sp = SpatialReference.create(4490);
    private Envelope fullExtent;
    private Point origin;
    private String servicename;
    private String layerName;
    private List<LevelOfDetail> lods;

    private String url;
    /**
     * setSpatialReference joins this to the layer name, so a vector layer gets the service name
     * vec_c.
     */
    String kTILE_MATRIX_SET_2000 = "c";
    /**
     * The first %s takes the service name and the second the layer name; the formatted result
     * begins at the domain suffix.
     */
    private String kURLGetTile = ".tianditu.cn/%s/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=%s&STYLE=default&TILEMATRIXSET=c";

    public TileInfo getTileInfo() {
        return tileInfo;
    }

    public TianDiTuLayerInfo() {
        super();
    }

    /**
     * Builds a new envelope from the current bounds on each call rather than returning fullExtent;
     * with the defaults it spans 100 to 150 east and 30 to 50 north.
     */
    public Envelope getFullExtent() {
        SpatialReference sp = SpatialReference.create(4490);
        Envelope envelope = new Envelope(xMin, yMin, xMax, yMax, sp);
        return envelope;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMinZoomLevel() {
        return minZoomLevel;
    }

    public int getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public enum TianDiTuLayerType {
        TDT_VECTOR,
        TDT_IMAGE

    }

    public enum TianDiTuLanguageType {
        TDT_CN,
    }

    public enum TianDiTuSpatialReferenceType {
        TDT_2000,
    }

    /**
     * Only TDT_VECTOR names the layer here, and the extent bounds keep whatever values they
     * already hold. A null layerType throws NullPointerException at the switch.
     */
    public TianDiTuLayerInfo initwithlayerType(TianDiTuLayerType layerType, TianDiTuSpatialReferenceType sptype, List<LevelOfDetail> lods) {
        this.layerName = "";
        switch (layerType) {
            case TDT_VECTOR:
                this.layerName = "vec";
                break;
            case TDT_IMAGE:
                break;
            default:
                break;
        }


        setSpatialReference(sptype, lods);
        this.tileInfo = getTianDiTuLayerInfo();
        return this;
    }

    /**
     * Vector resets the bounds to 100–150 by 30–50 so an instance reused after an image call drops
     * the smaller box; image with TDT_CN takes cva and 100–130 by 30–45. Bounds are set first
     * because setSpatialReference copies them into fullExtent.
     */
    public TianDiTuLayerInfo initwithlayerType(TianDiTuLayerType layerType, TianDiTuLanguageType lan, TianDiTuSpatialReferenceType sptype, List<LevelOfDetail> lods) {
        this.layerName = "";
        switch (layerType) {
            case TDT_VECTOR:
                this.layerName = "vec";
                xMin = 100;
                yMin = 30;
                xMax = 150;
                yMax = 50;
                break;
            case TDT_IMAGE: {
                switch (lan) {
                    case TDT_CN:
                        this.layerName = "cva";
                        xMin = 100;
                        yMin = 30;
                        xMax = 130;
                        yMax = 45;
                        break;
                }
                break;
            }
            default:
                break;
        }
        setSpatialReference(sptype, lods);
        this.tileInfo = getTianDiTuLayerInfo();
        return this;
    }

    /**
     * Must run after the layer name is assigned, since the service name is built from it. The
     * origin (-180, 90) is the corner that tile rows and columns count from.
     */
    public void setSpatialReference(TianDiTuSpatialReferenceType sptype, List<LevelOfDetail> lods) {
        switch (sptype) {
            case TDT_2000:
                sp = SpatialReference.create(4490);
                this.servicename = layerName + "_" + kTILE_MATRIX_SET_2000;
                this.origin = new Point(-180.0, 90.0, this.sp);
                this.fullExtent = new Envelope(xMin, yMin, xMax, yMax, sp);
                this.lods = lods;
                break;
        }
    }

    /**
     * Before setSpatialReference has run, origin and lods are null here.
     */
    public TileInfo getTianDiTuLayerInfo() {
        TileInfo tileInfo = new TileInfo(dpi, TileInfo.ImageFormat.PNG24, this.lods, this.origin, this.sp, tileHeight, tileWidth);
        return tileInfo;
    }

    /**
     * After a vector init this formats vec_c and vec, giving /vec_c/wmts with LAYER=vec.
     */
    public String getTianDiTuServiceURL() {
        String wmtsURL = String.format(this.kURLGetTile, this.servicename, this.layerName);
        return wmtsURL;
    }
}
