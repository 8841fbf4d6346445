/*
 * Shows a map for river and water topics: a tiled base map, a river layer that can be searched and
 * tapped, and one topic feature layer at a time, picked from a top tab bar and a radial sub-menu.
 * A tap queries the active feature table around the touch point and builds a callout view for the
 * last feature hit. It then asks the presenter for details, and the replies arrive through the
 * IArcgisRiverView callbacks. Those callbacks fill whichever TextView fields the newest callout
 * view bound. Shared state is the single callout, the topic layer fields (created once, re-added
 * later) and clickFlag. onCreate runs its init steps in a fixed order because each step uses
 * objects made by the one before.
 */
package com.cylario.xhy.rivers.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.mylibrary.utils.ScreenUtils;
import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.ClassBreaksRenderer;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleRenderer;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.symbology.UniqueValueRenderer;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.rivers.i.IArcgisRiverView;
import com.cylario.xhy.rivers.presenter.ArcgisRiverDetailPresent;
import com.cylario.xhy.rivers.tdt.TianDiTuLayer;
import com.cylario.xhy.rivers.tdt.TianDiTuLayerInfo;
import com.cylario.xhy.rivers.vo.ArcgisPopBean;
import com.cylario.xhy.rivers.vo.ArcgisRiverCzBean;
import com.cylario.xhy.rivers.vo.ArcgisRiverDetail;
import com.cylario.xhy.rivers.vo.SksqBean;
import com.cylario.xhy.rivers.vo.SzBean;
import com.cylario.xhy.rivers.vo.YhydSqBean;
import com.cylario.xhy.rivers.vo.YhydYqBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.composerLayout;
import com.cylario.xhy.works.vo.EventRecordDetailBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nucleus.factory.RequiresPresenter;

/**
 * arcGis
 */
@RequiresPresenter(ArcgisRiverDetailPresent.class)
public class ArcGisActivity extends BasePresentActivity<ArcgisRiverDetailPresent> implements IArcgisRiverView {
    /**
     * Passed to ArcGISRuntimeEnvironment.setLicense in initLicense, which onCreate calls before
     * initMap creates the ArcGISMap and hands it to the view.
     */
    private static final String licenseCode = "YOUR_ARCGIS_RUNTIME_LICENSE";
    /**
     * Set as the name of the web tiled layer that CreateTianDiTuTiledLayer builds for
     * TIANDITU_VECTOR_7_18.
     */
    private static final String LAYER_NAME_VECTOR = "vec";
    private static final String LAYER_NAME_VECTOR2 = "vec2";
    /**
     * Tile URL template for the web tiled layer. WebTiledLayer replaces the {level}, {row} and
     * {col} placeholders for every tile it requests, so the template must keep those three tokens
     * spelled exactly this way.
     */
    private static final String URL_VECTOR_7_18 =
            "http://www.sdmap.gov.cn/tileservice/SDPubMap?SERVICE=WMTS&VERSION=1.0.0" +
                    "&REQUEST=GetTile&LAYER=sdvec&STYLE=default&FORMAT=image/png&TILEMATRIXSET=c&TILEMATRIX={level}&TILEROW={row}&TILECOL={col}";

    /**
     * Selects which tiled layer CreateTianDiTuTiledLayer builds. Only TIANDITU_VECTOR_7_18 has a
     * case there; passing TIANDITU_VECTOR_CHINA falls to the default branch, and the method then
     * returns null.
     */
    public enum LayerType {
        TIANDITU_VECTOR_7_18,
        TIANDITU_VECTOR_CHINA
    }

    /**
     * Spatial reference with well-known ID 4490. The tile origin, the tiled-layer extent and the
     * initial map center all use it, so their coordinates are longitude/latitude pairs in the same
     * system.
     */
    private static final SpatialReference SRID_2000 = SpatialReference.create(4490);
    /**
     * Top-left corner of the tile grid. Tile rows are counted downward from latitude 90 and
     * columns rightward from longitude -180, so the row and column numbers put into the tile URL
     * are measured from this point.
     */
    private static final Point ORIGIN_2000 = new Point(-180, 90, SRID_2000);
    /**
     * Full extent given to the web tiled layer: longitude 112.8 to 124.5 and latitude 34 to 38.9.
     * Tiles are only requested inside this box.
     */
    private static final Envelope ENVELOPE_2000 = new Envelope(112.8, 34, 124.5, 38.9, SRID_2000);


    /**
     * These four bounds hold the same numbers as the corners of ENVELOPE_2000 above.
     */
    private static final double X_MIN_2000 = 112.8;
    private static final double Y_MIN_2000 = 34.0;
    private static final double X_MAX_2000 = 124.5;
    private static final double Y_MAX_2000 = 38.9;

    //天地图比例尺
    private static final double[] SCALES = new double[]{
            4.61714989154375E6, 2.30857494577187E6, 1.15428747288594E6, 577143.736442969, 288571.868221484, 144285.934110742,
            72142.967055371, 36071.4835276855, 18035.7417638428,
            9017.87088192139, 4508.93544096069, 2254.46772048035, 1127.23386024017, 563.616930120087};

    //天地图分辨率
    private static final double[] RESOLUTIONS_2000 = new double[]{
            0.0109863281250019, 0.00549316406250093, 0.00274658203125046, 0.00137329101562523,
            0.000686645507812616, 0.000343322753906308, 0.000171661376953154, 8.5830688476577E-5,
            4.29153442382885E-5, 2.14576721191443E-5, 1.07288360595721E-5, 5.36441802978606E-6, 2.68220901489303E-6, 1.34110450744652E-6};

    /**
     * Tile grid settings used by TileInfo in CreateTianDiTuTiledLayer: 96 dpi and 256 by 256 pixel
     * tiles. At level 7 the resolution of 0.0109863281250019 degrees per pixel makes one tile
     * about 256 × 0.01098633 = 2.8125 degrees wide. Each later level halves the resolution, so
     * level 8 tiles are about 1.40625 degrees wide.
     */
    private static final int DPI = 96;
    private static final int tileWidth = 256;
    private static final int tileHeight = 256;
    /**
     * First level built by the level-of-detail loops. Those loops index SCALES and
     * RESOLUTIONS_2000 with i - 7, so level 7 reads entry 0 and level 18 reads entry 11 of the
     * fourteen entries in each array.
     */
    private static final int minZoomLevel = 7;
    private static final int maxZoomLevel = 20;
    /**
     * Topic name of the last tapped feature, written by bindData before it sends any request.
     * getMapPopInfo reads it to decide which set of TextViews gets a reply whose payload is shared
     * by several topics (wfhd for 违法活动/违章建筑, gywr for 工业污染源/畜禽养殖场/其他).
     */
    private String clickFlag = "";

    @BindView(R.id.sax)
    TextView sax;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.searchstring)
    EditText searchstring;
    /**
     * Bar that setTopMenuAnm and hideTopMenuAnm slide up out of view and back, driven by taps on
     * the map.
     */
    @BindView(R.id.topmenu)
    LinearLayout topmenu;
    @BindView(R.id.xheader)
    LinearLayout xheader;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    /**
     * One of seven top topic tabs. initView stores them in ztzsTabs in the order sjc, hhgc, szy,
     * sax, swr, shj, sst, and that position is the index onClick passes to updateyZtzsMenu.
     */
    @BindView(R.id.sjc)
    TextView sjc;
    @BindView(R.id.hhgc)
    TextView hhgc;
    @BindView(R.id.szy)
    TextView szy;
    @BindView(R.id.swr)
    TextView swr;
    @BindView(R.id.shj)
    TextView shj;
    /**
     * Map view shared by every step. showPop and showPubMapLayerPop each install a new touch
     * listener on it, and only the listener set last answers taps.
     */
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Radial sub-menu that initTab rebuilds whenever a top tab is chosen. Its buttons pick which
     * topic layer inside the current tab is shown.
     */
    @BindView(R.id.circletab)
    composerLayout circletab;
    @BindView(R.id.sst)
    TextView sst;

    ArcGISMapImageLayer riverLayer;
    /**
     * Feature layer that draws riverServiceFeatureTable, built in setRiver. searchForState selects
     * matches on it, and removeLayerExpRiv always keeps it on the map.
     */
    FeatureLayer featureLayer;
    /**
     * Map shown by mapView, created in initMap. Base layers go into its basemap, and the river and
     * topic layers go into its operational layers list.
     */
    private ArcGISMap map;
    /**
     * The one callout owned by mapView. River and topic popups all reuse it by swapping its
     * content, so showing one popup always replaces the previous one.
     */
    private Callout myCallout;
    /**
     * Callout look built once in initStyle and applied again before every show.
     */
    Callout.Style style;
    /**
     * Map image service drawn under the river feature layer; setRiver builds mapImageLayer from
     * it.
     */
    String theURLString = "http://203.0.113.10:8005/arcgis/rest/services/hezhang/QZxzqh/MapServer";
    /**
     * Kept in a field so that removeLayerExpRiv can tell it apart from topic layers and leave it
     * on the map.
     */
    ArcGISMapImageLayer mapImageLayer;

    //河道水情的基础
    private TextView hdsqstName, hdsqstAddress, hdsqstRiver, hdsqtTime,
            hdsqstWaterLev, hdsqstWaterFlow, hdsqstWarnWaterLev, hdsqstIsWarnWaterLev,
            hdsqstWarnWaterFlow, hdsqstIsWarnWaterFlow, hdsqstNeedWaterLev, hdsqstNeedWaterFlow,
            hdsqstMore;
    //水库水情
    private TextView sksqstName, sksqstAddress, sksqstRiver, sksqstTime,
            sksqstWaterFlow, sksqstUpLev, sksqstDownLev, sksqstInFlow,
            sksqstOutFlow, sksqstStorageFlow, sksqstSkName, sksqstXxStorage,
            sksqstXxLev, sksqstIsWarnXxLev, sksqstMore;
    //水质
    private TextView szstName, szstAddress, szstRiver, szstTime,
            szstAdmini, szstDo, szstCod, szstPh, szstNh3, szstMore;
    //泵站
    private TextView bzName, bzXzqh, bzRiverName, bzSzySjq, bzKgny, bzJcny, bzGcjsqk, bzGcrw;
    //水闸
    private TextView szName, szXzqh, szRiverName, szSzySjq, szKgny, szJcny, szGcdb, szJzwjb,
            szZksl, szZkzjk, szSzlx, szGzll;
    //水电站
    private TextView sdzName, sdzXzqh, sdzRiverName, sdzSzySjq, sdzKgny, sdzJcny, sdzGcdb, sdzJzwjb,
            sdzSkmc, sdzSdzlx;
    //涉河项目
    private TextView shxmName, shxmJsdw, shxmRiverName, shxmKgnq, shxmWgrq, shxmXmgq, shxmXmlx,
            shxmXmzt, shxmZtz, shxmXmgk;
    //取水口
    private TextView qskName, qskXzqh, qskRiverName, qskSzySjq, qskWz, qskQsfs, qskQslQdfs, qskSylx;
    //水功能区
    private TextView sgnqName, sgnqQsdm, sgnqZzdm, sgnqSzmb, sgnqCd, sgnqIsDb, sgnqScsIsDb;
    //取水户
    private TextView qshName, qshDz, qshSj, qshQpsll, qshLjsl, qshBrsl, qshBysl, qshBnsl, qshFrdb,
            qshHylb, qshJjlb, qshJkjb, qshYx, qshBgsdh, qshCz, qshBz;
    //违法活动
    private TextView wfhdName, wfhdXzqh, wfhdRiverName, wfhdAb, wfhdSzhdbw, wfhdSzhdcd, wfhdZdmj, wfhdBz;
    //违章建筑
    private TextView wzjzName, wzjzXzqh, wzjzRiverName, wzjzAb, wzjzSzhdbw, wzjzSzhdcd, wzjzZdmj, wzjzBz;
    //断面水质
    private TextView dmszName, dmszSzlb, dmszRiverName, dmszKzqy, dmszLymc;
    //排污口
    private TextView pwkName, pwkXzqh, pwkRiverName, pwkWz, pwkSzySjq, pwkPwfs, pwkSylx, pwkZyly, pwkWsfl;
    //工业污染源
    private TextView gyName, gyXzqh, gyRiverName, gyLxmc, gyJd, gyWd, gyQyfr, gyZzjgdm, gyWrylx, gySshy;
    //畜禽养殖场
    private TextView yzcName, yzcXzqh, yzcRiverName, yzcLxmc, yzcJd, yzcWd, yzcQyfr, yzcZzjgdm, yzcWrylx, yzcSshy;
    //其他污染源
    private TextView qtName, qtXzqh, qtRiverName, qtLxmc, qtJd, qtWd, qtQyfr, qtZzjgdm, qtWrylx, qtSshy;
    //黑臭水体
    private TextView hcstName, hcstXzqh, hcstStlx, hcstCd, hcstZlzt, hcstWrcd, hcstDw, hcstZrr, hcstZw, hcstLxdh;
    //水源地
    private TextView sydName, sydXzqh, sydBm, sydSydSjq, sydGsyt, sydDwmc, sydSzisDb, sydSybhq;
    //河湖湿地
    private TextView hhsdName, hhsdWz, hhsdGldw, hhsdMj, hhsdJb, hhsdDlqy, hhsdJj;
    //生态工程
    private TextView stgcName, stgcGljg, stgcXmbh, stgcSjsq, stgcZtz, stgcTjtz, stgcKgsj, stgcWgsj, stgcXmgm;
    /**
     * Topic layers, each null until its topic is first shown. setPubMapLayerData builds the layer,
     * stores it in the matching field and adds it to the map. Later calls receive the stored layer
     * and only re-add it, so renderer and filter are built once per topic.
     */
    FeatureLayer sjcYqFeatureLayer, sjcHdsqFeatureLayer, sjcSksqFeatureLayer, sjcSzFeatureLayer
            , jcxxSzFeatureLayer, jcxxBzFeatureLayer, jcxxDfFeatureLayer, jcxxSdzFeatureLayer,
            jcxxShxmFeatureLayer, szyQskFeatureLayer, szySgnqFeatureLayer, szyQshFeatureLayer,
            dmszFeatureLayer, rhpwkFeatureLayer, gywryFeatureLayer, xqyzcFeatureLayer, qtwryFeatureLayer,
            hcstFeatureLayer, yysydFeatureLayer, syaxFeatureLayer, wfhdFeatureLayer, wzjzFeatureLayer, hhsdFeatureLayer,
            stgcFeatureLayer;
    //雨情、水情专题切换布局
    @BindView(R.id.ztzs_lay)
    LinearLayout ztzsLay;
    /**
     * Station ids taken from the tapped feature's STCD attribute in bindData. The "more" click
     * listeners read these fields when clicked, so they use the id from the latest tap of that
     * topic.
     */
    private String szStationId, hdsqStationId, sksqStationId, stationId;
    /**
     * Rain popup views, rebound by bindData each time a rain station is tapped and filled later by
     * getYqInfo.
     */
    private TextView yqstYearDrop, yqstAddress, yqstRiver, yqstRainDay,
            yqstQuarterDrop, yqstWeekDrop, yqstDayDrop, yqstMonthDrop,
            yqstMore, yqstName;
    /**
     * The activity itself, set in initView. The dialog helpers and the intents started from popups
     * use it.
     */
    private Context context;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    //小部件的创建
    PictureMarkerSymbol nopointSymbol, pointSymbolGy, pointSymbolYzc, pointSymbolQt;
    /**
     * Seven rain symbols, one per class break in the 雨情 renderer, sized 20 by 20 in initData.
     */
    PictureMarkerSymbol pointSymbolyq1, pointSymbolyq2, pointSymbolyq3, pointSymbolyq4, pointSymbolyq5, pointSymbolyq6, pointSymbolyq7;
    /**
     * Callout show options (animated callout and recenter), set on the callout before each show.
     */
    Callout.ShowOptions option;
    /**
     * Holds the single value "gywry". Two renderers use it: 工业污染源 draws only features with that
     * TYPEID, and 其他 maps it to the zero-sized symbol.
     */
    List<Object> gyWryValue;
    /**
     * Holds the single value "xqyzpwk". The 其他 renderer maps it to the zero-sized symbol so those
     * features are not drawn there.
     */
    List<Object> xqyzValue;

    /**
     * Layers that removeLayerExpRiv keeps on the map. A field that is still null matches no layer
     * in that check.
     */
    FeatureLayer featureLayerZg, featureLayerDs, featureLayerTown, featureLayerCnty, featureLayerPron,
            featureLayerDistR, featureLayerCntyR, featureLayerTownR, featureLayerCunR, featureLayerCntyHp, featureLayerHp;

    /**
     * 各专题菜单变量
     */
    private TextView[] ztzsTabs;
    /**
     * Index of the selected top tab, updated by updateyZtzsMenu; index 0 is selected at start.
     */
    private int currentZtzsTab = 0;

    //河流弹窗
    private TextView riverName, riverLength, riverStartPoi, riverEndPoi, riverPerson, riverMore;
    /**
     * 点击时气泡未显示则为true，用于切换顶部菜单
     */
    private boolean isVis = false;

    /**
     * Table behind the river layer. It answers taps in showPop, the name search in searchForState,
     * and feeds featureLayer.
     */
    ServiceFeatureTable riverServiceFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/hezhang/qzriver/MapServer/1");
    /**
     * Feature tables are created as fields when the activity object is built, before onCreate.
     * setCatchVisible sets their request mode later, right before a FeatureLayer is made from
     * each.
     */
    ServiceFeatureTable sjcYqFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hz_sljc/MapServer/3");
    ServiceFeatureTable sjcHdsqFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hz_sljc/MapServer/2");
    ServiceFeatureTable sjcSksqFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hz_sljc/MapServer/1");
    ServiceFeatureTable sjcSzFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hezhang/MapServer/4");
    ServiceFeatureTable jcxxSzFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hz_swgc/MapServer/0");
    ServiceFeatureTable jcxxBzFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hz_swgc/MapServer/2");
    ServiceFeatureTable jcxxDfFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hz_swgc/MapServer/4");
    ServiceFeatureTable jcxxSdzFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hz_swgc/MapServer/1");
    ServiceFeatureTable jcxxsShxmFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hezhang/MapServer/10");
    ServiceFeatureTable szyQskFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hz_szy/MapServer/2");
    ServiceFeatureTable szySgnqFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hz_szy/MapServer/4");
    ServiceFeatureTable szyQshFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hz_sljc/MapServer/4");
    ServiceFeatureTable dmszFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hezhang/MapServer/9");
    ServiceFeatureTable rhpwkFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hz_szy/MapServer/1");
    /**
     * Same service layer as qtwryFeatureTable. The two topics differ only by renderer and by the
     * TYPEID check in showPubMapLayerPop.
     */
    ServiceFeatureTable gywryFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hz_wry/MapServer/1");
    ServiceFeatureTable xqyzcFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hz_wry/MapServer/0");
    /**
     * Same service layer as gywryFeatureTable. Here the 其他 renderer hides TYPEID gywry and xqyzpwk
     * and draws the rest with pointSymbolQt.
     */
    ServiceFeatureTable qtwryFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hz_wry/MapServer/1");
    ServiceFeatureTable hcstFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hezhang/MapServer/3");
    ServiceFeatureTable yysydFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hz_szy/MapServer/0");
    /**
     * Same service layer as wzjzFeatureTable. The 违法活动 renderer draws only FL "5", and the tap
     * handler ignores features with any other FL.
     */
    ServiceFeatureTable wfhdFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hezhang/MapServer/5");
    /**
     * Same service layer as wfhdFeatureTable. 违章建筑 uses FL "4" for both drawing and popups.
     */
    ServiceFeatureTable wzjzFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hezhang/MapServer/5");
    ServiceFeatureTable hhsdFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hezhang/MapServer/1");
    ServiceFeatureTable stgcFeatureTable = new ServiceFeatureTable("http://203.0.113.10:8005/arcgis/rest/services/HEZHANG_370700/hezhang/MapServer/0");

    //搜索结果的文字标注图层
    List<GraphicsOverlay> overlaylist = new ArrayList<>();

    /**
     * Runs the set-up steps in a fixed order. Views must be bound before initView uses them, the
     * license and map must exist before initData adds layers, and the callout style from initStyle
     * must exist before a popup can be shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_gis);
        // Binds every @BindView field. Any earlier use of mapView, circletab or the tabs would
        // find null.
        unbinder = ButterKnife.bind(this);
        // Runs before initMap, so myCallout is still null when updateyZtzsMenu(0) runs inside it.
        initView();
        initLicense();
        // Creates map and myCallout. initData later adds the river and rain layers to this map.
        initMap();
        initStyle();
        initAction();
        // Runs last because it creates the symbols the rain renderer needs and then adds the first
        // layers to the map.
        initData();

    }

    /**
     * Puts the seven top tabs into ztzsTabs in index order and opens the app on tab 0 (sjc).
     */
    private void initView() {
        context = this;
        circletab.setVisibility(View.VISIBLE);
        ztzsLay.setVisibility(View.VISIBLE);
        ztzsTabs = new TextView[7];
        ztzsTabs[0] = sjc;
        ztzsTabs[1] = hhgc;
        ztzsTabs[2] = szy;
        ztzsTabs[3] = sax;
        ztzsTabs[4] = swr;
        ztzsTabs[5] = shj;
        ztzsTabs[6] = sst;
        // Marks tab 0 selected right away; updateyZtzsMenu(0) on the next line sets the same state
        // again for all tabs.
        ztzsTabs[currentZtzsTab].setSelected(true);
        // Also builds the radial menu for tab 0. myCallout is still null at this point because
        // initMap has not run yet, which is why updateyZtzsMenu checks it for null.
        updateyZtzsMenu(0);
    }

    private void initLicense() {
        // Must run before any map content loads.
        ArcGISRuntimeEnvironment.setLicense(licenseCode);
    }

    /**
     * Creates an empty ArcGISMap and shows it in mapView, then fills the basemap with two layers
     * from addTDT and one web tiled layer.
     */
    private void initMap() {
        map = new ArcGISMap();
        // set the map to be displayed in this view
        mapView.setMap(map);
        mapView.setBackgroundColor(Color.WHITE);
        // The grid is drawn where no tile has loaded yet, so a light grid shows through gaps in
        // the tiled layers.
        BackgroundGrid mainBackgroundGrid = new BackgroundGrid();
        mainBackgroundGrid.setColor(0xFFF8F8F8);
        mainBackgroundGrid.setGridLineColor(0xFFD1D1D1);
        mainBackgroundGrid.setGridLineWidth(0.5f);
        mapView.setBackgroundGrid(mainBackgroundGrid);
        // mapView owns one callout; every popup in this activity reuses this reference.
        myCallout = mapView.getCallout();
        // Starting center, given in the same spatial reference as the tiled layers.
        Point center = new Point(118.4753173828, 36.6970532001, SpatialReference.create(4490));
        // The second argument is the map scale, so the view opens at 1:1,000,000 around the center
        // point.
        mapView.setViewpointCenterAsync(center, 1000000);

        //底图
        addTDT();

        // Built last, so this web tiled layer draws above both layers from addTDT.
        WebTiledLayer webTiledLayerPRE = CreateTianDiTuTiledLayer(LayerType.TIANDITU_VECTOR_7_18);
        map.getBasemap().getBaseLayers().add(webTiledLayerPRE);
    }

    /**
     * Builds twelve levels of detail (7 to 18) and two TianDiTuLayer base layers from them: a
     * vector layer and an image layer with the Chinese language type. TianDiTuLayerInfo supplies
     * the tile info and full extent each layer is built with.
     */
    private void addTDT() {
        List<LevelOfDetail> mainLevelOfDetail = new ArrayList<>();
        // Level i takes resolution and scale from index i - 7. Level 7 uses RESOLUTIONS_2000[0] =
        // 0.0109863281250019 with SCALES[0] = 4.61714989154375E6, and level 18 uses index 11. The
        // last two array entries are not reached by this loop.
        for (int i = 7; i <= 18; i++) {
            LevelOfDetail item = new LevelOfDetail(i, RESOLUTIONS_2000[i - 7], SCALES[i - 7]);
            mainLevelOfDetail.add(item);
        }

        TianDiTuLayerInfo tdtInfo = new TianDiTuLayerInfo();
        // initwithlayerType returns the configured info object, and its tile info and full extent
        // are read on the next line.
        TianDiTuLayerInfo tdtInfo01 = tdtInfo.initwithlayerType(TianDiTuLayerInfo.TianDiTuLayerType.TDT_VECTOR,
                TianDiTuLayerInfo.TianDiTuSpatialReferenceType.TDT_2000,
                mainLevelOfDetail);

        // The layer gets its tiling from tdtInfo01 and also keeps the whole info object through
        // setLayerInfo.
        TianDiTuLayer ltl1 = new TianDiTuLayer(tdtInfo01.getTileInfo(), tdtInfo01.getFullExtent());
        ltl1.setLayerInfo(tdtInfo01);
        map.getBasemap().getBaseLayers().add(ltl1);

        TianDiTuLayerInfo tdtInfoZ = new TianDiTuLayerInfo();
        // This overload also takes a language type, which the vector layer call above does not
        // pass.
        TianDiTuLayerInfo tdtInfoZJ = tdtInfoZ.initwithlayerType(TianDiTuLayerInfo.TianDiTuLayerType.TDT_IMAGE,
                TianDiTuLayerInfo.TianDiTuLanguageType.TDT_CN,
                TianDiTuLayerInfo.TianDiTuSpatialReferenceType.TDT_2000,
                mainLevelOfDetail);

        TianDiTuLayer ltlZJ = new TianDiTuLayer(tdtInfoZJ.getTileInfo(), tdtInfoZJ.getFullExtent());
        ltlZJ.setLayerInfo(tdtInfoZJ);
        // Added after ltl1, so the image layer draws above the vector layer.
        map.getBasemap().getBaseLayers().add(ltlZJ);
    }

    /**
     * Builds a WebTiledLayer from URL_VECTOR_7_18 with a PNG24 tile grid of levels 7 to 18 at 96
     * dpi, origin at (-180, 90) and the ENVELOPE_2000 extent, and starts loading it. Returns null
     * for any layer type other than TIANDITU_VECTOR_7_18, or when building throws.
     */
    public WebTiledLayer CreateTianDiTuTiledLayer(LayerType layerType) {
        WebTiledLayer webTiledLayer = null;
        String mainUrl;
        String mainName;
        List<LevelOfDetail> mainLevelOfDetail = new ArrayList<>();
        Envelope mainEnvelope = ENVELOPE_2000;
        Point mainOrigin = ORIGIN_2000;
        TileInfo mainTileInfo;
        try {
            //判断是那种图层
            switch (layerType) {
                case TIANDITU_VECTOR_7_18: {
                    mainUrl = URL_VECTOR_7_18;
                    mainName = LAYER_NAME_VECTOR;
                    // Same level-of-detail table as addTDT: level 10 maps to index 3, resolution
                    // 0.00137329101562523 degrees per pixel, so one 256-pixel tile spans 256 ×
                    // 0.00137329 ≈ 0.3516 degrees.
                    for (int i = minZoomLevel; i <= 18; i++) {
                        LevelOfDetail item = new LevelOfDetail(i, RESOLUTIONS_2000[i - 7], SCALES[i - 7]);
                        mainLevelOfDetail.add(item);
                    }
                    // Origin and spatial reference come from ORIGIN_2000, so tile row/column
                    // numbering and the level resolutions share one reference with the envelope.
                    mainTileInfo = new TileInfo(DPI,
                            TileInfo.ImageFormat.PNG24,
                            mainLevelOfDetail,
                            mainOrigin,
                            mainOrigin.getSpatialReference(),
                            tileWidth,
                            tileHeight);
                    webTiledLayer = new WebTiledLayer(mainUrl, mainTileInfo, mainEnvelope);
                    webTiledLayer.setName(mainName);
                    // Starts loading before the layer reaches the basemap, so the tiling info is
                    // being read while initMap goes on.
                    webTiledLayer.loadAsync();
                }
                break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.getCause();
        }

        // null unless the TIANDITU_VECTOR_7_18 branch finished without throwing.
        return webTiledLayer;
    }

    /**
     * Builds the callout show options and style once. Both popup paths re-apply them before each
     * show, because the callout is shared.
     */
    private void initStyle() {
        //气泡
        option = new Callout.ShowOptions();
        // Animates the callout as it appears and animates the map moving to it.
        option.setAnimateCallout(true);
        option.setAnimateRecenter(true);

        // override the default content style
        style = new Callout.Style(this);
        // Border, corner radius and colours are cleared so the look comes from the inflated popup
        // layout itself.
        style.setBorderWidth(0);
        style.setCornerRadius(0);
        style.setLeaderPosition(Callout.Style.LeaderPosition.LOWER_MIDDLE);
        style.setBorderColor(Color.TRANSPARENT);
        style.setBackgroundColor(Color.TRANSPARENT);
        // Caps the callout at three quarters of the screen width: on a 1080-pixel-wide screen,
        // 1080 * 3 / 4 = 810 pixels are passed to DipPixUtil.px2dip. Integer division runs before
        // the conversion.
        style.setMaxWidth(DipPixUtil.px2dip(ArcGisActivity.this, ScreenUtils.getScreenWidth(ArcGisActivity.this) * 3 / 4));
        // Height cap works the same way with two thirds: 1920 pixels gives 1920 * 2 / 3 = 1280
        // before conversion.
        style.setMaxHeight(DipPixUtil.px2dip(ArcGisActivity.this, ScreenUtils.getScreenHeight(ArcGisActivity.this) * 2 / 3));

    }

    /**
     * Wires the search box: pressing Enter with text runs a river name search and puts the river
     * tap handler back on the map.
     */
    private void initAction() {

        searchstring.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of Enter counts, so one press runs one search instead of
                // one per down and up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Empty input shows a toast and skips the search.
                    if(TextUtils.isEmpty(searchstring.getText().toString())){
                        showToast("请输入查询内容");
                        return false;
                    }
                    //点击搜索按钮
                    searchForState(searchstring.getText().toString());
                    // Closes any open popup so it doesn't stay over the search results.
                    if(myCallout.isShowing()){
                        myCallout.dismiss();
                    }
                    // Re-installs the river tap handler. This replaces whichever topic handler was
                    // active, so later taps query the river table again.
                    showPop();
                }
                // The key event is never reported as consumed, so the EditText still runs its
                // default handling after the search.
                return false;
            }
        });
    }

    /**
     * Creates the marker symbols that the pollution and rain renderers use, then sets up the river
     * layer and the first topic (雨情). The symbols must exist before setPubMapLayerData reads them.
     */
    private void initData() {

        //工业污染源
        BitmapDrawable pinGyinDrawable = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.swr_gywry_ic);
        // Icon for 工业污染源 features, used by the TYPEID gywry value in the 工业污染源 renderer.
        pointSymbolGy = new PictureMarkerSymbol(pinGyinDrawable);
        pointSymbolGy.setHeight(30);
        pointSymbolGy.setWidth(30);

        //畜禽养殖厂
        BitmapDrawable pinYzyDrawable = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.swr_xmyzc_ic);
        pointSymbolYzc = new PictureMarkerSymbol(pinYzyDrawable);
        pointSymbolYzc.setHeight(30);
        pointSymbolYzc.setWidth(30);

        //其他
        BitmapDrawable pinQtDrawable = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.swr_qtwry_ic);
        // Default symbol of the 其他 renderer, used for any TYPEID other than gywry and xqyzpwk.
        pointSymbolQt = new PictureMarkerSymbol(pinQtDrawable);
        pointSymbolQt.setHeight(30);
        pointSymbolQt.setWidth(30);

        //其他不显示
        BitmapDrawable noDrawable = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_page_indicator);
        nopointSymbol = new PictureMarkerSymbol(noDrawable);
        // Zero height and width: features mapped to this symbol take no space on the map.
        nopointSymbol.setHeight(0);
        nopointSymbol.setWidth(0);

        // Built here, before any renderer refers to them.
        gyWryValue = new ArrayList<>();
        gyWryValue.add("gywry");
        xqyzValue = new ArrayList<>();
        xqyzValue.add("xqyzpwk");

        //雨情设置
        pointSymbolyq1 = new PictureMarkerSymbol((BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.sjc_yq_ic1));
        pointSymbolyq2 = new PictureMarkerSymbol((BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.sjc_yq_ic2));
        pointSymbolyq3 = new PictureMarkerSymbol((BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.sjc_yq_ic3));
        pointSymbolyq4 = new PictureMarkerSymbol((BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.sjc_yq_ic4));
        pointSymbolyq5 = new PictureMarkerSymbol((BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.sjc_yq_ic5));
        pointSymbolyq6 = new PictureMarkerSymbol((BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.sjc_yq_ic6));
        pointSymbolyq7 = new PictureMarkerSymbol((BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.sjc_yq_ic7));

        // All seven rain symbols share a 20 by 20 size, matching the picSize of 20 passed for 雨情.
        pointSymbolyq1.setHeight(20f);
        pointSymbolyq1.setWidth(20f);
        pointSymbolyq2.setHeight(20f);
        pointSymbolyq2.setWidth(20f);
        pointSymbolyq3.setHeight(20f);
        pointSymbolyq3.setWidth(20f);
        pointSymbolyq4.setHeight(20f);
        pointSymbolyq4.setWidth(20f);
        pointSymbolyq5.setHeight(20f);
        pointSymbolyq5.setWidth(20f);
        pointSymbolyq6.setHeight(20f);
        pointSymbolyq6.setWidth(20f);
        pointSymbolyq7.setHeight(20f);
        pointSymbolyq7.setWidth(20f);
        //河流为主
        setRiver();
        // Sets the river tap handler, which showPubMapLayerPop two lines below replaces at once,
        // so at start taps query the rain table.
        showPop();
        //图层的渲染设置
        setPubMapLayerData(sjcYqFeatureLayer, sjcYqFeatureTable, R.drawable.sjc_yq_ic2, 20, "雨情");
        //设置弹窗事件
        showPubMapLayerPop(sjcYqFeatureTable, "雨情");
    }

    /**
     * 设置河流图层
     */
    private void setRiver() {
        // Image service drawn first; the river feature layer added below sits above it.
        mapImageLayer = new ArcGISMapImageLayer(theURLString);
        map.getOperationalLayers().add(mapImageLayer);

        // Sets the request mode and load listener before the table is wrapped in a FeatureLayer
        // and starts loading.
        setCatchVisible(riverServiceFeatureTable);
        featureLayer = new FeatureLayer(riverServiceFeatureTable);
        // A list of one layer; the loop below applies the same opacity and renderer to each entry.
        ArrayList<FeatureLayer> layers = new ArrayList<>();
        layers.add(featureLayer);

        // Rivers are drawn in #03a9f4 with a 1-unit outline of the same colour.
        SimpleLineSymbol lineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.parseColor("#03a9f4"), 1f);
        SimpleFillSymbol fillSymbol = new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, Color.parseColor("#03a9f4"), lineSymbol);

        for (int i = 0; i < layers.size(); i++) {
            // 0.8 opacity lets the base map show through the river fill.
            layers.get(i).setOpacity(0.8f);
            layers.get(i).setRenderer(new SimpleRenderer(fillSymbol));
            map.getOperationalLayers().add(layers.get(i));
        }
    }

    /**
     * Installs a tap handler that looks for a river feature within about one density-independent
     * pixel of the touch. It shows the river popup for the last feature found and asks the
     * presenter for river details, which getResult writes into the same popup views.
     */
    private void showPop() {
        // Replaces any earlier touch listener on mapView, including a topic handler from
        // showPubMapLayerPop.
        mapView.setOnTouchListener(new DefaultMapViewOnTouchListener(this, mapView) {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // remove any previous callouts
                if (myCallout.isShowing()) {
                    // Each tap starts by closing any open popup. Unlike the topic handler, this
                    // one leaves isVis as it was, so the top menu decision below uses the value
                    // the last topic tap left.
                    myCallout.dismiss();
                }
                // get the point that was clicked and convert it to a point in map coordinates
                Point clickPoint = mapView.screenToLocation(new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY())));

                // Half-width of the search box in map units: one density-independent pixel. At
                // 0.00001 degrees per dip the box runs 0.00001 degrees each way from the tap, so
                // rivers must be hit closely.
                double tolerance = 1 * mapView.getUnitsPerDensityIndependentPixel();
                // Box around the tap in the map's spatial reference; the query matches features
                // that intersect it.
                Envelope envelope = new Envelope(clickPoint.getX() - tolerance, clickPoint.getY() - tolerance,
                        clickPoint.getX() + tolerance, clickPoint.getY() + tolerance, map.getSpatialReference());

                QueryParameters query = new QueryParameters();
                // LOAD_ALL in the query call below asks for every attribute, which the popup reads
                // by name.
                query.setGeometry(envelope);
                // call select features
                final ListenableFuture<FeatureQueryResult> future = riverServiceFeatureTable.queryFeaturesAsync(query, ServiceFeatureTable.QueryFeatureFields.LOAD_ALL);
                // add done loading listener to fire when the selection returns
                future.addDoneListener(new Runnable() {
                    @Override
                    public void run() {
                        // future.get throws if the query failed; the catch logs it and skips the
                        // menu handling.
                        try {
                            // call get on the future to get the result
                            FeatureQueryResult result = future.get();
                            // create an Iterator
                            Iterator<Feature> iterator = result.iterator();

                            // cycle through selections
                            while (iterator.hasNext()) {
                                Feature feature = iterator.next();
                                // Attributes of each match are read, but only the last feature's
                                // are used to build the popup.
                                Map<String, Object> attr = feature.getAttributes();
                                Set<String> keys = attr.keySet();
                                //无论点的是否是同样类型图标，均以最后一个点的信息展示在popWindow里
                                if (!iterator.hasNext()) {
                                    // A new popup view per tap; the river TextView fields are
                                    // pointed at it, so getResult fills this view and not an older
                                    // one.
                                    View riverView = getLayoutInflater().inflate(R.layout.popwindow_arcgis, null);
                                    riverName = (TextView) riverView.findViewById(R.id.river_name);
                                    riverLength = (TextView) riverView.findViewById(R.id.river_length);
                                    riverStartPoi = (TextView) riverView.findViewById(R.id.river_startPoi);
                                    riverEndPoi = (TextView) riverView.findViewById(R.id.river_endPoi);
                                    riverPerson = (TextView) riverView.findViewById(R.id.river_person);
                                    riverMore = (TextView) riverView.findViewById(R.id.river_more);
                                    // Stay empty if the feature has no 地市代码 or RVCD attribute, and
                                    // are then sent as empty strings to the presenter.
                                    String xzqh = "";
                                    String rvcd = "";
                                    for (String key : keys) {
                                        LogUtil.printV("values", key + ":" + attr.get(key));
                                        // Each attribute is matched by exact key name; a key with
                                        // other spelling or case is ignored.
                                        if (key.equals("Name")) {
                                            Object value = attr.get(key);
                                            riverName.setText(value + "");
                                        }
                                        if (key.equals("QD")) {
                                            Object value = attr.get(key);
                                            riverStartPoi.setText(value + "");
                                        }
                                        if (key.equals("QiD")) {
                                            Object value = attr.get(key);
                                            riverEndPoi.setText(value + "");
                                        }
                                        if (key.equals("Length")) {
                                            Object value = attr.get(key);
                                            // The length gets a "km" suffix only when its text is
                                            // not empty; an empty value leaves the layout's
                                            // default text.
                                            if (!String.valueOf(value).equals("")) {
                                                riverLength.setText(value + "km");
                                            }
                                        }
                                        // The chief's name is written here. HZzw below appends the
                                        // duty in brackets only if HZname was visited first, since
                                        // keys come in the attribute map's own order.
                                        if (key.equals("HZname")) {
                                            Object value = attr.get(key);
                                            riverPerson.setText(value + "");
                                        }
                                        if (key.equals("HZzw")) {
                                            Object value = attr.get(key);
                                            // Value plus an empty string turns a null value into
                                            // the text "null", which is not empty, so a null duty
                                            // is appended too.
                                            if (!TextUtils.isEmpty(value + "")) {
                                                riverPerson.setText(riverPerson.getText().toString() + "(" + value + ")");
                                            }
                                        }
                                        // The region code goes into xzqh and is sent with the
                                        // river code to the presenter.
                                        if (key.equals("地市代码")) {
                                            Object value = attr.get(key);
                                            xzqh = value + "";
                                        }
                                        if (key.equals("RVCD")) {
                                            Object value = attr.get(key);
                                            rvcd = value + "";
                                        }
                                    }
                                    // Progress stays up until getResult or showError hides it.
                                    showProgress();
                                    // getResult later replaces the attribute text in riverName,
                                    // riverLength, riverStartPoi, riverEndPoi and riverPerson with
                                    // the server's values.
                                    getPresenter().getRiverDetailResult(rvcd, xzqh, "riverDetail");
                                    //设置view区域的中心位置
                                    Envelope envelope = mapView.getVisibleArea().getExtent();
                                    // Top edge of what is visible, used to move the view center up
                                    // from the tap.
                                    double y2 = envelope.getYMax();
                                    // New center lies 30% of the way from the tap to the top edge.
                                    // With the tap at y = 36.0 and the top at 37.0 the center
                                    // becomes 36.3, leaving the tap below middle and room for the
                                    // callout above it.
                                    Point centerPoint = new Point(clickPoint.getX(), clickPoint.getY() + (y2 - clickPoint.getY()) * 0.3, mapView.getSpatialReference());
                                    mapView.setViewpointCenterAsync(centerPoint);
                                    //添加显示的cialloView
                                    myCallout.setLocation(clickPoint);
                                    // Options and style are set again on every show because the
                                    // callout is shared with the topic popups.
                                    myCallout.setShowOptions(option);
                                    myCallout.setStyle(style);
                                    myCallout.setContent(riverView);
                                    myCallout.show();
                                }
                            }
                            //是否显示上去菜单
                            if (!myCallout.isShowing() && isVis) {
                                // With no popup showing and isVis true the top menu toggles;
                                // otherwise it is hidden.
                                setTopMenuAnm();
                            } else {
                                hideTopMenuAnm();
                            }
                        } catch (Exception e) {
                            // Logs query failures under the app name; the user sees nothing.
                            Log.e(getResources().getString(R.string.app_name), "Select feature failed: " + e.getMessage());
                        }
                    }
                });
                // Returns whatever the default handler returns, so its usual tap handling still
                // runs next to the query.
                return super.onSingleTapConfirmed(e);
            }
        });
    }

    /**
     * 绑定对应的专题图层的弹窗控件
     */
    private void setPubMapLayerData(FeatureLayer featureLayer, ServiceFeatureTable featureTable, int drawable, float picSize, String tag) {
        // A null layer means the topic has not been shown yet: build a FeatureLayer, store it in
        // the topic's field inside the switch and add it to the map. A non-null layer was built
        // before and is only re-added if removeLayerExpRiv took it off.
        if (featureLayer == null) {
            // Must run before the FeatureLayer is made from the table, as in setRiver.
            setCatchVisible(featureTable);
            FeatureLayer featureLayer1 = new FeatureLayer(featureTable);
            featureLayer1.setOpacity(0.8f);
            // Server-side filter: only features whose CITY_ID or AREA_ID equals '370781' are
            // drawn, for every topic.
            featureLayer1.setDefinitionExpression("CITY_ID = '370781' or AREA_ID = '370781'");
            // Default marker for topics drawn with a SimpleRenderer, sized picSize by picSize.
            BitmapDrawable pinDrawable = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), drawable);
            final PictureMarkerSymbol pointSymbol = new PictureMarkerSymbol(pinDrawable);
            pointSymbol.setHeight(picSize);
            pointSymbol.setWidth(picSize);

            // tag must match a case label exactly. An unknown tag builds the layer but neither
            // stores it nor adds it to the map.
            switch (tag) {
                case "雨情":
                    List<ClassBreaksRenderer.ClassBreak> values = new ArrayList<ClassBreaksRenderer.ClassBreak>();
                    // Seven breaks on DRP_DAY: up to 0, 0–10, 10–25, 25–50, 50–100, 100–250 and
                    // from 250 up. A station with DRP_DAY 12 falls in the 10–25 break and gets
                    // pointSymbolyq3. The last break sets only a minimum.
                    for (int i = 0; i < 7; i++) {
                        ClassBreaksRenderer.ClassBreak classBreak = new ClassBreaksRenderer.ClassBreak();
                        switch (i) {
                            case 0:
                                // The first break starts at -1 so that a value of 0 has its own
                                // symbol.
                                classBreak.setMinValue(-1);
                                classBreak.setMaxValue(0);
                                classBreak.setSymbol(pointSymbolyq1);
                                break;
                            case 1:
                                classBreak.setMinValue(0);
                                classBreak.setMaxValue(10);
                                classBreak.setSymbol(pointSymbolyq2);
                                break;
                            case 2:
                                classBreak.setMinValue(10);
                                classBreak.setMaxValue(25);
                                classBreak.setSymbol(pointSymbolyq3);
                                break;
                            case 3:
                                classBreak.setMinValue(25);
                                classBreak.setMaxValue(50);
                                classBreak.setSymbol(pointSymbolyq4);
                                break;
                            case 4:
                                classBreak.setMinValue(50);
                                classBreak.setMaxValue(100);
                                classBreak.setSymbol(pointSymbolyq5);
                                break;
                            case 5:
                                classBreak.setMinValue(100);
                                classBreak.setMaxValue(250);
                                classBreak.setSymbol(pointSymbolyq6);
                                break;
                            case 6:
                                classBreak.setMinValue(250);
                                classBreak.setSymbol(pointSymbolyq7);
                                break;
                        }
                        values.add(classBreak);
                    }
                    // The renderer reads the DRP_DAY attribute of each feature to choose its
                    // break.
                    ClassBreaksRenderer classBreaksRenderer = new ClassBreaksRenderer("DRP_DAY", values);
                    // Stored before the renderer is set, so the next call for 雨情 takes the re-add
                    // branch.
                    sjcYqFeatureLayer = featureLayer1;
                    featureLayer1.setRenderer(classBreaksRenderer);
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "河道水情":
                    sjcHdsqFeatureLayer = featureLayer1;

                    BitmapDrawable Img1 = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.sjc_hdsq_ic);
                    final PictureMarkerSymbol hdsqpointSymbo = new PictureMarkerSymbol(Img1);
                    hdsqpointSymbo.setHeight(30f);
                    hdsqpointSymbo.setWidth(30f);

                    BitmapDrawable hdsqWarnDrawable = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.sjc_hdsq_ic_yj);
                    PictureMarkerSymbol hdsqWarnPointSymbol = new PictureMarkerSymbol(hdsqWarnDrawable);
                    final PictureMarkerSymbol hdsqWarnSymbol = new PictureMarkerSymbol(hdsqWarnDrawable);
                    hdsqWarnSymbol.setHeight(30f);
                    hdsqWarnSymbol.setWidth(30f);

                    // IFOWZ equal to "1" draws the warning icon; any other value falls back to
                    // hdsqpointSymbo as the default symbol.
                    final List<Object> hdsqValue1 = new ArrayList<Object>();
                    hdsqValue1.add("1");
                    final UniqueValueRenderer hdsquniqueValueRenderer = new UniqueValueRenderer();
                    hdsquniqueValueRenderer.setDefaultSymbol(hdsqpointSymbo);
                    hdsquniqueValueRenderer.getFieldNames().add("IFOWZ");
                    hdsquniqueValueRenderer.getUniqueValues().add(new UniqueValueRenderer.UniqueValue("河道水情预警", "河道水情预警", hdsqWarnSymbol, hdsqValue1));

                    featureLayer1.setRenderer(hdsquniqueValueRenderer);
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "水库水情":
                    sjcSksqFeatureLayer = featureLayer1;

                    BitmapDrawable sksqImg = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.sjc_sksq_ic);
                    final PictureMarkerSymbol sksqpointSymbo = new PictureMarkerSymbol(sksqImg);
                    sksqpointSymbo.setHeight(30f);
                    sksqpointSymbo.setWidth(30f);

                    BitmapDrawable sksqWarnDrawable = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.sjc_sksq_ic_yj);
                    PictureMarkerSymbol sksqWarnPointSymbol = new PictureMarkerSymbol(sksqWarnDrawable);
                    final PictureMarkerSymbol sksqWarnSymbol = new PictureMarkerSymbol(sksqWarnDrawable);
                    sksqWarnSymbol.setHeight(30f);
                    sksqWarnSymbol.setWidth(30f);

                    // Same pattern as 河道水情: IFOWZ "1" shows the warning icon, any other value the
                    // plain one.
                    final List<Object> sksqValue1 = new ArrayList<Object>();
                    sksqValue1.add("1");
                    final UniqueValueRenderer sksquniqueValueRenderer = new UniqueValueRenderer();
                    sksquniqueValueRenderer.setDefaultSymbol(sksqpointSymbo);
                    sksquniqueValueRenderer.getFieldNames().add("IFOWZ");
                    sksquniqueValueRenderer.getUniqueValues().add(new UniqueValueRenderer.UniqueValue("水库水情预警", "水库水情预警", sksqWarnSymbol, sksqValue1));

                    featureLayer1.setRenderer(sksquniqueValueRenderer);
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "水质":
                    sjcSzFeatureLayer = featureLayer1;

                    BitmapDrawable szImg = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.sjc_sz_ic);
                    final PictureMarkerSymbol szpointSymbo = new PictureMarkerSymbol(szImg);
                    szpointSymbo.setHeight(30f);
                    szpointSymbo.setWidth(30f);

                    BitmapDrawable szWarnDrawable = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.sjc_sz_ic_yj);
                    PictureMarkerSymbol szWarnPointSymbol = new PictureMarkerSymbol(szWarnDrawable);
                    final PictureMarkerSymbol szWarnSymbol = new PictureMarkerSymbol(szWarnDrawable);
                    szWarnSymbol.setHeight(30f);
                    szWarnSymbol.setWidth(30f);

                    // Water quality warning uses the ISWARN field instead of IFOWZ, again with "1"
                    // as the warning value.
                    final List<Object> szValue = new ArrayList<Object>();
                    szValue.add("1");
                    final UniqueValueRenderer szuniqueValueRenderer = new UniqueValueRenderer();
                    szuniqueValueRenderer.setDefaultSymbol(szpointSymbo);
                    szuniqueValueRenderer.getFieldNames().add("ISWARN");
                    szuniqueValueRenderer.getUniqueValues().add(new UniqueValueRenderer.UniqueValue("水质预警", "水质预警", szWarnSymbol, szValue));

                    featureLayer1.setRenderer(szuniqueValueRenderer);
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "水闸":
                    jcxxSzFeatureLayer = featureLayer1;
                    featureLayer1.setRenderer(new SimpleRenderer(pointSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "泵站":
                    jcxxBzFeatureLayer = featureLayer1;
                    featureLayer1.setRenderer(new SimpleRenderer(pointSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "堤防工程":
                    jcxxDfFeatureLayer = featureLayer1;
                    // Embankments are drawn as yellow fill with a 1-unit yellow outline instead of
                    // an icon.
                    SimpleLineSymbol dflineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.YELLOW, 1);
                    SimpleFillSymbol dffillSymbol = new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, Color.YELLOW, dflineSymbol);
                    featureLayer1.setRenderer(new SimpleRenderer(dffillSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "水电站":
                    jcxxSdzFeatureLayer = featureLayer1;
                    featureLayer1.setRenderer(new SimpleRenderer(pointSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "涉河项目":
                    jcxxShxmFeatureLayer = featureLayer1;
                    featureLayer1.setRenderer(new SimpleRenderer(pointSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "取水口":
                    szyQskFeatureLayer = featureLayer1;
                    featureLayer1.setRenderer(new SimpleRenderer(pointSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "水功能区":
                    szySgnqFeatureLayer = featureLayer1;
                    // Function zones are drawn as yellow areas like 堤防工程.
                    SimpleLineSymbol lineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.YELLOW, 1f);
                    SimpleFillSymbol fillSymbol = new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, Color.YELLOW, lineSymbol);
                    featureLayer1.setRenderer(new SimpleRenderer(fillSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "取水户":
                    szyQshFeatureLayer = featureLayer1;
                    featureLayer1.setRenderer(new SimpleRenderer(pointSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "水环境":
                    // No field keeps this layer, so each call for this tag builds and adds a new
                    // one.
                    featureLayer1.setRenderer(new SimpleRenderer(pointSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "水域岸线":
                    syaxFeatureLayer = featureLayer1;
                    // Shoreline areas get the same yellow fill and outline as the other area
                    // topics.
                    SimpleLineSymbol syaxlineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.YELLOW, 1f);
                    SimpleFillSymbol syaxfillSymbol = new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, Color.YELLOW, syaxlineSymbol);
                    featureLayer1.setRenderer(new SimpleRenderer(syaxfillSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "违法活动":
                    wfhdFeatureLayer = featureLayer1;

                    // Uses the drawable passed in, at a fixed 30 by 30 size instead of picSize.
                    BitmapDrawable wfImg = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), drawable);
                    PictureMarkerSymbol pointSymbolWf = new PictureMarkerSymbol(wfImg);
                    pointSymbolWf.setHeight(30);
                    pointSymbolWf.setWidth(30);

                    List<Object> wfValue = new ArrayList<>();
                    wfValue.add("5");
                    // No default symbol is set, so only features with FL "5" get a symbol here.
                    UniqueValueRenderer uniqueWfValueRenderer = new UniqueValueRenderer();
                    uniqueWfValueRenderer.getFieldNames().add("FL");
                    uniqueWfValueRenderer.getUniqueValues().add(new UniqueValueRenderer.UniqueValue("违法", "违法", pointSymbolWf, wfValue));

                    featureLayer1.setRenderer(uniqueWfValueRenderer);
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "违章建筑":
                    wzjzFeatureLayer = featureLayer1;

                    BitmapDrawable wzImg = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), drawable);
                    PictureMarkerSymbol pointSymbolWz = new PictureMarkerSymbol(wzImg);
                    pointSymbolWz.setHeight(30);
                    pointSymbolWz.setWidth(30);

                    List<Object> wzValue = new ArrayList<>();
                    wzValue.add("4");
                    // Same as 违法活动 but for FL "4" on the same service layer.
                    UniqueValueRenderer uniqueWzValueRenderer = new UniqueValueRenderer();
                    uniqueWzValueRenderer.getFieldNames().add("FL");
                    uniqueWzValueRenderer.getUniqueValues().add(new UniqueValueRenderer.UniqueValue("违章", "违章", pointSymbolWz, wzValue));

                    featureLayer1.setRenderer(uniqueWzValueRenderer);
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "断面水质":
                    dmszFeatureLayer = featureLayer1;
                    BitmapDrawable szImg1 = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.swr_dm_ic1);
                    PictureMarkerSymbol pointSymbol1 = new PictureMarkerSymbol(szImg1);
                    pointSymbol1.setHeight(30);
                    pointSymbol1.setWidth(30);

                    BitmapDrawable szImg2 = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.swr_dm_ic2);
                    PictureMarkerSymbol pointSymbol2 = new PictureMarkerSymbol(szImg2);
                    pointSymbol2.setHeight(30);
                    pointSymbol2.setWidth(30);

                    BitmapDrawable szImg3 = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.swr_dm_ic3);
                    PictureMarkerSymbol pointSymbol3 = new PictureMarkerSymbol(szImg3);
                    pointSymbol3.setHeight(30);
                    pointSymbol3.setWidth(30);

                    BitmapDrawable szImg4 = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.swr_dm_ic4);
                    PictureMarkerSymbol pointSymbol4 = new PictureMarkerSymbol(szImg4);
                    pointSymbol4.setHeight(30);
                    pointSymbol4.setWidth(30);

                    BitmapDrawable szImg5 = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.swr_dm_ic6);
                    PictureMarkerSymbol pointSymbol5 = new PictureMarkerSymbol(szImg5);
                    pointSymbol5.setHeight(30);
                    pointSymbol5.setWidth(30);

                    BitmapDrawable szImg6 = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.swr_dm_ic5);
                    PictureMarkerSymbol pointSymbol6 = new PictureMarkerSymbol(szImg6);
                    pointSymbol6.setHeight(30);
                    pointSymbol6.setWidth(30);

                    // Each WATERQUALI value gets its own icon: "I" through "V", plus "劣V". A value
                    // outside these six matches no entry, and no default symbol is set.
                    List<Object> szValue6 = new ArrayList<>();
                    szValue6.add("劣V");

                    List<Object> szValue5 = new ArrayList<>();
                    szValue5.add("V");

                    List<Object> szValue4 = new ArrayList<>();
                    szValue4.add("IV");

                    List<Object> szValue3 = new ArrayList<>();
                    szValue3.add("III");

                    List<Object> szValue2 = new ArrayList<>();
                    szValue2.add("II");

                    List<Object> szValue1 = new ArrayList<>();
                    szValue1.add("I");

                    UniqueValueRenderer uniqueValueRenderer = new UniqueValueRenderer();
                    // Matches are by exact string, so "III" and "III类" are different values; the
                    // second and third constructor arguments are only labels.
                    uniqueValueRenderer.getFieldNames().add("WATERQUALI");
                    uniqueValueRenderer.getUniqueValues().add(new UniqueValueRenderer.UniqueValue("I类", "I类", pointSymbol1, szValue1));
                    uniqueValueRenderer.getUniqueValues().add(new UniqueValueRenderer.UniqueValue("II类", "II类", pointSymbol2, szValue2));
                    uniqueValueRenderer.getUniqueValues().add(new UniqueValueRenderer.UniqueValue("III类", "III类", pointSymbol3, szValue3));
                    uniqueValueRenderer.getUniqueValues().add(new UniqueValueRenderer.UniqueValue("IV类", "IV类", pointSymbol4, szValue4));
                    uniqueValueRenderer.getUniqueValues().add(new UniqueValueRenderer.UniqueValue("V类", "V类", pointSymbol5, szValue5));
                    uniqueValueRenderer.getUniqueValues().add(new UniqueValueRenderer.UniqueValue("劣V类", "劣V类", pointSymbol6, szValue6));

                    featureLayer1.setRenderer(uniqueValueRenderer);
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "排污口":
                    rhpwkFeatureLayer = featureLayer1;
                    featureLayer1.setRenderer(new SimpleRenderer(pointSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "工业污染源":
                    gywryFeatureLayer = featureLayer1;
                    // Only TYPEID gywry is drawn; no default symbol is set for other types.
                    UniqueValueRenderer gyuniqueValueRenderer = new UniqueValueRenderer();
                    gyuniqueValueRenderer.getFieldNames().add("TYPEID");
                    gyuniqueValueRenderer.getUniqueValues().add(new UniqueValueRenderer.UniqueValue("工业污染源", "工业污染源", pointSymbolGy, gyWryValue));

                    featureLayer1.setRenderer(gyuniqueValueRenderer);
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "畜禽养殖场":
                    xqyzcFeatureLayer = featureLayer1;

                    // All features of this table share one icon.
                    featureLayer1.setRenderer(new SimpleRenderer(pointSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "其他":
                    qtwryFeatureLayer = featureLayer1;

                    // Everything other than gywry and xqyzpwk uses pointSymbolQt. Those two are
                    // mapped to the zero-sized symbol, so this layer shows only the remaining
                    // pollution sources.
                    UniqueValueRenderer qtcuniqueValueRenderer = new UniqueValueRenderer();
                    qtcuniqueValueRenderer.getFieldNames().add("TYPEID");
                    qtcuniqueValueRenderer.setDefaultSymbol(pointSymbolQt);
                    qtcuniqueValueRenderer.getUniqueValues().add(new UniqueValueRenderer.UniqueValue("工业污染源", "工业污染源", nopointSymbol, gyWryValue));
                    qtcuniqueValueRenderer.getUniqueValues().add(new UniqueValueRenderer.UniqueValue("畜禽养殖场", "畜禽养殖场", nopointSymbol, xqyzValue));

                    featureLayer1.setRenderer(qtcuniqueValueRenderer);
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "黑臭水体":
                    hcstFeatureLayer = featureLayer1;
                    featureLayer1.setRenderer(new SimpleRenderer(pointSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "水源地":
                    yysydFeatureLayer = featureLayer1;
                    featureLayer1.setRenderer(new SimpleRenderer(pointSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "河道淤积":
                    featureLayer1.setRenderer(new SimpleRenderer(pointSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "底泥污染":
                    featureLayer1.setRenderer(new SimpleRenderer(pointSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "河湖湿地":
                    hhsdFeatureLayer = featureLayer1;
                    featureLayer1.setRenderer(new SimpleRenderer(pointSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
                case "生态工程":
                    stgcFeatureLayer = featureLayer1;
                    featureLayer1.setRenderer(new SimpleRenderer(pointSymbol));
                    map.getOperationalLayers().add(featureLayer1);
                    break;
            }
        } else {
            // contains compares against the current operational layers, so a layer that is already
            // on the map is not added twice.
            if (!map.getOperationalLayers().contains(featureLayer)) {
                map.getOperationalLayers().add(featureLayer);
            }
        }
    }

    /**
     * 设置专题图层的点击弹窗
     */
    private void showPubMapLayerPop(final ServiceFeatureTable featureTable, final String cell) {
        // Installs a tap handler for one topic table, with a ten-dip search box. It filters hits
        // by topic rules and shows the last one in the callout through bindData. The handler
        // replaces the river one and any earlier topic handler.
        mapView.setOnTouchListener(new DefaultMapViewOnTouchListener(this, mapView) {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // remove any previous callouts
                if (myCallout.isShowing()) {
                    // isVis records whether a popup was open when the tap came: false if this tap
                    // closed one, true otherwise. The menu step at the end reads it.
                    myCallout.dismiss();
                    isVis = false;
                } else {
                    isVis = true;
                }
                // get the point that was clicked and convert it to a point in map coordinates
                Point clickPoint = mapView.screenToLocation(new android.graphics.Point(Math.round(e.getX()), Math.round(e.getY())));

                // Ten times the one-dip tolerance of the river handler, so icons are easier to
                // hit. At 0.00001 degrees per dip the box spans 0.0001 degrees each way.
                double tolerance = 10 * mapView.getUnitsPerDensityIndependentPixel();
                Envelope envelope = new Envelope(clickPoint.getX() - tolerance, clickPoint.getY() - tolerance,
                        clickPoint.getX() + tolerance, clickPoint.getY() + tolerance, map.getSpatialReference());

                QueryParameters query = new QueryParameters();
                query.setGeometry(envelope);
                // call select features
                final ListenableFuture<FeatureQueryResult> future = featureTable.queryFeaturesAsync(query, ServiceFeatureTable.QueryFeatureFields.LOAD_ALL);
                // add done loading listener to fire when the selection returns
                future.addDoneListener(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // call get on the future to get the result
                            FeatureQueryResult result = future.get();
                            // create an Iterator
                            Iterator<Feature> iterator = result.iterator();

                            // cycle through selections
                            while (iterator.hasNext()) {
                                Feature feature = iterator.next();
                                Map<String, Object> attr = feature.getAttributes();
                                Set<String> keys = attr.keySet();
                                //无论点的是否是同样类型图标，均以最后一个点的信息展示在popWindow里
                                if (!iterator.hasNext()) {
                                    // Every attribute of the chosen feature is logged under the
                                    // topic name.
                                    for (String key : keys) {
                                        LogUtil.printV(cell, key + ":" + attr.get(key));
                                    }
                                    //类型与当前专题不符时不弹窗，其他不显示"gywry"、"xqyzpwk"两种类型
                                    if ((cell.equals("违法活动") && !("" + attr.get("FL")).equals("5"))
                                            || (cell.equals("违章建筑") && !("" + attr.get("FL")).equals("4"))
                                            || (cell.equals("工业污染源") && !("" + attr.get("TYPEID")).equals("gywry"))
                                            || (cell.equals("其他") && (("" + attr.get("TYPEID")).equals("gywry") || ("" + attr.get("TYPEID")).equals("xqyzpwk")))) {
                                        // Leaves run() early, so a feature that fails the topic
                                        // check shows no popup and the top menu is left as it is.
                                        // For 违法活动, a feature with FL "4" stops here.
                                        return;
                                    }
                                    //设置view区域的中心位置
                                    Envelope envelope = mapView.getVisibleArea().getExtent();
                                    // Same 30% upward shift as in showPop: with the tap at 36.0
                                    // and the top edge at 37.0 the new center is at 36.3.
                                    double y2 = envelope.getYMax();
                                    Point centerPoint = new Point(clickPoint.getX(),
                                            clickPoint.getY() + (y2 - clickPoint.getY()) * 0.3, mapView.getSpatialReference());


                                    // bindData also sends the detail request and sets clickFlag,
                                    // so these must happen before the reply arrives.
                                    View view = bindData(cell, attr);

                                    // The view is set before show; for topics where bindData
                                    // returns null the callout gets a null view.
                                    myCallout.setContent(view);
                                    mapView.setViewpointCenterAsync(centerPoint);
                                    //添加显示的cialloView
                                    myCallout.setLocation(clickPoint);
                                    myCallout.setShowOptions(option);
                                    myCallout.setStyle(style);
                                    myCallout.show();
                                }
                            }
                            // Toggles the top menu only when no popup is open after this tap and
                            // none was open before it; any other tap hides the menu.
                            if (!myCallout.isShowing() && isVis) {
                                setTopMenuAnm();
                            } else {
                                hideTopMenuAnm();
                            }
                        } catch (Exception e) {
                            // Query failures are only logged.
                            Log.e(getResources().getString(R.string.app_name), "Select feature failed: " + e.getMessage());
                        }
                    }
                });
                return super.onSingleTapConfirmed(e);
            }
        });
    }

    /**
     * Searches the river table by name, selects every match on featureLayer and puts a text label
     * with the river name at each match. Results and labels from the previous search are cleared
     * first.
     */
    public void searchForState(String searchString) {
        showProgress();
        // Clears the previous search's selection so only the new matches stay highlighted.
        this.featureLayer.clearSelection();
        // Labels from the last search are removed from the view and the list is emptied, so
        // overlaylist only ever holds the current search's overlays.
        if (overlaylist.size() > 0) {
            mapView.getGraphicsOverlays().removeAll(overlaylist);
            overlaylist.clear();
        }

        // create objects required to do a selection with a query
        QueryParameters query = new QueryParameters();

        // Input is upper-cased and each single quote is doubled before going into the LIKE
        // pattern. For input o'k the clause becomes NAME like '%O''K%'.
        query.setWhereClause("NAME like '%" + searchString.toUpperCase().replace("'", "''") + "%'");

        // call select features
        final ListenableFuture<FeatureQueryResult> future = riverServiceFeatureTable.queryFeaturesAsync(query);

        // add done loading listener to fire when the selection returns
        future.addDoneListener(new Runnable() {
            @Override
            public void run() {
                // Hides the progress dialog as soon as the query returns, whether it worked or
                // not.
                dismissProgress();

                try {
                    // call get on the future to get the result
                    FeatureQueryResult result = future.get();

                    // create an Iterator
                    Iterator<Feature> iterator = result.iterator();
                    Feature feature;
                    List<Envelope> extentlist = new ArrayList<>();
                    // cycle through selections
                    while (iterator.hasNext()) {
                        feature = iterator.next();
                        Map<String, Object> map2 = feature.getAttributes();
                        // The loop body acts only when i == 0, so each match adds its extent once
                        // and zooms once. A table with no fields skips both.
                        List<Field> listfields = feature.getFeatureTable().getFields();
                        for (int i = 0; i < listfields.size(); i++) {
                            if (i == 0) {
                                if (!TextUtils.isEmpty(searchString)) {
                                    // Each match asks the view to frame its extent with a padding
                                    // of 800, so the last match found is the one asked for last.
                                    mapView.setViewpointGeometryAsync(feature.getGeometry().getExtent(), 800);
                                }
                                extentlist.add(feature.getGeometry().getExtent());
                            }
                        }


                        // Every match is selected, and labels are enabled on the river layer.
                        featureLayer.selectFeature(feature);
                        featureLayer.setLabelsEnabled(true);

                        if (!TextUtils.isEmpty(searchString)) {
                            // One overlay per match, each holding a single text graphic with the
                            // feature's Name attribute in 14-point blue, anchored at the feature's
                            // geometry.
                            GraphicsOverlay overlay = new GraphicsOverlay();
                            TextSymbol bassRockSymbol = new TextSymbol(14, "" + map2.get("Name"),
                                    Color.rgb(0, 0, 230), TextSymbol.HorizontalAlignment.LEFT,
                                    TextSymbol.VerticalAlignment.BOTTOM);
                            Graphic bassRockGraphic = new Graphic(feature.getGeometry(), bassRockSymbol);
                            overlay.getGraphics().add(bassRockGraphic);
                            mapView.getGraphicsOverlays().add(overlay);
                            // Tracked so that the next search or a topic change can remove exactly
                            // these overlays.
                            overlaylist.add(overlay);
                        }
                    }

                    // Set after the loop; they apply to the whole layer's selection.
                    featureLayer.setSelectionColor(Color.BLUE);
                    featureLayer.setSelectionWidth(2);
                } catch (Exception e) {
                    // The user sees the search text and the error message in a toast.
                    showToast("Feature search failed for: " + searchString + ". Error=" + e.getMessage());
                    LogUtil.printE(getResources().getString(R.string.app_name), "Feature search failed for: " + searchString + ". Error=" + e.getMessage());
                }
            }
        });
    }

    /**
     * Each top tab marks itself selected, rebuilds the radial menu, clears topic layers and search
     * results, then shows its default topic: 雨情, 水闸, 取水口, 断面水质, 黑臭水体 or 河湖湿地. The sax tab shows no
     * default topic.
     */
    @OnClick({R.id.sjc, R.id.hhgc,R.id.szy, R.id.sax, R.id.swr, R.id.shj,R.id.sst,R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sjc:
                updateyZtzsMenu(0);
                // Clears before adding, so only one topic layer is on the map at a time.
                removeLayerExpRiv();
                //默认先显示雨情
                setPubMapLayerData(sjcYqFeatureLayer, sjcYqFeatureTable, R.drawable.sjc_yq_ic2, 20, "雨情");
                showPubMapLayerPop(sjcYqFeatureTable, "雨情");
                break;
            case R.id.hhgc:
                updateyZtzsMenu(1);
                removeLayerExpRiv();
                //默认先显示水闸
                setPubMapLayerData(jcxxSzFeatureLayer, jcxxSzFeatureTable, R.drawable.sjc_sz_ic, 30, "水闸");
                showPubMapLayerPop(jcxxSzFeatureTable, "水闸");
                break;
            case R.id.szy:
                updateyZtzsMenu(2);
                removeLayerExpRiv();
                setPubMapLayerData(szyQskFeatureLayer, szyQskFeatureTable, R.drawable.szy_qsk_ic, 30, "取水口");
                showPubMapLayerPop(szyQskFeatureTable, "取水口");
                break;
            case R.id.sax:
                updateyZtzsMenu(3);
                // Only clears; nothing is shown until a sub-menu button is pressed.
                removeLayerExpRiv();
                break;
            case R.id.swr:
                updateyZtzsMenu(4);
                removeLayerExpRiv();
                //默认断面水质
                setPubMapLayerData(dmszFeatureLayer, dmszFeatureTable, R.drawable.swr_dm_ic1, 30, "断面水质");
                showPubMapLayerPop(dmszFeatureTable, "断面水质");
                break;
            case R.id.shj:
                updateyZtzsMenu(5);
                removeLayerExpRiv();
                //默认黑臭水体
                setPubMapLayerData(hcstFeatureLayer, hcstFeatureTable, R.drawable.shj_hcst_ic, 30, "黑臭水体");
                showPubMapLayerPop(hcstFeatureTable, "黑臭水体");
                break;
            case R.id.sst:
                updateyZtzsMenu(6);
                removeLayerExpRiv();
                //默认河湖湿地
                setPubMapLayerData(hhsdFeatureLayer, hhsdFeatureTable, R.drawable.sst_hhsd_ic, 30, "河湖湿地");
                showPubMapLayerPop(hhsdFeatureTable, "河湖湿地");
                break;
        }
    }

    /**
     * Selects tab index and deselects the rest, closes the radial menu and any popup, and rebuilds
     * the radial menu with that tab's icons.
     */
    private void updateyZtzsMenu(int index) {
        for (int i = 0; i < ztzsTabs.length; i++) {
            if (index == i) {
                ztzsTabs[i].setSelected(true);
            } else {
                ztzsTabs[i].setSelected(false);
            }
        }
        // Kept as the current tab index; every index from 0 to 6 has a branch below.
        currentZtzsTab = index;
        // The radial menu is folded so it reopens with the new tab's buttons.
        if (circletab != null) {
            if (circletab.isShow()) {
                circletab.collapse();
            }
        }
        // The null check matters on the first call from initView, before initMap has set
        // myCallout.
        if (myCallout != null) {
            if (myCallout.isShowing()) {
                myCallout.dismiss();
            }
        }
        // Each index pairs with its own icon array; the index is also handed to initTab so the
        // click handler knows which tab's topics to load.
        if (index == 0) {
            //专题展示
            initTab(index, sjcImgs, R.drawable.contact_river, R.drawable.contact_river);
        } else if (index == 1) {
            initTab(index, jcxxImgs, R.drawable.contact_river, R.drawable.contact_river);
        } else if (index == 2) {
            initTab(index, szyImgs, R.drawable.contact_river, R.drawable.contact_river);
        } else if (index == 3) {
            initTab(index, saxImgs, R.drawable.contact_river, R.drawable.contact_river);
        } else if (index == 4) {
            initTab(index, swrImgs, R.drawable.contact_river, R.drawable.contact_river);
        } else if (index == 5) {
            initTab(index, shjImgs, R.drawable.contact_river, R.drawable.contact_river);
        } else if (index == 6) {
            initTab(index, sstImgs, R.drawable.contact_river, R.drawable.contact_river);
        }
    }

    /**
     * 选择不同的就将以前的删除掉
     */
    private void removeLayerExpRiv() {
        // Removes search highlights and labels, then every operational layer that is not
        // featureLayer, mapImageLayer or one of the other kept fields. Topic layer fields keep
        // their objects, so setPubMapLayerData can re-add them later.
        this.featureLayer.clearSelection();
        if (overlaylist.size() > 0) {
            mapView.getGraphicsOverlays().removeAll(overlaylist);
            overlaylist.clear();
        }
        //清楚多余的专题图层数据
        // Backwards, so that a removal does not shift the next layer into the index just checked.
        for (int i = map.getOperationalLayers().size() - 1; i >= 0; i--) {
            // Layers are compared by reference, not by name. A kept field that is still null
            // matches nothing, so it keeps nothing.
            if (!(map.getOperationalLayers().get(i) == featureLayer) &&
                    !(map.getOperationalLayers().get(i) == featureLayerPron) &&
                    !(map.getOperationalLayers().get(i) == mapImageLayer) &&
                    !(map.getOperationalLayers().get(i) == featureLayerZg) &&
                    !(map.getOperationalLayers().get(i) == featureLayerDs) &&
                    !(map.getOperationalLayers().get(i) == featureLayer) &&
                    !(map.getOperationalLayers().get(i) == featureLayerCnty) &&
                    !(map.getOperationalLayers().get(i) == featureLayerTown) &&
                    !(map.getOperationalLayers().get(i) == featureLayerDistR) &&
                    !(map.getOperationalLayers().get(i) == featureLayerCntyR) &&
                    !(map.getOperationalLayers().get(i) == featureLayerTownR) &&
                    !(map.getOperationalLayers().get(i) == featureLayerCunR) &&
                    !(map.getOperationalLayers().get(i) == featureLayerHp) &&
                    !(map.getOperationalLayers().get(i) == featureLayerCntyHp)) {
                map.getOperationalLayers().remove(map.getOperationalLayers().get(i));
            }
        }
    }

    /**
     * 专题展示之切换的标签上方按钮显示
     */
    private int[] sjcImgs = new int[]{
            R.drawable.sjc_yq, R.drawable.sjc_hdsq,
            R.drawable.sjc_sksq, R.drawable.sjc_sz
    };

    /**
     * Five entries, matched to button ids 100 to 104 in the index 1 branch of initTab: 水闸, 泵站,
     * 堤防工程, 水电站, 涉河项目.
     */
    private int[] jcxxImgs = new int[]{
            R.drawable.hhgc_szgc, R.drawable.hhgc_bzgc, R.drawable.hhgc_dfgc, R.drawable.hhgc_sdz, R.drawable.hhgc_shxm
    };

    /**
     * Four entries; in the index 2 branch the fourth button (id 103) only clears layers.
     */
    private int[] szyImgs = new int[]{
            R.drawable.szy_qsk, R.drawable.szy_sgnq, R.drawable.szy_qsh, R.drawable.szy_shj
    };

    /**
     * Five entries for tab 4: 断面水质, 排污口, 工业污染源, 畜禽养殖场 and 其他, matched to ids 100 to 104.
     */
    private int[] swrImgs = new int[]{
            R.drawable.swr_dm, R.drawable.swr_pwk, R.drawable.swr_wry, R.drawable.swr_yzc, R.drawable.swr_qt
    };

    /**
     * Four entries for tab 5; only the first two ids load a topic, the last two only clear layers.
     */
    private int[] shjImgs = new int[]{
            R.drawable.shj_hcst, R.drawable.shj_syd, R.drawable.shj_hdyj, R.drawable.shj_dnwr
    };
    /**
     * Three entries for tab 3: id 100 only clears layers, ids 101 and 102 load 违法活动 and 违章建筑.
     */
    private int[] saxImgs = new int[]{
            R.drawable.sax_syax, R.drawable.sax_wfhd, R.drawable.sax_wzjz
    };

    /**
     * Two entries for tab 6: 河湖湿地 and 生态工程.
     */
    private int[] sstImgs = new int[]{
            R.drawable.sst_hhsd, R.drawable.sst_stgc
    };

    /**
     * Builds the radial menu from imgResId and gives it one click handler. The handler treats
     * button ids 100, 101, … as the entries of that array in order, and for the given tab index
     * clears topic layers and loads the matching topic. Under index 0, id 102 loads 水库水情, the
     * third entry of sjcImgs.
     */
    private void initTab(final int index, int[] imgResId, int showhideButtonId, int crossId) {
        // Builds the buttons from imgResId; the showhideButtonId and crossId arguments are not
        // passed on.
        circletab.init(imgResId, R.drawable.ztzs_mk, R.drawable.ztzs_mk, composerLayout.RIGHTBOTTOM, 360, 300);
        View.OnClickListener clickit = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any open popup is closed before the topic switch, since it may belong to a layer
                // about to be removed.
                if (myCallout.isShowing()) {
                    myCallout.dismiss();
                }
                // The index captured when the menu was built selects which topic table each button
                // id stands for.
                if (index == 0) {
                    if (v.getId() == 100) {
                        removeLayerExpRiv();
                        //雨情
                        setPubMapLayerData(sjcYqFeatureLayer, sjcYqFeatureTable, R.drawable.sjc_yq_ic2, 20, "雨情");
                        showPubMapLayerPop(sjcYqFeatureTable, "雨情");
                    } else if (v.getId() == 101) {
                        removeLayerExpRiv();
                        //河道水情
                        setPubMapLayerData(sjcHdsqFeatureLayer, sjcHdsqFeatureTable, R.drawable.sjc_hdsq_ic, 30, "河道水情");
                        showPubMapLayerPop(sjcHdsqFeatureTable, "河道水情");
                    } else if (v.getId() == 102) {
                        removeLayerExpRiv();
                        //水库水情
                        setPubMapLayerData(sjcSksqFeatureLayer, sjcSksqFeatureTable, R.drawable.sjc_sksq_ic, 30, "水库水情");
                        showPubMapLayerPop(sjcSksqFeatureTable, "水库水情");
                    } else if (v.getId() == 103) {
                        removeLayerExpRiv();
                        //水质
                        setPubMapLayerData(sjcSzFeatureLayer, sjcSzFeatureTable, R.drawable.sjc_sz_ic, 30, "水质");
                        showPubMapLayerPop(sjcSzFeatureTable, "水质");
                    }
                }
                // Tab 1 topics; 堤防工程 reuses the 泵站 icon resource as its default marker.
                if (index == 1) {
                    if (v.getId() == 100) {
                        removeLayerExpRiv();
                        //水闸
                        setPubMapLayerData(jcxxSzFeatureLayer, jcxxSzFeatureTable, R.drawable.sjc_sz_ic, 30, "水闸");
                        showPubMapLayerPop(jcxxSzFeatureTable, "水闸");
                    } else if (v.getId() == 101) {
                        removeLayerExpRiv();
                        //泵站
                        setPubMapLayerData(jcxxBzFeatureLayer, jcxxBzFeatureTable, R.drawable.sjc_bzgc_ic, 30, "泵站");
                        showPubMapLayerPop(jcxxBzFeatureTable, "泵站");
                    } else if (v.getId() == 102) {
                        removeLayerExpRiv();
                        //堤防工程
                        setPubMapLayerData(jcxxDfFeatureLayer, jcxxDfFeatureTable, R.drawable.sjc_bzgc_ic, 30, "堤防工程");
                        showPubMapLayerPop(jcxxDfFeatureTable, "堤防工程");
                    } else if (v.getId() == 103) {
                        removeLayerExpRiv();
                        //水电站
                        setPubMapLayerData(jcxxSdzFeatureLayer, jcxxSdzFeatureTable, R.drawable.sjc_sdz_ic, 30, "水电站");
                        showPubMapLayerPop(jcxxSdzFeatureTable, "水电站");
                    } else if (v.getId() == 104) {
                        removeLayerExpRiv();
                        //涉河项目
                        setPubMapLayerData(jcxxShxmFeatureLayer, jcxxsShxmFeatureTable, R.drawable.sjc_shxm_ic, 30, "涉河项目");
                        showPubMapLayerPop(jcxxsShxmFeatureTable, "涉河项目");
                    }
                }
                if (index == 2) {
                    if (v.getId() == 100) {
                        removeLayerExpRiv();
                        //取水口
                        setPubMapLayerData(szyQskFeatureLayer, szyQskFeatureTable, R.drawable.szy_qsk_ic, 30, "取水口");
                        showPubMapLayerPop(szyQskFeatureTable, "取水口");
                    } else if (v.getId() == 101) {
                        removeLayerExpRiv();
                        //水功能区
                        setPubMapLayerData(szySgnqFeatureLayer, szySgnqFeatureTable, R.drawable.szy_sgnq_ic, 30, "水功能区");
                        showPubMapLayerPop(szySgnqFeatureTable, "水功能区");
                    } else if (v.getId() == 102) {
                        removeLayerExpRiv();
                        //取水户
                        setPubMapLayerData(szyQshFeatureLayer, szyQshFeatureTable, R.drawable.szy_qsh_ic, 30, "取水户");
                        showPubMapLayerPop(szyQshFeatureTable, "取水户");
                    } else if (v.getId() == 103) {
                        // Fourth button of tab 2 only clears layers and shows no topic.
                        removeLayerExpRiv();
                    }
                }

                if (index == 3) {
                    if (v.getId() == 100) {
                        // First button of tab 3 only clears the map.
                        removeLayerExpRiv();
                    } else if (v.getId() == 101) {
                        removeLayerExpRiv();
                        //违法活动
                        setPubMapLayerData(wfhdFeatureLayer, wfhdFeatureTable, R.drawable.sax_wfhd_ic, 30, "违法活动");
                        showPubMapLayerPop(wfhdFeatureTable, "违法活动");
                    } else if (v.getId() == 102) {
                        removeLayerExpRiv();
                        //违章建筑
                        setPubMapLayerData(wzjzFeatureLayer, wzjzFeatureTable, R.drawable.sax_wzjz_ic, 30, "违章建筑");
                        showPubMapLayerPop(wzjzFeatureTable, "违章建筑");
                    }
                }
                if (index == 4) {
                    if (v.getId() == 100) {
                        removeLayerExpRiv();
                        //断面水质
                        setPubMapLayerData(dmszFeatureLayer, dmszFeatureTable, R.drawable.swr_dm_ic1, 30, "断面水质");
                        showPubMapLayerPop(dmszFeatureTable, "断面水质");
                    } else if (v.getId() == 101) {
                        removeLayerExpRiv();
                        //排污口
                        setPubMapLayerData(rhpwkFeatureLayer, rhpwkFeatureTable, R.drawable.swr_rhpwk_ic, 30, "排污口");
                        showPubMapLayerPop(rhpwkFeatureTable, "排污口");
                    } else if (v.getId() == 102) {
                        removeLayerExpRiv();
                        //工业污染源
                        setPubMapLayerData(gywryFeatureLayer, gywryFeatureTable, R.drawable.swr_gywry_ic, 30, "工业污染源");
                        showPubMapLayerPop(gywryFeatureTable, "工业污染源");
                    } else if (v.getId() == 103) {
                        removeLayerExpRiv();
                        //畜禽养殖场
                        setPubMapLayerData(xqyzcFeatureLayer, xqyzcFeatureTable, R.drawable.swr_xmyzc_ic, 30, "畜禽养殖场");
                        showPubMapLayerPop(xqyzcFeatureTable, "畜禽养殖场");
                    } else if (v.getId() == 104) {
                        removeLayerExpRiv();
                        // 其他 reads the same service layer as 工业污染源; its renderer and the popup
                        // filter leave out gywry and xqyzpwk types.
                        setPubMapLayerData(qtwryFeatureLayer, qtwryFeatureTable, R.drawable.swr_qtwry_ic, 30, "其他");
                        showPubMapLayerPop(qtwryFeatureTable, "其他");
                    }
                }
                //默认黑臭水体
                if (index == 5) {
                    if (v.getId() == 100) {
                        removeLayerExpRiv();
                        setPubMapLayerData(hcstFeatureLayer, hcstFeatureTable, R.drawable.shj_hcst_ic, 30, "黑臭水体");
                        showPubMapLayerPop(hcstFeatureTable, "黑臭水体");
                    } else if (v.getId() == 101) {
                        removeLayerExpRiv();
                        setPubMapLayerData(yysydFeatureLayer, yysydFeatureTable, R.drawable.shj_yssyd_ic, 30, "水源地");
                        showPubMapLayerPop(yysydFeatureTable, "水源地");
                    } else if (v.getId() == 102) {
                        // The last two buttons of tab 5 only clear layers.
                        removeLayerExpRiv();
                    } else if (v.getId() == 103) {
                        removeLayerExpRiv();
                    }

                }

                if (index == 6) {
                    // Tab 6 clears once before checking the id, so an id other than 100 or 101
                    // leaves an empty topic area.
                    removeLayerExpRiv();
                    if (v.getId() == 100) {
                        //默认河湖湿地
                        setPubMapLayerData(hhsdFeatureLayer, hhsdFeatureTable, R.drawable.sst_hhsd_ic, 30, "河湖湿地");
                        showPubMapLayerPop(hhsdFeatureTable, "河湖湿地");
                    } else if (v.getId() == 101) {
                        //默认生态工程
                        setPubMapLayerData(stgcFeatureLayer, stgcFeatureTable, R.drawable.sst_stgc_ic, 30, "生态工程");
                        showPubMapLayerPop(stgcFeatureTable, "生态工程");
                    }
                }
            }
        };
        // Replaces the click handler of all buttons built by init above.
        circletab.setButtonsOnClickListener(clickit);
    }

    /**
     * Shows the shared progress dialog; the tap handlers and the table load listener in
     * setCatchVisible both call it.
     */
    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    /**
     * Hides the shared progress dialog; every presenter callback calls it first.
     */
    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
    }

    /**
     * River detail reply. Status "-1" shows the exit dialog, "0" shows the server message, and any
     * other status fills the river popup views bound in showPop. The "more" link is wired in all
     * cases but opens RiverInfoActivity only when status is exactly "1".
     */
    @Override
    public void getResult(final ArcgisRiverDetail data) {
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            // Writes into the views of the popup built most recently by showPop, replacing the
            // attribute text set there.
            riverName.setText(data.riverHdBean.hdmc);
            // Length always gets a "km" suffix here, unlike the attribute path, which skips an
            // empty length.
            riverLength.setText(data.riverHdBean.length + "km");
            riverStartPoi.setText(data.riverHdBean.startpos);
            riverEndPoi.setText(data.riverHdBean.endpos);
            riverPerson.setText(data.riverHdBean.chiefname);
        }
        riverMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any status other than "1", including a failed reply, shows a toast instead of
                // opening the detail screen.
                if (TextUtils.equals(data.status, "1")){
                    Intent intent=new Intent(context, RiverInfoActivity.class);
                    // The detail screen reads the river code and river name from these two extras.
                    intent.putExtra("riverCode",data.riverHdBean.rvcd);
                    intent.putExtra("rivername",data.riverHdBean.rvnm);
                    startActivity(intent);
                }else {
                    showToast("暂无更多信息");
                }
            }
        });
    }

    /**
     * Failure path of a presenter request: hides progress and shows the error text with an empty
     * title.
     */
    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "", error, null);
    }

    @Override
    public void getCzinfo(ArcgisRiverCzBean data) {

    }

    @Override
    public void getEventInfo(EventRecordDetailBean data) {

    }

    /**
     * Rain station reply; the fields written here were bound by bindData for 雨情, so it fills the
     * newest rain popup.
     */
    @Override
    public void getYqInfo(YhydYqBean data) {
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            yqstName.setText(data.yqBean.stNm);
            yqstAddress.setText(data.yqBean.stlc);
            yqstRainDay.setText(data.yqBean.tm);
            yqstRiver.setText(data.yqBean.rvNm);
            yqstDayDrop.setText(data.yqBean.rjyl);
            yqstWeekDrop.setText(data.yqBean.wjyl);
            yqstMonthDrop.setText(data.yqBean.mjyl);
            yqstQuarterDrop.setText(data.yqBean.jjyl);
            yqstYearDrop.setText(data.yqBean.njyl);
        }
    }

    /**
     * River water level reply for the 河道水情 popup. The same status rules apply: "-1" exit dialog,
     * "0" message, else the bound views are filled.
     */
    @Override
    public void getHdsqInfo(YhydSqBean data) {
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            hdsqstName.setText(data.sqBean.stNm);
            hdsqstAddress.setText(data.sqBean.stlc);
            hdsqstRiver.setText(data.sqBean.rvNm);
            hdsqtTime.setText(data.sqBean.tm);
            hdsqstWaterLev.setText(data.sqBean.rz);
            hdsqstWaterFlow.setText(data.sqBean.rwPtn);
            hdsqstWarnWaterLev.setText(data.sqBean.fsltdz);
            hdsqstIsWarnWaterLev.setText(data.sqBean.ifoverz);
            hdsqstWarnWaterFlow.setText(data.sqBean.fsltdw);
            hdsqstIsWarnWaterFlow.setText(data.sqBean.ifoverw);
            hdsqstNeedWaterLev.setText(data.sqBean.grz);
            hdsqstNeedWaterFlow.setText(data.sqBean.grq);
        }
    }

    /**
     * Water quality reply for the 水质 popup.
     */
    @Override
    public void getSzInfo(SzBean data) {
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            szstName.setText(data.sz.stnm);
            szstAddress.setText(data.sz.stlc);
            szstRiver.setText(data.sz.rvnm);
            szstTime.setText(data.sz.spt);
            szstAdmini.setText(data.sz.xzqh);
            szstDo.setText(data.sz.dox);
            szstCod.setText(data.sz.codmn);
            szstPh.setText(data.sz.ph);
            szstNh3.setText(data.sz.nh3n);
        }
    }

    /**
     * Reservoir reply for the 水库水情 popup. The name field and the reservoir name field both receive
     * stNm.
     */
    @Override
    public void getSksqInfo(SksqBean data) {
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            sksqstName.setText(data.sk.stNm);
            sksqstAddress.setText(data.sk.stlc);
            sksqstRiver.setText(data.sk.rvNm);
            sksqstTime.setText(data.sk.tm);
            sksqstWaterFlow.setText(data.sk.rwPtn);
            sksqstUpLev.setText(data.sk.rz);
            sksqstDownLev.setText(data.sk.blrz);
            sksqstXxLev.setText(data.sk.fsltdz);
            sksqstIsWarnXxLev.setText(data.sk.ifoverz);
            sksqstInFlow.setText(data.sk.inq);
            sksqstOutFlow.setText(data.sk.otq);
            sksqstStorageFlow.setText(data.sk.w);
            sksqstSkName.setText(data.sk.stNm);
            sksqstXxStorage.setText(data.sk.fsltdw);
        }
    }

    /**
     * Reply for all topics that use getMapPopResult. Which payload to show is chosen by the first
     * non-null sub-object in a fixed order: bz, shxm, qsk, sgnq, sz, sdz, qsh, wfhd, dmsz, pwk,
     * shjgnq, syd, gywr, sd, stgc. If two were non-null only the earlier one would be shown.
     */
    @Override
    public void getMapPopInfo(ArcgisPopBean data) {
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            if (data.bz != null) {
                //泵站
                setText(bzName, data.bz.pumpnm);
                setText(bzXzqh, data.bz.xzqh);
                setText(bzRiverName, data.bz.rvnm);
                setText(bzSzySjq, data.bz.threelevelarea);
                setText(bzKgny, data.bz.sttdt);
                setText(bzJcny, data.bz.bldt);
                setText(bzGcjsqk, data.bz.cons_cond_name);
                setText(bzGcrw, data.bz.task);
            } else if (data.shxm != null) {
                setText(shxmName, data.shxm.xmmc);
                setText(shxmJsdw, data.shxm.jsdw);
                setText(shxmRiverName, data.shxm.rvnm);
                setText(shxmKgnq, data.shxm.kgrq);
                setText(shxmWgrq, data.shxm.wgrq);
                setText(shxmXmgq, data.shxm.xmgq);
                setText(shxmXmlx, data.shxm.xmgm);
                setText(shxmXmzt, data.shxm.xmzt);
                setText(shxmZtz, data.shxm.ztz);
                setText(shxmXmgk, data.shxm.nt);
            } else if (data.qsk != null) {
                setText(qskName, data.qsk.swfnm);
                setText(qskXzqh, data.qsk.xzqh);
                setText(qskRiverName, data.qsk.rvnm1);
                setText(qskSzySjq, data.qsk.threelevelarea);
                setText(qskWz, data.qsk.qskrz);
                setText(qskQsfs, data.qsk.fwmd_name);
                setText(qskQslQdfs, data.qsk.qslqdfs_name);
                setText(qskSylx, data.qsk.fwtyp_name);
            } else if (data.sgnq != null) {
                setText(sgnqName, data.sgnq.wfz_nm);
                setText(sgnqQsdm, data.sgnq.wfz_star);
                setText(sgnqZzdm, data.sgnq.wfz_end);
                setText(sgnqSzmb, data.sgnq.wqg_name);
                setText(sgnqCd, data.sgnq.wfz_len);
                setText(sgnqIsDb, data.sgnq.is_rs);
                setText(sgnqScsIsDb, data.sgnq.wfz_dou_is_rs);
            } else if (data.sz != null) {
                setText(szName, data.sz.gatenm);
                setText(szXzqh, data.sz.xzqh);
                setText(szKgny, data.sz.sttdt);
                setText(szJcny, data.sz.bldt);
                setText(szGcdb, data.sz.encl_name);
                setText(szJzwjb, data.sz.zyjzwjb);
                setText(szZksl, data.sz.gate_hole_no);
                setText(szZkzjk, data.sz.ghttw);
                setText(szSzlx, data.sz.gatetp_name);
                setText(szGzll, data.sz.gzll);
                setText(szRiverName, data.sz.rvnm);
                setText(szSzySjq, data.sz.threelevelarea);
            } else if (data.sdz != null) {
                setText(sdzName, data.sdz.hpnm);
                setText(sdzXzqh, data.sdz.xzqh);
                setText(sdzRiverName, data.sdz.rvnm);
                setText(sdzSzySjq, data.sdz.threelevelarea);
                setText(sdzKgny, data.sdz.sttdt);
                setText(sdzJcny, data.sdz.bldt);
                setText(sdzGcdb, data.sdz.encl_name);
                setText(sdzJzwjb, data.sdz.zyjzwjb);
                setText(sdzSkmc, data.sdz.resnm);
                setText(sdzSdzlx, data.sdz.hptp_name);
            } else if (data.qsh != null) {
                setText(qshName, data.qsh.qshmc);
                setText(qshDz, data.qsh.addr);
                setText(qshSj, data.qsh.tm);
                setText(qshQpsll, data.qsh.mpq);
                setText(qshLjsl, data.qsh.accw);
                setText(qshBrsl, data.qsh.brw);
                setText(qshBysl, data.qsh.byw);
                setText(qshBnsl, data.qsh.bnw);
                setText(qshFrdb, data.qsh.lrnm);
                setText(qshHylb, data.qsh.tradTp);
                setText(qshJjlb, data.qsh.ecoTp);
                setText(qshJkjb, data.qsh.monG);
                setText(qshYx, data.qsh.email);
                setText(qshBgsdh, data.qsh.tel);
                setText(qshCz, data.qsh.fax);
                setText(qshBz, data.qsh.nt);
            } else if (data.wfhd != null) {
                // wfhd serves both 违法活动 and 违章建筑; clickFlag from the last bindData call decides
                // which views get it. Any other clickFlag writes nothing.
                if (clickFlag.equals("违法活动")) {
                    setText(wfhdName, data.wfhd.flnm);
                    setText(wfhdXzqh, data.wfhd.xzqhmc);
                    setText(wfhdRiverName, data.wfhd.rvnm);
                    setText(wfhdAb, data.wfhd.ab);
                    setText(wfhdSzhdbw, data.wfhd.szhdbw);
                    setText(wfhdSzhdcd, data.wfhd.hd_length);
                    setText(wfhdZdmj, data.wfhd.zdmj);
                    setText(wfhdBz, data.wfhd.bak);
                } else if (clickFlag.equals("违章建筑")) {
                    setText(wzjzName, data.wfhd.flnm);
                    setText(wzjzXzqh, data.wfhd.xzqhmc);
                    setText(wzjzRiverName, data.wfhd.rvnm);
                    setText(wzjzAb, data.wfhd.ab);
                    setText(wzjzSzhdbw, data.wfhd.szhdbw);
                    setText(wzjzSzhdcd, data.wfhd.hd_length);
                    setText(wzjzZdmj, data.wfhd.zdmj);
                    setText(wzjzBz, data.wfhd.bak);
                }
            } else if (data.dmsz != null) {
                setText(dmszName, data.dmsz.section);
                setText(dmszRiverName, data.dmsz.rvnm);
                setText(dmszLymc, data.dmsz.basin);
                setText(dmszSzlb, data.dmsz.waterquality);
                setText(dmszKzqy, data.dmsz.controlcity);
            } else if (data.pwk != null) {
                setText(pwkName, data.pwk.smsnm);
                setText(pwkXzqh, data.pwk.xzqh);
                setText(pwkRiverName, data.pwk.rvnm);
                setText(pwkSzySjq, data.pwk.wrrnm);
                setText(pwkWz, data.pwk.smsaddress);
                setText(pwkPwfs, data.pwk.rhhpwfs_name);
                setText(pwkSylx, data.pwk.prsylb_name);
                setText(pwkZyly, data.pwk.wszyly_name);
                setText(pwkWsfl, data.pwk.wsfl_name);
            } else if (data.shjgnq != null) {
                setText(hcstName, data.shjgnq.watername);
                setText(hcstXzqh, data.shjgnq.xzqh);
                setText(hcstStlx, data.shjgnq.watertype);
                setText(hcstCd, data.shjgnq.len);
                setText(hcstZlzt, data.shjgnq.state);
                setText(hcstWrcd, data.shjgnq.pollrank);
                setText(hcstDw, data.shjgnq.company);
                setText(hcstZrr, data.shjgnq.pname);
                setText(hcstZw, data.shjgnq.duty);
                setText(hcstLxdh, data.shjgnq.phone);
            } else if (data.syd != null) {
                setText(sydName, data.syd.srcNm);
                setText(sydXzqh, data.syd.addvNm);
                setText(sydBm, data.syd.srcCd);
                setText(sydSydSjq, data.syd.wrrNm);
                setText(sydGsyt, data.syd.zygsytNm);
                setText(sydDwmc, data.syd.instNm);
                setText(sydSzisDb, data.syd.sydszsfdbNm);
                setText(sydSybhq, data.syd.strSfhfsybhq);
            } else if (data.gywr != null) {
                // gywr serves 工业污染源, 畜禽养殖场 and 其他, separated by clickFlag like wfhd above.
                if (clickFlag.equals("工业污染源")) {
                    setText(gyName, data.gywr.name);
                    // City and area names are joined with no separator.
                    setText(gyXzqh, data.gywr.citynm + data.gywr.areanm);
                    setText(gyRiverName, data.gywr.rvnm);
                    setText(gyLxmc, data.gywr.typename);
                    setText(gyJd, data.gywr.lgtd);
                    setText(gyWd, data.gywr.lttd);
                    setText(gyQyfr, data.gywr.legal);
                    setText(gyZzjgdm, data.gywr.agencycode);
                    setText(gyWrylx, data.gywr.enttype);
                    setText(gySshy, data.gywr.indtype);
                } else if (clickFlag.equals("畜禽养殖场")) {
                    setText(yzcName, data.gywr.name);
                    setText(yzcXzqh, data.gywr.citynm + data.gywr.areanm);
                    setText(yzcRiverName, data.gywr.rvnm);
                    setText(yzcLxmc, data.gywr.typename);
                    setText(yzcJd, data.gywr.lgtd);
                    setText(yzcWd, data.gywr.lttd);
                    setText(yzcQyfr, data.gywr.legal);
                    setText(yzcZzjgdm, data.gywr.agencycode);
                    setText(yzcWrylx, data.gywr.enttype);
                    setText(yzcSshy, data.gywr.indtype);
                } else if (clickFlag.equals("其他")) {
                    setText(qtName, data.gywr.name);
                    setText(qtXzqh, data.gywr.citynm + data.gywr.areanm);
                    setText(qtRiverName, data.gywr.rvnm);
                    setText(qtLxmc, data.gywr.typename);
                    setText(qtJd, data.gywr.lgtd);
                    setText(qtWd, data.gywr.lttd);
                    setText(qtQyfr, data.gywr.legal);
                    setText(qtZzjgdm, data.gywr.agencycode);
                    setText(qtWrylx, data.gywr.enttype);
                    setText(qtSshy, data.gywr.indtype);
                }
            } else if (data.sd != null) {//河湖湿地
                setText(hhsdName, data.sd.name);
                setText(hhsdWz, data.sd.location);
                setText(hhsdGldw, data.sd.gldw);
                setText(hhsdMj, data.sd.mianji);
                setText(hhsdJb, data.sd.jibie);
                setText(hhsdDlqy, data.sd.dlqy);
                setText(hhsdJj, data.sd.jianjie);
            } else if (data.stgc != null) {
                setText(stgcName, data.stgc.xm_name);
                setText(stgcGljg, data.stgc.lygljg);
                setText(stgcXmbh, data.stgc.xm_code);
                setText(stgcSjsq, data.stgc.sjsq);
                setText(stgcZtz, data.stgc.ztz);
                setText(stgcTjtz, data.stgc.tjtz);
                setText(stgcKgsj, data.stgc.plan_kgrq);
                setText(stgcWgsj, data.stgc.wgrq);
                setText(stgcXmgm, data.stgc.xmgm);

            }
        }
    }

    /**
     * Null-safe text setter for the popup fields; the value passes through StringUtil.setNulltostr
     * before display.
     */
    private void setText(TextView textView, String name) {
        if (textView != null) {
            textView.setText(StringUtil.setNulltostr(name));
        }
    }

    /**
     * 设置tab（topMenus）上下动画
     */
    private void setTopMenuAnm() {
        // Toggles the top menu. If visible, it slides up by its own height and turns GONE when the
        // animation ends. If hidden, it turns VISIBLE and slides down from that offset to its
        // place.
        if (topmenu.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            topmenu.getLocationOnScreen(location);
            int movedistop=topmenu.getTop();
            int movedisbottom=topmenu.getBottom();
            // Offset is top minus bottom, the negative height: with top 0 and bottom 120 the menu
            // moves from 0 to -120 pixels in 300 ms.
            TranslateAnimation animation = new TranslateAnimation(0f, 0f, 0f, movedistop - movedisbottom);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility changes only once the animation ends; hiding at the start would
                    // stop the slide from showing.
                    topmenu.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            topmenu.startAnimation(animation);

        } else {
            // Made visible first so getTop and getBottom below read a laid-out position.
            topmenu.setVisibility(View.VISIBLE);
            int[] location = new int[2];
            topmenu.getLocationOnScreen(location);
            int movedistop=topmenu.getTop();
            int movedisbottom=topmenu.getBottom();
            // Starts one menu height above and slides back to 0 over 300 ms.
            TranslateAnimation animation = new TranslateAnimation(0f, 0f, movedistop-movedisbottom, 0f);
            animation.setDuration(300);
            topmenu.startAnimation(animation);
        }
    }

    /**
     * 隐藏tab（topMenus）上下动画
     */
    private void hideTopMenuAnm() {
        // Same slide-up as setTopMenuAnm, but it never shows the menu: when the menu is already
        // hidden nothing happens.
        if (topmenu.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            topmenu.getLocationOnScreen(location);
            int movedistop=topmenu.getTop();
            int movedisbottom=topmenu.getBottom();
            TranslateAnimation animation = new TranslateAnimation(0f, 0f, 0f, movedistop - movedisbottom);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    topmenu.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            topmenu.startAnimation(animation);

        }
    }

    /**
     * Pauses map rendering before the activity pauses.
     */
    @Override
    protected void onPause() {
        mapView.pause();
        super.onPause();
    }

    /**
     * The map resumes drawing after the activity has resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.resume();
    }

    /**
     * mapView is disposed before unbind, because unbinding clears the bound view fields and
     * mapView would then be null.
     */
    @Override
    protected void onDestroy() {
        mapView.dispose();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Puts a feature table in ON_INTERACTION_CACHE mode and ties its load status to the shared
     * progress dialog. Load shows it, success hides it, failure hides it, logs the load error and
     * shows a notice. Callers use it before wrapping the table in a FeatureLayer.
     */
    private void setCatchVisible(final ServiceFeatureTable riverServiceFeatureTable) {
        // Logs the table URI at error level for each table set up.
        LogUtil.printE("feature",riverServiceFeatureTable.getUri());
        // set the mode to on interaction cache so that features are cached on interaction
        riverServiceFeatureTable.setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode.ON_INTERACTION_CACHE);

        // add listener to fire upon service connection
        riverServiceFeatureTable.addLoadStatusChangedListener(new LoadStatusChangedListener() {
            @Override
            public void loadStatusChanged(LoadStatusChangedEvent loadStatusChangedEvent) {
                // Loading shows the progress dialog, so a layer added to the map shows progress
                // until its table loads.
                if (loadStatusChangedEvent.getNewLoadStatus() == LoadStatus.LOADING) {
                    LogUtil.printE("loadStatus","LOADING");
                    DialogUtil.showProcessDialog(context);
                } else if (loadStatusChangedEvent.getNewLoadStatus() == LoadStatus.LOADED) {
                    LogUtil.printE("loadStatus","LOADED");
                    // The same hideDialog is used by the presenter callbacks, so a table finishing
                    // its load also hides progress started by a detail request.
                    DialogUtil.hideDialog();
                } else if (loadStatusChangedEvent.getNewLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
                    DialogUtil.hideDialog();
                    LogUtil.printE("loadError",riverServiceFeatureTable.getLoadError()+"");
                    // The notice has no title, and the text is fixed, not the load error.
                    DialogUtil.showNoticeDialog(context, "","加载失败了",null );
                }
            }
        });

    }

    /**
     * 针对不同的弹窗绑定对应的数据信息
     */
    private View bindData(String cell, Map<String, Object> attr) {
        // Set before the request goes out, so getMapPopInfo can tell which popup a shared payload
        // belongs to.
        clickFlag = cell;
        View contentView = null;
        // Each case inflates the topic's popup layout, binds its TextViews to the fields the
        // presenter callbacks write, shows progress and requests details by the feature's key
        // attribute. 水环境, 水域岸线, 河道淤积 and 底泥污染 return null.
        switch (cell) {
            case "雨情":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_sjc_yqnew, null);
                yqstName = (TextView) contentView.findViewById(R.id.yqst_name);
                yqstAddress = (TextView) contentView.findViewById(R.id.yqst_address);
                yqstRiver = (TextView) contentView.findViewById(R.id.yqst_river);
                yqstRainDay = (TextView) contentView.findViewById(R.id.yqst_rainDate);
                yqstDayDrop = (TextView) contentView.findViewById(R.id.yqst_dayDrop);
                yqstMonthDrop = (TextView) contentView.findViewById(R.id.yqst_monthDrop);
                yqstWeekDrop = (TextView) contentView.findViewById(R.id.yqst_weekDrop);
                yqstQuarterDrop = (TextView) contentView.findViewById(R.id.yqst_quarterDrop);
                yqstYearDrop = (TextView) contentView.findViewById(R.id.yqst_yearDrop);
                yqstMore = (TextView) contentView.findViewById(R.id.qyst_more);

                // Adding an empty string turns a missing STCD into the text "null", which is then
                // sent as the station id.
                stationId = "" + attr.get("STCD");
                showProgress();
                // The reply arrives through getYqInfo, which fills the views just bound.
                getPresenter().getYqResult(stationId, "ArcgisYqInfo");
                // Opens SsjcYqActivity with the station id in the "bm" extra, read from the field
                // when clicked.
                yqstMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, SsjcYqActivity.class);
                        intent.putExtra("bm", stationId);
                        context.startActivity(intent);
                    }
                });
                break;
            case "河道水情":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_sjc_hdsq, null);
                hdsqstName = (TextView) contentView.findViewById(R.id.hdsqst_name);
                hdsqstAddress = (TextView) contentView.findViewById(R.id.hdsqst_address);
                hdsqstRiver = (TextView) contentView.findViewById(R.id.hdsqst_river);
                hdsqtTime = (TextView) contentView.findViewById(R.id.hdsqst_Date);
                hdsqstWaterLev = (TextView) contentView.findViewById(R.id.hdsqst_waterlev);
                hdsqstWaterFlow = (TextView) contentView.findViewById(R.id.hdsqst_waterflow);
                hdsqstWarnWaterLev = (TextView) contentView.findViewById(R.id.hdsqst_warnLev);
                hdsqstIsWarnWaterLev = (TextView) contentView.findViewById(R.id.hdsqst_isWarnLev);
                hdsqstWarnWaterFlow = (TextView) contentView.findViewById(R.id.hdsqst_warnFlow);
                hdsqstIsWarnWaterFlow = (TextView) contentView.findViewById(R.id.hdsqst_isWarnFlow);
                hdsqstNeedWaterLev = (TextView) contentView.findViewById(R.id.hdsqst_needWaterLev);
                hdsqstNeedWaterFlow = (TextView) contentView.findViewById(R.id.hdsqst_needWaterFlow);
                hdsqstMore = (TextView) contentView.findViewById(R.id.hdsqst_more);

                hdsqStationId = "" + attr.get("STCD");
                showProgress();
                // The reply arrives through getHdsqInfo; the "more" link below opens
                // SsjcSqActivity with the same id.
                getPresenter().getHdsqResult(hdsqStationId, "AcgisHdsqInfo");
                hdsqstMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, SsjcSqActivity.class);
                        intent.putExtra("bm", hdsqStationId);
                        context.startActivity(intent);
                    }
                });
                break;
            case "水库水情":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_sjc_sksq, null);
                sksqstName = (TextView) contentView.findViewById(R.id.sksqst_name);
                sksqstAddress = (TextView) contentView.findViewById(R.id.sksqst_address);
                sksqstRiver = (TextView) contentView.findViewById(R.id.sksqst_river);
                sksqstTime = (TextView) contentView.findViewById(R.id.sksqst_time);
                sksqstWaterFlow = (TextView) contentView.findViewById(R.id.sksqst_waterflow);
                sksqstUpLev = (TextView) contentView.findViewById(R.id.sksqst_waterUplev);
                sksqstDownLev = (TextView) contentView.findViewById(R.id.sksqst_waterDownlev);
                sksqstXxLev = (TextView) contentView.findViewById(R.id.sksqst_xxwaterlev);
                sksqstIsWarnXxLev = (TextView) contentView.findViewById(R.id.sksqst_isxxwaterlev);
                sksqstInFlow = (TextView) contentView.findViewById(R.id.sksqst_inFlow);
                sksqstOutFlow = (TextView) contentView.findViewById(R.id.sksqst_outFlow);
                sksqstStorageFlow = (TextView) contentView.findViewById(R.id.sksqst_storageFlow);
                sksqstSkName = (TextView) contentView.findViewById(R.id.sksqst_skName);
                sksqstXxStorage = (TextView) contentView.findViewById(R.id.sksqst_xxStorage);
                sksqstMore = (TextView) contentView.findViewById(R.id.sksqst_more);

                sksqStationId = "" + attr.get("STCD");
                showProgress();
                // The reply arrives through getSksqInfo.
                getPresenter().getSksqResult(sksqStationId, "ArcgisSksqInfo");
                sksqstMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reservoir popup's "more" link only shows a toast.
                        showToast("暂时没有更多数据了");
                    }
                });
                break;
            case "水质":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_sjc_sz, null);
                szstName = (TextView) contentView.findViewById(R.id.szst_name);
                szstAddress = (TextView) contentView.findViewById(R.id.szst_address);
                szstRiver = (TextView) contentView.findViewById(R.id.szst_river);
                szstTime = (TextView) contentView.findViewById(R.id.szst_time);
                szstAdmini = (TextView) contentView.findViewById(R.id.szst_adminis);
                szstDo = (TextView) contentView.findViewById(R.id.szst_DO);
                szstCod = (TextView) contentView.findViewById(R.id.szst_COD);
                szstPh = (TextView) contentView.findViewById(R.id.szst_ph);
                szstNh3 = (TextView) contentView.findViewById(R.id.szst_NH3_N);
                szstMore = (TextView) contentView.findViewById(R.id.szst_more);

                szStationId = "" + attr.get("STCD");
                showProgress();
                // The reply arrives through getSzInfo; its "more" link only shows a toast.
                getPresenter().getSzResult(szStationId, "ArcgisSzInfo");
                szstMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showToast("暂无更多数据");
                    }
                });
                break;
            case "水闸":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_jcxx_sz, null);
                szName = (TextView) contentView.findViewById(R.id.jcxx_sz_name);
                szXzqh = (TextView) contentView.findViewById(R.id.jcxx_sz_address);
                szRiverName = (TextView) contentView.findViewById(R.id.jcxx_sz_szhl);
                szSzySjq = (TextView) contentView.findViewById(R.id.jcxx_sz_sjq);
                szKgny = (TextView) contentView.findViewById(R.id.jcxx_sz_kgny);
                szJcny = (TextView) contentView.findViewById(R.id.jcxx_sz_jcny);
                szGcdb = (TextView) contentView.findViewById(R.id.jcxx_sz_gcdb);
                szJzwjb = (TextView) contentView.findViewById(R.id.jcxx_sz_jzwjb);
                szZksl = (TextView) contentView.findViewById(R.id.jcxx_sz_zksl);
                szZkzjk = (TextView) contentView.findViewById(R.id.jcxx_sz_zkzjk);
                szSzlx = (TextView) contentView.findViewById(R.id.jcxx_sz_zklx);
                szGzll = (TextView) contentView.findViewById(R.id.jcxx_sz_gzll);
                showProgress();
                // Most topics send the feature's ID attribute with the topic name; the reply
                // arrives through getMapPopInfo.
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
            case "泵站":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_jcxx_bz, null);
                bzName = (TextView) contentView.findViewById(R.id.jcxx_bz_name);
                bzXzqh = (TextView) contentView.findViewById(R.id.jcxx_bz_address);
                bzRiverName = (TextView) contentView.findViewById(R.id.jcxx_bz_szhl);
                bzSzySjq = (TextView) contentView.findViewById(R.id.jcxx_bz_sjq);
                bzKgny = (TextView) contentView.findViewById(R.id.jcxx_bz_kgny);
                bzJcny = (TextView) contentView.findViewById(R.id.jcxx_bz_jcny);
                bzGcjsqk = (TextView) contentView.findViewById(R.id.jcxx_bz_gcjsqk);
                bzGcrw = (TextView) contentView.findViewById(R.id.jcxx_bz_gcrw);
                showProgress();
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
            case "堤防工程":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_jcxx_dfgc, null);
                TextView dfName = (TextView) contentView.findViewById(R.id.jcxx_dfgc_name);
                TextView dfAdd = (TextView) contentView.findViewById(R.id.jcxx_dfgc_address);
                TextView dfSzhl = (TextView) contentView.findViewById(R.id.jcxx_dfgc_szhl);
                // Embankment popups are filled straight from the feature's STNM, STLC and RVNM
                // attributes, with no request and no progress dialog.
                dfName.setText(attr.get("STNM") + "");
                dfAdd.setText(attr.get("STLC") + "");
                dfSzhl.setText(attr.get("RVNM") + "");
                break;
            case "水电站":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_jcxx_sdz, null);
                sdzName = (TextView) contentView.findViewById(R.id.jcxx_sdz_name);
                sdzXzqh = (TextView) contentView.findViewById(R.id.jcxx_sdz_address);
                sdzRiverName = (TextView) contentView.findViewById(R.id.jcxx_sdz_szhl);
                sdzSzySjq = (TextView) contentView.findViewById(R.id.jcxx_sdz_szyq);
                sdzKgny = (TextView) contentView.findViewById(R.id.jcxx_sdz_kgny);
                sdzJcny = (TextView) contentView.findViewById(R.id.jcxx_sdz_jcny);
                sdzGcdb = (TextView) contentView.findViewById(R.id.jcxx_sdz_gcdb);
                sdzJzwjb = (TextView) contentView.findViewById(R.id.jcxx_sdz_jzwjb);
                sdzSkmc = (TextView) contentView.findViewById(R.id.jcxx_sdz_skmc);
                sdzSdzlx = (TextView) contentView.findViewById(R.id.jcxx_sdz_sdzlx);
                showProgress();
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
            case "涉河项目":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_jcxx_shxm, null);
                shxmName = (TextView) contentView.findViewById(R.id.jcxx_shxm_name);
                shxmJsdw = (TextView) contentView.findViewById(R.id.jcxx_shxm_address);
                shxmRiverName = (TextView) contentView.findViewById(R.id.jcxx_shxm_szhl);
                shxmKgnq = (TextView) contentView.findViewById(R.id.jcxx_shxm_kgrq);
                shxmWgrq = (TextView) contentView.findViewById(R.id.jcxx_shxm_wgrq);
                shxmXmgq = (TextView) contentView.findViewById(R.id.jcxx_shxm_xmgq);
                shxmXmlx = (TextView) contentView.findViewById(R.id.jcxx_shxm_xmlx);
                shxmXmzt = (TextView) contentView.findViewById(R.id.jcxx_shxm_xmzt);
                shxmZtz = (TextView) contentView.findViewById(R.id.jcxx_shxm_ztz);
                shxmXmgk = (TextView) contentView.findViewById(R.id.jcxx_shxm_xmgk);
                showProgress();
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
            case "取水口":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_szy_qsk, null);
                qskName = (TextView) contentView.findViewById(R.id.szy_qsk_name);
                qskXzqh = (TextView) contentView.findViewById(R.id.szy_qsk_address);
                qskRiverName = (TextView) contentView.findViewById(R.id.szy_qsk_szhl);
                qskSzySjq = (TextView) contentView.findViewById(R.id.szy_qsk_sjq);
                qskWz = (TextView) contentView.findViewById(R.id.szy_qsk_qskwz);
                qskQsfs = (TextView) contentView.findViewById(R.id.szy_qsk_qsfs);
                qskQslQdfs = (TextView) contentView.findViewById(R.id.szy_qsk_qslqdfs);
                qskSylx = (TextView) contentView.findViewById(R.id.szy_qsk_sylx);
                showProgress();
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
            case "水功能区":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_szy_sgnq, null);
                sgnqName = (TextView) contentView.findViewById(R.id.szy_sgnq_name);
                sgnqQsdm = (TextView) contentView.findViewById(R.id.szy_sgnq_qsdm);
                sgnqZzdm = (TextView) contentView.findViewById(R.id.szy_sgnq_zzdm);
                sgnqSzmb = (TextView) contentView.findViewById(R.id.szy_sgnq_szmb);
                sgnqCd = (TextView) contentView.findViewById(R.id.szy_sgnq_cd);
                sgnqIsDb = (TextView) contentView.findViewById(R.id.szy_sgnq_sfdb);
                sgnqScsIsDb = (TextView) contentView.findViewById(R.id.szy_sgnq_scsdb);
                showProgress();
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
            case "取水户":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_szy_qsh, null);
                qshName = (TextView) contentView.findViewById(R.id.szy_qsh_name);
                qshDz = (TextView) contentView.findViewById(R.id.szy_qsh_address);
                qshSj = (TextView) contentView.findViewById(R.id.szy_qsh_sj);
                qshQpsll = (TextView) contentView.findViewById(R.id.szy_qsh_qpsll);
                qshLjsl = (TextView) contentView.findViewById(R.id.szy_qsh_ljsl);
                qshBrsl = (TextView) contentView.findViewById(R.id.szy_qsh_brsl);
                qshBysl = (TextView) contentView.findViewById(R.id.szy_qsh_bysl);
                qshBnsl = (TextView) contentView.findViewById(R.id.szy_qsh_bnsl);
                qshFrdb = (TextView) contentView.findViewById(R.id.szy_qsh_frdb);
                qshHylb = (TextView) contentView.findViewById(R.id.szy_qsh_hylb);
                qshJjlb = (TextView) contentView.findViewById(R.id.szy_qsh_jjlb);
                qshJkjb = (TextView) contentView.findViewById(R.id.szy_qsh_jkjb);
                qshYx = (TextView) contentView.findViewById(R.id.szy_qsh_yx);
                qshBgsdh = (TextView) contentView.findViewById(R.id.szy_qsh_bgsdh);
                qshCz = (TextView) contentView.findViewById(R.id.szy_qsh_cz);
                qshBz = (TextView) contentView.findViewById(R.id.szy_qsh_bz);
                showProgress();
                // Water users are looked up by QSHBM, not ID.
                getPresenter().getMapPopResult("" + attr.get("QSHBM"), cell);
                break;
            // Leaves contentView null, so showPubMapLayerPop puts a null view into the callout for
            // this topic.
            case "水环境":
                break;
            case "水域岸线":
                break;
            case "违法活动":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_sax_wfhd, null);
                wfhdName = (TextView) contentView.findViewById(R.id.sax_wfhd_name);
                wfhdXzqh = (TextView) contentView.findViewById(R.id.sax_wfhd_address);
                wfhdRiverName = (TextView) contentView.findViewById(R.id.sax_wfhd_szhl);
                wfhdAb = (TextView) contentView.findViewById(R.id.sax_wfhd_ab);
                wfhdSzhdbw = (TextView) contentView.findViewById(R.id.sax_wfhd_szhdbb);
                wfhdSzhdcd = (TextView) contentView.findViewById(R.id.sax_wfhd_szhdcd);
                wfhdZdmj = (TextView) contentView.findViewById(R.id.sax_wfhd_zdmj);
                wfhdBz = (TextView) contentView.findViewById(R.id.sax_wfhd_bz);
                showProgress();
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
            case "违章建筑":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_sax_wzjz, null);
                wzjzName = (TextView) contentView.findViewById(R.id.sax_wzjz_name);
                wzjzXzqh = (TextView) contentView.findViewById(R.id.sax_wzjz_address);
                wzjzRiverName = (TextView) contentView.findViewById(R.id.sax_wzjz_szhl);
                wzjzAb = (TextView) contentView.findViewById(R.id.sax_wzjz_ab);
                wzjzSzhdbw = (TextView) contentView.findViewById(R.id.sax_wzjz_szhdbb);
                wzjzSzhdcd = (TextView) contentView.findViewById(R.id.sax_wzjz_szhdcd);
                wzjzZdmj = (TextView) contentView.findViewById(R.id.sax_wzjz_zdmj);
                wzjzBz = (TextView) contentView.findViewById(R.id.sax_wzjz_bz);
                showProgress();
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
            case "断面水质":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_swr_dmsz, null);
                dmszName = (TextView) contentView.findViewById(R.id.swr_dmsz_name);
                dmszSzlb = (TextView) contentView.findViewById(R.id.swr_dmsz_szlb);
                dmszRiverName = (TextView) contentView.findViewById(R.id.swr_dmsz_szhl);
                dmszKzqy = (TextView) contentView.findViewById(R.id.swr_dmsz_kzqy);
                dmszLymc = (TextView) contentView.findViewById(R.id.swr_dmsz_lymc);
                showProgress();
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
            case "排污口":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_swr_rhpwk, null);
                pwkName = (TextView) contentView.findViewById(R.id.swr_pwk_name);
                pwkXzqh = (TextView) contentView.findViewById(R.id.swr_pwk_address);
                pwkRiverName = (TextView) contentView.findViewById(R.id.swr_pwk_szhl);
                pwkWz = (TextView) contentView.findViewById(R.id.swr_pwk_pwkwz);
                pwkSzySjq = (TextView) contentView.findViewById(R.id.swr_pwk_sjq);
                pwkPwfs = (TextView) contentView.findViewById(R.id.swr_pwk_pwfs);
                pwkSylx = (TextView) contentView.findViewById(R.id.swr_pwk_sylb);
                pwkZyly = (TextView) contentView.findViewById(R.id.swr_pwk_wszyly);
                pwkWsfl = (TextView) contentView.findViewById(R.id.swr_pwk_wsfl);
                showProgress();
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
            case "工业污染源":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_swr_gywry, null);
                gyName = (TextView) contentView.findViewById(R.id.swr_gywry_name);
                gyXzqh = (TextView) contentView.findViewById(R.id.swr_gywry_address);
                gyRiverName = (TextView) contentView.findViewById(R.id.swr_gywry_szhl);
                gyLxmc = (TextView) contentView.findViewById(R.id.swr_gywry_lxmc);
                gyJd = (TextView) contentView.findViewById(R.id.swr_gywry_jd);
                gyWd = (TextView) contentView.findViewById(R.id.swr_gywry_wd);
                gyQyfr = (TextView) contentView.findViewById(R.id.swr_gywry_qyfr);
                gyZzjgdm = (TextView) contentView.findViewById(R.id.swr_gywry_zzjgdm);
                gyWrylx = (TextView) contentView.findViewById(R.id.swr_gywry_wrylx);
                gySshy = (TextView) contentView.findViewById(R.id.swr_gywry_sshy);
                showProgress();
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
            case "畜禽养殖场":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_swr_cqyzc, null);
                yzcName = (TextView) contentView.findViewById(R.id.swr_cqyzc_name);
                yzcXzqh = (TextView) contentView.findViewById(R.id.swr_cqyzc_address);
                yzcRiverName = (TextView) contentView.findViewById(R.id.swr_cqyzc_szhl);
                yzcLxmc = (TextView) contentView.findViewById(R.id.swr_cqyzc_lxmc);
                yzcJd = (TextView) contentView.findViewById(R.id.swr_cqyzc_jd);
                yzcWd = (TextView) contentView.findViewById(R.id.swr_cqyzc_wd);
                yzcQyfr = (TextView) contentView.findViewById(R.id.swr_cqyzc_qyfr);
                yzcZzjgdm = (TextView) contentView.findViewById(R.id.swr_cqyzc_zzjgdm);
                yzcWrylx = (TextView) contentView.findViewById(R.id.swr_cqyzc_wrylx);
                yzcSshy = (TextView) contentView.findViewById(R.id.swr_cqyzc_sshy);
                showProgress();
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
            case "其他":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_swr_qt, null);
                qtName = (TextView) contentView.findViewById(R.id.swr_qt_name);
                qtXzqh = (TextView) contentView.findViewById(R.id.swr_qt_address);
                qtRiverName = (TextView) contentView.findViewById(R.id.swr_qt_szhl);
                qtLxmc = (TextView) contentView.findViewById(R.id.swr_qt_lxmc);
                qtJd = (TextView) contentView.findViewById(R.id.swr_qt_jd);
                qtWd = (TextView) contentView.findViewById(R.id.swr_qt_wd);
                qtQyfr = (TextView) contentView.findViewById(R.id.swr_qt_qyfr);
                qtZzjgdm = (TextView) contentView.findViewById(R.id.swr_qt_zzjgdm);
                qtWrylx = (TextView) contentView.findViewById(R.id.swr_qt_wrylx);
                qtSshy = (TextView) contentView.findViewById(R.id.swr_qt_sshy);
                showProgress();
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
            case "黑臭水体":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_shj_hcst, null);
                hcstName = (TextView) contentView.findViewById(R.id.shj_hcst_name);
                hcstXzqh = (TextView) contentView.findViewById(R.id.shj_hcst_address);
                hcstStlx = (TextView) contentView.findViewById(R.id.shj_hcst_stlx);
                hcstCd = (TextView) contentView.findViewById(R.id.shj_hcst_cd);
                hcstZlzt = (TextView) contentView.findViewById(R.id.shj_hcst_zlzt);
                hcstWrcd = (TextView) contentView.findViewById(R.id.shj_hcst_wrcd);
                hcstDw = (TextView) contentView.findViewById(R.id.shj_hcst_dw);
                hcstZrr = (TextView) contentView.findViewById(R.id.shj_hcst_zrr);
                hcstZw = (TextView) contentView.findViewById(R.id.shj_hcst_zw);
                hcstLxdh = (TextView) contentView.findViewById(R.id.shj_hcst_lxdh);
                showProgress();
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
            case "水源地":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_shj_yyssyd, null);
                sydName = (TextView) contentView.findViewById(R.id.shj_yyssyd_name);
                sydXzqh = (TextView) contentView.findViewById(R.id.shj_yyssyd_address);
                sydBm = (TextView) contentView.findViewById(R.id.shj_yyssyd_sydbm);
                sydSydSjq = (TextView) contentView.findViewById(R.id.shj_yyssyd_sjq);
                sydGsyt = (TextView) contentView.findViewById(R.id.shj_yyssyd_gsyt);
                sydDwmc = (TextView) contentView.findViewById(R.id.shj_yyssyd_dwmc);
                sydSzisDb = (TextView) contentView.findViewById(R.id.shj_yyssyd_szsfdb);
                sydSybhq = (TextView) contentView.findViewById(R.id.shj_yyssyd_sybhq);
                showProgress();
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
            case "河道淤积":
                break;
            case "底泥污染":
                break;
            case "河湖湿地":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_sst_hhsd, null);
                hhsdName = (TextView) contentView.findViewById(R.id.sst_hhsd_name);
                hhsdWz = (TextView) contentView.findViewById(R.id.sst_hhsd_address);
                hhsdGldw = (TextView) contentView.findViewById(R.id.sst_hhsd_gldw);
                hhsdMj = (TextView) contentView.findViewById(R.id.sst_hhsd_mj);
                hhsdJb = (TextView) contentView.findViewById(R.id.sst_hhsd_jb);
                hhsdDlqy = (TextView) contentView.findViewById(R.id.sst_hhsd_dlqy);
                hhsdJj = (TextView) contentView.findViewById(R.id.sst_hhsd_jj);
                showProgress();
                // Wetlands are looked up by OBJECTID, not ID.
                getPresenter().getMapPopResult("" + attr.get("OBJECTID"), cell);
                break;
            case "生态工程":
                contentView = getLayoutInflater().inflate(R.layout.ztzs_sst_stgc, null);

                stgcName = (TextView) contentView.findViewById(R.id.sst_stgc_name);
                stgcGljg = (TextView) contentView.findViewById(R.id.sst_stgc_gljg);
                stgcXmbh = (TextView) contentView.findViewById(R.id.sst_stgc_xmbh);
                stgcSjsq = (TextView) contentView.findViewById(R.id.sst_stgc_sjsq);
                stgcZtz = (TextView) contentView.findViewById(R.id.sst_stgc_ztz);
                stgcTjtz = (TextView) contentView.findViewById(R.id.sst_stgc_tjtz);
                stgcKgsj = (TextView) contentView.findViewById(R.id.sst_stgc_jhkgrq);
                stgcWgsj = (TextView) contentView.findViewById(R.id.sst_stgc_jhwgrq);
                stgcXmgm = (TextView) contentView.findViewById(R.id.sst_stgc_xmgm);
                showProgress();
                getPresenter().getMapPopResult("" + attr.get("ID"), cell);
                break;
        }
        // The inflated popup view, or null for topics with no layout.
        return contentView;
    }
}
