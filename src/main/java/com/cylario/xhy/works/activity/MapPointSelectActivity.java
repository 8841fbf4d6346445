/*
 * Lets the user pick a map point and hands its address, latitude and longitude back to the caller.
 * onCreate binds the views, sets up the map and result list, and starts a single high-accuracy
 * location fix. That fix centres the camera, puts a "my location" row in the list and starts a 500
 * m POI search around it. When the user pans the map, a new nearby search runs. List taps and
 * location fixes also move the camera, but they use isHandMove so their moves do not trigger a
 * search. address, latt and logt hold the current choice and are returned with result code 2 or 3
 * when the header's confirm text is tapped.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.adapter.SearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

public class MapPointSelectActivity extends BasePresentActivity
        implements AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, AMapLocationListener, PoiSearch.OnPoiSearchListener {

    private AMap aMap;
    /**
     * Current selection handed back on confirm. It is set by a location fix, a list tap or the
     * first result of a search, and is returned as empty strings if none of these has happened.
     */
    private String address = "";
    private String latt = "";
    private String logt = "";
    /**
     * Address of the last successful fix, returned as the address when the user taps the row whose
     * poi id is "ID".
     */
    private String myAddress = "";

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.locbtn)
    Button locbtn;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.xheader)
    XHeader xheader;
    LatLng mlocation;
    private Marker locationMarker, checkinMarker;

    private Context context;
    private AMapLocationClient mlocationClient;

    /**
     * Shared list behind the adapter: getData clears it and onPoiSearched appends to it, so the
     * adapter is notified after each change.
     */
    private List<PoiItem> resultData;
    private PoiSearch poisearch;
    SearchResultAdapter searchResultAdapter;

    /**
     * While true, the next camera-finish event only clears it. onLocationChanged leaves isHandMove
     * alone in that case so that one event is not absorbed twice.
     */
    boolean firstshow = true;
    /**
     * False only between a list tap's or a location fix's programmatic camera move and the
     * camera-finish event that move produces.
     */
    boolean isHandMove = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_mappoint);
        ButterKnife.bind(this);
        context = this;
        mapView.onCreate(savedInstanceState);

        resultData = new ArrayList<>();

        // init runs before the location is started because the location callback uses aMap and
        // searchResultAdapter, which init creates.
        init();

        initLocation();
        startLocation();

    }

    private void destroyLocation() {
        if (null != mlocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }


    private void init() {
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setTitle("地图选点");
        xheader.setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presence of a "type" extra, whatever its value, selects result code 3, and
                // its absence selects code 2. Both return the same three extras.
                if (getIntent().hasExtra("type")) {
                    Intent intent = new Intent(context, HandPhotoActivity.class);
                    intent.putExtra("addr", address);
                    intent.putExtra("lat", latt);
                    intent.putExtra("log", logt);
                    setResult(3, intent);
                } else {
                    Intent intent = new Intent(context, RiverwayReportActivity.class);
                    intent.putExtra("addr", address);
                    intent.putExtra("lat", latt);
                    intent.putExtra("log", logt);
                    setResult(2, intent);
                }
                finish();
            }
        });
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapLoadedListener(this);


        searchResultAdapter = new SearchResultAdapter(context);
        searchResultAdapter.setData(resultData);
        listview.setAdapter(searchResultAdapter);
        listview.setOnItemClickListener(onItemClickListener);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping the row that is already selected does nothing.
            if (position != searchResultAdapter.getSelectedPosition()) {
                PoiItem poiItem = (PoiItem) searchResultAdapter.getItem(position);
                LatLng curLatlng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                isHandMove = false;
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(curLatlng));
                searchResultAdapter.setSelectedPosition(position);
                searchResultAdapter.notifyDataSetChanged();

                logt = curLatlng.longitude + "";
                latt = curLatlng.latitude + "";
                // "ID" is the poi id getData gives the my-location row, so that row's address
                // comes from the fix rather than from POI fields.
                if ("ID".equals(poiItem.getPoiId())) {
                    address = myAddress;
                } else {
                    // City name, district name and snippet are joined with no separator.
                    address = poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
                }

            }
        }
    };

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The first event only clears firstshow. After a list tap isHandMove is false, so the next
        // event restores it without searching. Any other event searches around the new camera
        // target with no my-location row.
        if (firstshow) {
            firstshow = false;
        } else {
            if (isHandMove) {
                getData(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), "", false);
            } else {
                isHandMove = true;
            }
        }
    }

    @Override
    public void onMapLoaded() {
        addMarkerInScreenCenter();
    }


    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter() {
        // The marker is fixed to the screen pixel of the camera target at load time, so it stays
        // at the centre while the map pans. The target under it is the point onCameraChangeFinish
        // searches around.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection()
                .toScreenLocation(latLng);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x,
                screenPosition.y);

    }

    private void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        mlocationClient.setLocationListener(this);
    }


    /**
     * Builds one-shot, uncached, high-accuracy options with address lookup and an HTTP timeout of
     * 100000. Because it is single-shot, each startLocation delivers one callback.
     */
    private AMapLocationClientOption getOption() {
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置网络请求超时时间
        mOption.setHttpTimeOut(100000L);
        //设置是否返回地址信息
        mOption.setNeedAddress(true);
        //关闭缓存机制
        mOption.setLocationCacheEnable(false);
        //设置为单次定位
        mOption.setOnceLocation(true);
        return mOption;
    }

    private void startLocation() {
        //设置定位参数
        mlocationClient.setLocationOption(getOption());
        //启动定位
        mlocationClient.startLocation();
    }

    //定位监听
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means success. A null location is ignored, and any other code is only
        // logged.
        if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            mlocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            LatLonPoint searchLatlonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());

            logt = searchLatlonPoint.getLongitude() + "";
            latt = searchLatlonPoint.getLatitude() + "";
            address = aMapLocation.getAddress();
            myAddress = aMapLocation.getAddress();


            // Row 0 is selected before the search because getData puts the my-location row at
            // index 0.
            searchResultAdapter.setSelectedPosition(0);
            //移动到指定位置

            if (!firstshow) {
                isHandMove = false;
            }
            // Centres on the fix at zoom level 16.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mlocation, 16f));
            if (null != searchLatlonPoint) {
                // The row title wraps the fix's address, as in 我的位置(address).
                getData(searchLatlonPoint, "我的位置(" + aMapLocation.getAddress() + ")", true);
            }
            //停止定位
            mlocationClient.stopLocation();
        } else if (null != aMapLocation) {
            //显示错误信息ErrCode是错误码，errInfo是错误信息
            String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            Log.e("AmapErr", errText);
        }
    }

    /**
     * Clears the list and, if ismy is true, puts a my-location row with id "ID" first. It then
     * starts an async search whose results onPoiSearched appends later. Until then, the notify
     * here shows the cleared or one-row list.
     */
    void getData(LatLonPoint searchLatlonPoint, String title, boolean ismy) {
        resultData.clear();
        if (ismy) {
            resultData.add(new PoiItem("ID", searchLatlonPoint, title, searchLatlonPoint.toString()));
        }
        doSearchQuery(searchLatlonPoint);
        searchResultAdapter.notifyDataSetChanged();
    }


    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery(LatLonPoint centerpoint) {
        PoiSearch.Query query = new PoiSearch.Query("", "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        poisearch = new PoiSearch(this, query);
        poisearch.setOnPoiSearchListener(this);
        poisearch.setBound(new PoiSearch.SearchBound(centerpoint, 500, true));//设置搜索区域为以centerpoint为圆心，其周围500米范围
        poisearch.searchPOIAsyn();// 异步搜索
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // 1000 is the only code treated as success here; any other code only shows a toast.
        if (resultCode == 1000) {
            if (poiResult != null && poiResult.getPois().size() > 0) {
                List<PoiItem> poiItems = poiResult.getPois();
                // Coordinates of the first search result, used for the returned values below.
                LatLng curLatlng = new LatLng(poiItems.get(0).getLatLonPoint().getLatitude(), poiItems.get(0).getLatLonPoint().getLongitude());

                resultData.addAll(poiItems);

                // Row 0 is marked selected. The returned fields are taken from the first search
                // result only when row 0 is not the "my location" entry.
                searchResultAdapter.setSelectedPosition(0);
                searchResultAdapter.notifyDataSetChanged();


                if (!"ID".equals(resultData.get(0).getPoiId())) {
                    logt = curLatlng.longitude + "";
                    latt = curLatlng.latitude + "";
                    address = poiItems.get(0).getCityName() + poiItems.get(0).getAdName() + poiItems.get(0).getSnippet();
                }


            } else {
                showToast("无搜索结果");
            }
        } else {
            showToast("搜索失败");
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // destroyLocation nulls the client after destroying it, so a repeated call does nothing.
        destroyLocation();

    }


    @OnClick(R.id.locbtn)
    public void onClick() {
        // Uses the options set in startLocation, so one more single fix arrives, re-centres the
        // map and reloads the list.
        mlocationClient.startLocation();
    }
}
