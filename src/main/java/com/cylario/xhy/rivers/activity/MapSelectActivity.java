/*
 * Shows one location on an AMap map and labels it with an address found by reverse geocoding.
 * onCreate passes the saved state to the MapView and calls init, which reads the coordinate and
 * address extras. When both coordinates are present, drawPoint places a flag marker, zooms to it
 * and starts an asynchronous reverse-geocode request. The result arrives in onRegeocodeSearched,
 * which stores the text in addressName and writes it into the address label that getInfoWindow
 * last inflated. The popup built by getInfoWindow therefore shows the marker title and whatever
 * addressName holds at that moment, and the lifecycle overrides pass each Activity event on to the
 * MapView.
 */
package com.cylario.xhy.rivers.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.widget.XHeader;

public class MapSelectActivity extends BasePresentActivity implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.map_view)
    MapView mapView;
    private Context context;
    /**
     * Obtained once from the MapView in init; every marker, listener and camera call goes through
     * it.
     */
    private AMap myMap ;
    /**
     * Marker whose info window was last shown. drawPoint sets it and each marker click replaces
     * it, so the map-click listener hides the window of the most recently used marker.
     */
    private Marker cusMarker;
    private String latt = "" ;
    private String logt = "" ;
    private String addr = "";
    /**
     * Points at the address label of the most recently inflated info window, so the asynchronous
     * geocode callback can update it; it stays null until getInfoWindow has run.
     */
    TextView address ;
    private GeocodeSearch geocoderSearch;
    /**
     * Last formatted address returned by reverse geocoding. It is empty until the first successful
     * result, so an info window drawn before then shows a blank address.
     */
    String addressName = "" ;

    private LinearLayout guide ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_map);
        ButterKnife.bind(this);
        context = this ;
        //创建地图
        mapView.onCreate(savedInstanceState);

        //初期化地图配置
        init() ;
    }
    /**
     * 初期化AMap对象
     */
    private void init() {

        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setTitle("位置信息");

        if (myMap == null) {
            myMap = mapView.getMap();
        }
        myMap.setOnMarkerClickListener(this);
        myMap.setInfoWindowAdapter(this);

        // Tapping empty map closes the open info window; the null checks cover taps made before
        // any marker exists.
        myMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if(null !=myMap && null != cusMarker && cusMarker.isInfoWindowShown() ){
                    cusMarker.hideInfoWindow();
                }
            }
        });

        //初始化逆地址编码实例
        geocoderSearch = new GeocodeSearch(this);
        // Registering this listener is what routes getAddress results to onRegeocodeSearched.
        geocoderSearch.setOnGeocodeSearchListener(this);

        if(getIntent().hasExtra("x")){
            latt = getIntent().getStringExtra("x");
        }
        if(getIntent().hasExtra("y")){
            logt = getIntent().getStringExtra("y");
        }
        if(getIntent().hasExtra("addr")){
            addr = getIntent().getStringExtra("addr");
        }

        // Both coordinate strings must be non-empty before parsing, and Double.valueOf throws
        // NumberFormatException on non-numeric text. The "y" extra becomes the latitude and "x"
        // the longitude, so x=120.1 and y=30.2 give LatLng(30.2, 120.1).
        if ( !TextUtils.isEmpty(latt) && !TextUtils.isEmpty(logt)){
            drawPoint(new LatLng(Double.valueOf(logt),Double.valueOf(latt)),addr);
        }

    }
    private void drawPoint(LatLng point, String addr){

        //在地图上添加marker
        Marker mark =myMap.addMarker(new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_flag))
                .title(addr)
        );
        // Centers on the point at zoom level 15 without animation.
        myMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point,15));
        this.cusMarker = mark;

        // The window is shown before geocoding finishes, so it first renders with whatever
        // addressName already holds.
        cusMarker.showInfoWindow();

        getAddress(new LatLonPoint(point.latitude, point.longitude));
    }
    /**
     * 发起逆地理编码请求
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // The address is not returned here; it is delivered later to onRegeocodeSearched.
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        cusMarker = marker;
        marker.showInfoWindow();
        // Returning false leaves the click unconsumed by this listener.
        return false;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Builds a fresh popup view each time a marker's info window is drawn, taking the name
        // from the marker title and the address from addressName. It also keeps a reference to the
        // new address label for later updates.
        View view = LayoutInflater.from(this)
                .inflate(
                        R.layout.popwindow_mark_yhyd, null);
        TextView name = (TextView) view.findViewById(R.id.name);
        address = (TextView) view.findViewById(R.id.address);
        address.setText(addressName);
        name.setText(marker.getTitle());

        if (marker != null) {
            render(marker, view);
        }

        return view;
    }

    public void render(Marker marker, View view) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int reCode) {
        // Only a result code of 1000 is read, and any other code returns without a message. A
        // success that has no formatted address shows a toast instead.
        if (reCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                 // A fixed suffix is appended to the formatted address before it is stored and
                 // shown.
                 addressName = result.getRegeocodeAddress().getFormatAddress()
                        + "附近";
                // The label exists only once an info window has been inflated; until then the text
                // waits in addressName for the next getInfoWindow.
                if(address != null ){
                    address.setText(addressName);
                }
            } else {

                showToast("没有查询到结果");
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs each Activity lifecycle event forwarded to it to manage its rendering and
        // resources.
        mapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
