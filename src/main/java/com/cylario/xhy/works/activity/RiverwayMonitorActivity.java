/*
 * Shows the live patrol tracks of users on an AMap map, refreshed by polling. A daemon Timer posts
 * a message every 5 seconds to a main-thread Handler, which asks the presenter for track data, and
 * the results return to getResult. Each result draws a set of polylines for each user plus an
 * animated marker at that user's latest point. Older line sets are removed by generation number
 * through lineindex and linesMap. Marker clicks remember the user id so its info window reopens
 * after each redraw, map clicks close it, and onDestroy clears the timer and pending messages.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.i.ITaskXjgjView;
import com.cylario.xhy.works.presenter.TaskXjgjPresent;
import com.cylario.xhy.works.vo.TaskXjgjBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import nucleus.factory.RequiresPresenter;

/***动态巡查轨迹监控**/
@RequiresPresenter(TaskXjgjPresent.class)
public class RiverwayMonitorActivity extends BasePresentActivity<TaskXjgjPresent> implements ITaskXjgjView, AMap.InfoWindowAdapter,
        AMap.OnMarkerClickListener, AMap.OnMapClickListener {
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.xheader)
    XHeader xheader;


    private Context context;
    private AMap maMap;

    /**
     * Polling timer and task; they are created in startTime and cancelled and nulled in
     * destoryTimer.
     */
    private Timer timerRefresh;
    private TimerTask taskRefresh;
    /**
     * Ten animation frames for every marker, running 1 to 6 and then back down from 5 to 2, so the
     * loop goes forward and back.
     */
    private ArrayList<BitmapDescriptor> icons = new ArrayList<>();

    /**
     * Last successful result. It is null until the first one, and getResult uses that to decide
     * whether to clear the map and recenter.
     */
    private TaskXjgjBean xjgjBean;
    /**
     * Time of the last marker click, checked through Const.isTrueTime before a map click may close
     * the info window.
     */
    private long lastClickTime = 0;
    private Marker cusMarker;
    /**
     * User id of the marker whose info window is open, used to reopen it on the redrawn marker; it
     * is empty when no window is open.
     */
    private String clickUserid = "";
    /**
     * Generation of drawn lines. Each redraw after the first adds one, and lines stored under
     * lower numbers are removed after the new ones are drawn.
     */
    private int lineindex = 0;//第几次的轨迹
    /**
     * Polylines by generation, filled by drawLine and pruned at the end of drawLineStrack.
     */
    private Map<Integer, List<Polyline>> linesMap = new HashMap<>();//已绘制轨迹数据
    /**
     * Markers of the current redraw; they are removed from the map and cleared before the next
     * redraw.
     */
    List<Marker> markers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riverway_monitor);
        getUnbinder(this);
        // The MapView must get onCreate with the saved state before initView calls getMap.
        mapView.onCreate(savedInstanceState);
        initView();
        initData();
        startTime();
    }

    private void initData() {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.gaode_1);
        BitmapDescriptor icon1 = BitmapDescriptorFactory.fromResource(R.drawable.gaode_2);
        BitmapDescriptor icon2 = BitmapDescriptorFactory.fromResource(R.drawable.gaode_3);
        BitmapDescriptor icon3 = BitmapDescriptorFactory.fromResource(R.drawable.gaode_4);
        BitmapDescriptor icon4 = BitmapDescriptorFactory.fromResource(R.drawable.gaode_5);
        BitmapDescriptor icon5 = BitmapDescriptorFactory.fromResource(R.drawable.gaode_6);
        BitmapDescriptor icon6 = BitmapDescriptorFactory.fromResource(R.drawable.gaode_5);
        BitmapDescriptor icon7 = BitmapDescriptorFactory.fromResource(R.drawable.gaode_4);
        BitmapDescriptor icon8 = BitmapDescriptorFactory.fromResource(R.drawable.gaode_3);
        BitmapDescriptor icon9 = BitmapDescriptorFactory.fromResource(R.drawable.gaode_2);
        icons.add(icon);
        icons.add(icon1);
        icons.add(icon2);
        icons.add(icon3);
        icons.add(icon4);
        icons.add(icon5);
        icons.add(icon6);
        icons.add(icon7);
        icons.add(icon8);
        icons.add(icon9);
    }


    private void initView() {
        context = this;

        xheader.setTitle("正在巡查");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
//        获取地图对象
        if (maMap == null) {
            maMap = mapView.getMap();
        }
        //设置中心
        LatLng the = new LatLng(36.6970532001, 119.0753173828);
        // Default view at zoom 7 until the first result recenters on a user.
        maMap.moveCamera(CameraUpdateFactory.newLatLngZoom(the, 7));
        maMap.setInfoWindowAdapter(this);
        maMap.setOnMarkerClickListener(this);
        maMap.setOnMapClickListener(this);
    }

    /**
     * Created as a field on the main thread, so handleMessage runs there and the presenter call
     * and map drawing never run on the timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //每5秒更新人员位置信息(巡查)
                LogUtil.printE("timerRefresh", "获取最新轨迹一次");
                // Requests positions with the logged-in user's id, the device id and the phone
                // number from Const.
                getPresenter().getXjgjResult(Const.userBean.id, Const.deviceId, Const.userBean.telphone, "xjgj");
            }
        }
    };

    private void startTime() {
        if (timerRefresh == null) {
            // Daemon timer, so its thread does not keep the process alive.
            timerRefresh = new Timer(true);
        }
        if (taskRefresh == null) {
            taskRefresh = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
        }
        // First run after 10 ms, then every 5000 ms; each run only posts message 1 to the handler.
        timerRefresh.schedule(taskRefresh, 10, 5000);//开始轮询

    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
    }

    @Override
    public void getResult(TaskXjgjBean data) {
        dismissProgress();
        // Status "1" updates the header with the user count and redraws, and "-1" opens the exit
        // dialog. Other statuses are ignored.
        if (data.status.equals("1")) {
            xheader.setRightText("(共" + data.list.size() + "人)", null);
            if (xjgjBean != null) {
                // On later results, when the list object differs from the stored one, the
                // generation is raised and the old markers are removed before drawing. The old
                // lines go only after the new ones are in place.
                if (data.list != xjgjBean.list) {
                    lineindex++;
                    for (int i = 0; i < markers.size(); i++) {
                        markers.get(i).remove();
                    }
                    markers.clear();
                    drawLineStrack(data.list);
                }
            } else {
                // First result: clear the whole map, draw, then zoom to 14 on the first user's
                // first track point if there is one.
                mapView.getMap().clear();
                drawLineStrack(data.list);
                if (data.list.size() > 0 && data.list.get(0).userPositionList.size() > 0) {
                    LatLng latLng = new LatLng(Double.valueOf(data.list.get(0).userPositionList.get(0).lttd), Double.valueOf(data.list.get(0).userPositionList.get(0).lgtd));
                    maMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                }
            }
            xjgjBean = data;

        } else if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(this);
        }
    }


    /**
     * For each user, builds the point and suspend-state lists, draws the track through drawLine
     * and adds a marker at the last point, or at the user's own lttd/lgtd when the track is empty.
     * All polylines of one call share a single list stored under the current lineindex. Example:
     * when lineindex goes from 0 to 1, the new lines are stored under 1, then the final loop
     * removes the entry under 0 and its lines from the map.
     */
    private void drawLineStrack(List<TaskXjgjBean.ListBean> userlist) {
        List<Polyline> polylines = new ArrayList<>();
        for (int i = 0; i < userlist.size(); i++) {//多段线轨迹
            List<LatLng> latLngs = new ArrayList<>();
            List<String> states = new ArrayList<>();
            TaskXjgjBean.ListBean user = userlist.get(i);
            List<TaskXjgjBean.ListBean.UserPositionListBean> posList = user.userPositionList;
            for (int j = 0; j < posList.size(); j++) {
                latLngs.add(new LatLng(Double.valueOf(posList.get(j).lttd), Double.valueOf(posList.get(j).lgtd)));
                states.add(StringUtil.setNulltonullstr(posList.get(j).suspend));
            }
            //画线
            drawLine(latLngs, states, polylines);

            if (latLngs.size() > 0) {//绘制marker
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLngs.get(latLngs.size() - 1));
                markerOptions.title(userlist.get(i).username);
                markerOptions.snippet(user.hdmc);
                markerOptions.icons(icons);
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.period(8);
                Marker marker = maMap.addMarker(markerOptions);
                // The user id kept on the marker lets onMarkerClick record which user was chosen.
                marker.setObject(user.userid);
                markers.add(marker);
                // Reopens the info window for the user clicked before this redraw.
                if (user.userid.equals(clickUserid)) {
                    cusMarker = marker;
                    marker.showInfoWindow();
                }
            } else {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(Double.valueOf(userlist.get(i).lttd), Double.valueOf(userlist.get(i).lgtd)));
                markerOptions.title(userlist.get(i).username);
                markerOptions.snippet(user.hdmc);
                markerOptions.icons(icons);
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.period(8);
                Marker marker = maMap.addMarker(markerOptions);
                marker.setObject(user.userid);
                markers.add(marker);
                if (user.userid.equals(clickUserid)) {
                    cusMarker = marker;
                    marker.showInfoWindow();
                }
            }

        }
        Iterator<Integer> iterator = linesMap.keySet().iterator();
        while (iterator.hasNext()) {//删除已经存在的旧线
            Integer index = iterator.next();
            if (index < lineindex) {
                // Removes each polyline of an older generation from the map, then drops the entry
                // through the iterator so the key set can change during the loop.
                for (int i = linesMap.get(index).size() - 1; i >= 0; i--) {
                    if (linesMap.get(index).get(i) != null) {
                        linesMap.get(index).get(i).remove();
                    }
                }
                iterator.remove();
            }
        }
    }

    /**
     * Splits one user's track into polylines at points whose suspend state is non-empty. Points
     * collect in segmentLat, a non-empty state closes the segment including that point, and the
     * last point closes whatever remains. Example: states "", "", "1", "", "" over points A to E
     * give the lines A-B-C and D-E. Two adjacent suspended points each give a one-point segment.
     */
    private void drawLine(List<LatLng> latLngs, List<String> states, List<Polyline> polylines) {
        if (latLngs.size() > 0) {
            List<LatLng> segmentLat = new ArrayList<>();
            //设置线条样式
            for (int i = 0; i < latLngs.size(); i++) {
                String state = states.get(i);
                if (TextUtils.isEmpty(state)) {
                    segmentLat.add(latLngs.get(i));
                    if (i == latLngs.size() - 1) {//最后轨迹点不在断点中，必须
                        PolylineOptions polyOptions = new PolylineOptions();
                        polyOptions.width(30);
                        polyOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.grasp_trace_line));
                        polyOptions.addAll(segmentLat);
                        Polyline p = maMap.addPolyline(polyOptions);
                        polylines.add(p);
                        // The same list object is stored each time, so the map entry holds every
                        // line added in this generation.
                        linesMap.put(lineindex, polylines);
                        segmentLat.clear();
                    }
                } else {
                    segmentLat.add(latLngs.get(i));
                    PolylineOptions polyOptions = new PolylineOptions();
                    polyOptions.width(30);
                    polyOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.grasp_trace_line));
                    polyOptions.addAll(segmentLat);
                    Polyline p = maMap.addPolyline(polyOptions);
                    polylines.add(p);
                    linesMap.put(lineindex, polylines);
                    segmentLat.clear();
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(this,"",error,null);
    }

    private void destoryTimer() {
        if (timerRefresh != null) {
            // cancel stops future runs and purge drops cancelled tasks from the queue. Nulling
            // both lets startTime create new ones if it is called again.
            timerRefresh.cancel();
            timerRefresh.purge();
            timerRefresh = null;
        }
        if (taskRefresh != null) {
            taskRefresh.cancel();
            taskRefresh = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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


    /**
     * Custom bubble showing the marker's title, which is the user name, and its snippet, which is
     * the user's hdmc value.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        //        marker的气泡
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_mark_xhjk, null);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView wz = (TextView) view.findViewById(R.id.wz);
        name.setText(marker.getTitle());
        wz.setText(marker.getSnippet());
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {//点击marker事件
        // Returning true marks the click as handled, so the info window is opened here explicitly.
        clickUserid = (String) marker.getObject();
        cusMarker = marker;

        lastClickTime = System.currentTimeMillis();

        marker.showInfoWindow();
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {//点击地图事件
        // Closes the open window only when Const.isTrueTime accepts the last marker click time,
        // and forgets the user so the next redraw leaves the window closed.
        if (cusMarker != null && Const.isTrueTime(lastClickTime)) {
            if (cusMarker.isInfoWindowShown()) {
                cusMarker.hideInfoWindow();
                clickUserid = "";
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops polling and drops queued messages first, so no presenter call or drawing runs
        // against a destroyed map.
        destoryTimer();
        handler.removeCallbacksAndMessages(null);
        mapView.onDestroy();
        super.onDestroy();
    }
}
