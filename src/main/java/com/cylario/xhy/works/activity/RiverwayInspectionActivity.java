/*
 * Runs a river inspection patrol screen: location fixes arrive over the event bus, are drawn as a
 * track on the map and added to the distance total, while button taps send start, pause, continue,
 * stop and delete requests through the presenter, whose answers return through the
 * IPutLocatePointView callbacks. Most task state lives in static Const fields (task id, status "1"
 * while recording and "3" after a pause, totals, track points with a parallel state list), so a
 * screen opened later can rebuild the task from them. A one-second timer posts to a main-thread
 * handler that adds seconds and stores both totals under the account name. onCreate binds views,
 * prepares the map and restores state from Const; each onResume clears the map, redraws the stored
 * track and requests events and river geometry.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.listener.IThreeTipDialogListener;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.service.LocationService;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.GPSManager;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.NetStateUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.util.TimeUtil;
import com.cylario.xhy.works.i.IPutLocatePointView;
import com.cylario.xhy.works.presenter.PutLocatePointPresent;
import com.cylario.xhy.works.vo.GetProcessingPointResult;
import com.cylario.xhy.works.vo.HandPhotoBean;
import com.cylario.xhy.works.vo.InspectionLocation;
import com.cylario.xhy.works.vo.PutLocatePointResult;
import com.cylario.xhy.works.vo.RiverJson;
import com.cylario.xhy.works.vo.RiverValid;
import com.cylario.xhy.works.vo.startResult;
import com.cylario.xhy.works.vo.stopResult;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nucleus.factory.RequiresPresenter;

/**
 * Nucleus creates the PutLocatePointPresent returned by getPresenter(); its results come back
 * through startTask, pauseTask, conTask, stopTask, deleteTask, getProcessingpoint, getRiverValid,
 * getRiverData, getResult and showError. The activity also registers itself with the map as
 * marker-click listener, info-window adapter and gesture listener, and with WeatherSearch as the
 * live-weather listener.
 */
@RequiresPresenter(PutLocatePointPresent.class)
public class RiverwayInspectionActivity extends BasePresentActivity<PutLocatePointPresent> implements IPutLocatePointView,
        AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMapGestureListener, WeatherSearch.OnWeatherSearchListener {
    /**
     * Views bound by ButterKnife.bind in onCreate and unbound in onDestroy; the handler and event
     * callbacks write to them, so they are only valid between those two calls.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_gps)
    ImageView ivGps;
    @BindView(R.id.lin_gps)
    LinearLayout linGps;
    @BindView(R.id.iv_local)
    ImageView ivLocal;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.iv_event_report)
    ImageView ivEventReport;
    @BindView(R.id.iv_event_capture)
    ImageView ivEventCapture;
    @BindView(R.id.iv_photo_report)
    ImageView ivPhotoReport;
    @BindView(R.id.tv_zjl)
    TextView tvZjl;
    @BindView(R.id.tv_zsj)
    TextView tvZsj;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_hlmc)
    TextView tvHlmc;
    @BindView(R.id.tv_hdmc)
    TextView tvHdmc;
    @BindView(R.id.lin_insp_info)
    LinearLayout linInspInfo;
    @BindView(R.id.lin_operate)
    LinearLayout linOperate;
    @BindView(R.id.lin_tap)
    LinearLayout linTap;
    @BindView(R.id.tv_paus_goon)
    TextView tvPausGoon;

    /**
     * Set to this in initData and used for dialogs, toasts and SPUtil writes from callbacks.
     */
    private Context context;
    private Unbinder unbinder;
    /**
     * Formats the start, pause, continue and stop times sent to the presenter as year-month-day
     * and 24-hour time with seconds.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Replaced by the event rows of each successful getProcessingpoint response.
     */
    private List<GetProcessingPointResult.RowsBean> rowsEntities = new ArrayList<>();
    private MyLocationStyle myLocationStyle;
    private AMap myMap;
    /**
     * Live track polyline: initPolyline adds it once the current options hold two points and
     * afterwards replaces its points on each fix; drawLine sets it to the last rebuilt segment.
     */
    private Polyline mpolyline;
    /**
     * Meters from the previous good fix to the current one, computed in drawTrack and added to
     * Const.inspTotalMeters by updateTrackLength; 0 for the first point of a segment.
     */
    private float distance = 0.0f;
    /**
     * True until the first fix, which fills the address label, starts or restores the weather and
     * centres the camera exactly once.
     */
    private boolean firstshow = true;
    /**
     * Guards against a second start request while one is pending; startTask and showError clear
     * it.
     */
    private boolean isStartingTask = false;
    /**
     * Set when the stop was confirmed in a dialog on this screen; stopTask then keeps the screen
     * open with the end marker and a log prompt instead of closing at once.
     */
    private boolean tapEndBtn = false;
    /**
     * Off until drawLine has rebuilt the stored track in onResume, so fixes extend the track only
     * on top of that rebuild.
     */
    private boolean startLoc = false;
    /**
     * Set after a successful stop so later onResume calls no longer clear and redraw the map.
     */
    private boolean stopTask = false;
    /**
     * Last good fix added to the track. Null means the next fix starts a new segment with zero
     * distance; pause, continue and stop clear it, and drawLine restores it from the track list
     * while status is "1".
     */
    private LatLng lastpoint = null;
    /**
     * Marker whose info window was opened last; a map tap hides that window.
     */
    private Marker cusMarker;
    /**
     * Latest fix of any accuracy, set in initLocatInfo; null before the first event, which the
     * start, report, photo and locate actions check.
     */
    private LatLng point = null;
    /**
     * Points of the segment being drawn, shared by drawLine, which builds it from the stored
     * track, and initPolyline, which appends new fixes.
     */
    private PolylineOptions myPolyoptions = null;
    /**
     * Start flag marker of the track; drawTrack adds one only when none exists and no point is
     * stored.
     */
    private Marker myOriginStartMarker;
    private Marker myOriginEndMarker;
    /**
     * Players released in onDestroy; the stop player is not in this list and is released
     * separately there.
     */
    private List<MediaPlayer> mediaList = new ArrayList<>();
    private String strAddress = "";
    private String totaltimeStr = "";
    private String title = "";
    private String rvcode = "";
    private String hdbm = "";
    private String hdmcStr = "";
    private String rvlength = "";
    private String tel = Const.userBean.telphone;
    private String userId = (String) SPUtil.get(MyApplication.get(), "userid", "");
    private String dailyWeather = "";
    /**
     * The daily fields snapshot the finished task in stopTask before the static totals are reset;
     * the log dialog builds its title and text from them.
     */
    private String dailyLength = "";
    private String dailyTime = "";
    private String dailytvHlmc = "";
    private String dailyHdmc = "";
    private String strDailyEvent = "";
    private String dailyId = "";
    private String userName = "";
    private String password = "";
    /**
     * Time of the last marker click, passed to Const.isTrueTime when the map is tapped.
     */
    private long lastClickTime = 0;
    private MediaPlayer mediaPlayerStart;
    private MediaPlayer mediaPlayerPause;
    private MediaPlayer mediaPlayerContinue;
    private MediaPlayer mediaPlayerStop;
    private TimerTask myTtask;
    private Timer myTimer;
    /**
     * Static so it outlives an instance: a newly created screen unregisters the previous
     * subscriber before registering itself, leaving one registered screen.
     */
    private static Context eventbusContext = null;
    private String[] dailyEvent;
    /**
     * True while the event request from onResume is pending; showError then clears it without
     * showing a dialog.
     */
    private boolean isGettingEve;


    /**
     * Created with the activity on the main thread, so the timer's background ticks are handled
     * here. Message 1 adds one second only while a track is recorded and no pause request is
     * pending, then stores seconds and meters as strings under userName plus KillTime and
     * KillLength.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1)
                if (Const.IsRecordTrack && !Const.isPausing) {
                    // For example 59 becomes 60 and the label is redrawn through
                    // TimeUtil.transform.
                    Const.inspTotalSecs += 1;
                    tvZsj.setText(TimeUtil.transform(Const.inspTotalSecs));
                    SPUtil.putAndApply(context, userName + "KillTime", Const.inspTotalSecs + "");
                    SPUtil.putAndApply(context, userName + "KillLength", Const.inspTotalMeters + "");
                }
            // Returning false lets the Handler's own handleMessage run afterwards, which does
            // nothing here.
            return false;
        }
    });


    /**
     * Views must be bound before mapView.onCreate and initData, because initData writes labels and
     * sets up the map; the event bus is registered before initData starts the location service.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riverway_insp);
        unbinder = ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        initEventBus();
        initMediaPlayer();
        initData();
    }

    /**
     * Both branches end with this screen registered and recorded; only a previously recorded
     * screen is unregistered first.
     */
    private void initEventBus() {
        if (eventbusContext != null) {
            cancelEventBus(eventbusContext);
            registerEventBus(this);
            eventbusContext = this;
        } else {
            registerEventBus(this);
            eventbusContext = this;
        }
    }

    /**
     * MediaPlayer.create can return null when a sound can't be prepared, which is why every start
     * call checks its player for null.
     */
    private void initMediaPlayer() {
        mediaPlayerStart = MediaPlayer.create(this, R.raw.starttask);
        mediaPlayerPause = MediaPlayer.create(this, R.raw.pausetask);
        mediaPlayerContinue = MediaPlayer.create(this, R.raw.continuetask);
        mediaPlayerStop = MediaPlayer.create(this, R.raw.stoptask);
        mediaList.add(mediaPlayerStart);
        mediaList.add(mediaPlayerPause);
        mediaList.add(mediaPlayerContinue);
    }

    /**
     * Reads the account name used as prefix of the stored totals, then sets up in order: GPS
     * prompt, river labels from extras, timer, time restore, layout from task status, map,
     * location service.
     */
    private void initData() {
        context = this;
        userName = (String) SPUtil.get(MyApplication.get(), "USERACCOUNT", "");
        password = (String) SPUtil.get(MyApplication.get(), "PASSWORD", "");
        Const.isRefreshMapEvent = true;
        checkGps();
        setRiverInfo();
        setTimeSum();
        setTimeAndDistance();
        setViewState();
        setMapStyle();
        startService();
    }


    /**
     * Only shows a prompt; the screen continues without GPS.
     */
    private void checkGps() {
        if (!GPSManager.isOPen(getApplicationContext())) {
            DialogUtil.showGPSNoticeDialog(this, "您的GPS未打开\n打开后可以获取精确位置", null);
        }
    }


    /**
     * Reads rvcode, hdbm, title, hdmc and rvlength from the intent extras. A missing or literal
     * "null" length becomes "0" and hides the label, which is still filled with that value.
     */
    private void setRiverInfo() {
        rvcode = getIntent().getExtras().getString("rvcode");
        hdbm = getIntent().getExtras().getString("hdbm");
        title = getIntent().getExtras().getString("title");
        tvHlmc.setText(title);
        hdmcStr = getIntent().getExtras().getString("hdmc");
        tvHdmc.setText(StringUtil.setNulltonullstr(hdmcStr));
        rvlength = getIntent().getExtras().getString("rvlength");
        if (TextUtils.isEmpty(rvlength) || TextUtils.equals("null", rvlength)) {
            rvlength = "0";
            tvLength.setVisibility(View.INVISIBLE);
        }
        tvLength.setText("长" + rvlength + "公里");
    }

    /**
     * Timer(true) runs on a daemon thread and only posts message 1 every 1000 ms starting at once,
     * leaving UI work to the handler; the null checks stop a repeat call from scheduling a second
     * task.
     */
    private void setTimeSum() {
        if (myTtask == null) {
            myTtask = new TimerTask() {

                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
        }
        if (myTimer == null) {
            myTimer = new Timer(true);
            myTimer.schedule(myTtask, 0, 1000); //启动timer
        }
    }


    /**
     * When the screen was left in the background with a running task, the gap returned by
     * TimeUtil.getDatePoor is added, e.g. 120 stored seconds and a gap of 30 give 150; the date is
     * cleared so the gap is counted once.
     */
    private void setTimeAndDistance() {
        if (Const.toBackgroundDate != null) {
            long totaltime = TimeUtil.getDatePoor(new Date(), Const.toBackgroundDate);
            Const.inspTotalSecs = Const.inspTotalSecs + totaltime;
            Const.toBackgroundDate = null;
        }
        tvZsj.setText(TimeUtil.transform(Const.inspTotalSecs));
        // Shows one decimal, while updateTrackLength shows two: 1234.567 meters appears here as
        // 1234.6 and there as 1234.57.
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        String las = decimalFormat.format(Const.inspTotalMeters);
        tvZjl.setText(las + "米");
    }


    /**
     * Chooses the layout from Const: without a task id only the start button shows; status "1"
     * turns recording on and shows the controls; status "3" shows them with the continue icon and
     * leaves recording off. A task id with another status keeps the layout file's visibility.
     */
    private void setViewState() {
        if (TextUtils.isEmpty(Const.taskId))
            showView(false);
        if (TextUtils.equals(Const.taskStatus, 1 + "")) {
            Const.IsRecordTrack = true;
            linOperate.setVisibility(View.VISIBLE);
            showView(true);
        }
        if (TextUtils.equals(Const.taskStatus, 3 + "")) {
            tvPausGoon.setBackgroundResource(R.drawable.task_goon_ic);
            tvZsj.setText(TimeUtil.transform(Const.inspTotalSecs));
            Const.IsRecordTrack = false;
            showView(true);
            linOperate.setVisibility(View.VISIBLE);
            ivEventCapture.setVisibility(View.VISIBLE);
            ivEventReport.setVisibility(View.VISIBLE);
            ivPhotoReport.setVisibility(View.VISIBLE);
        }
    }


    /**
     * true shows the action icons, controls and task info and hides the start button; false does
     * the reverse, with the info panel taken out of the layout.
     */
    private void showView(boolean show) {
        if (show) {
            ivEventCapture.setVisibility(View.VISIBLE);
            ivEventReport.setVisibility(View.VISIBLE);
            ivPhotoReport.setVisibility(View.VISIBLE);
            linOperate.setVisibility(View.VISIBLE);
            linInspInfo.setVisibility(View.VISIBLE);
            tvStart.setVisibility(View.GONE);
        } else {
            ivEventCapture.setVisibility(View.INVISIBLE);
            ivEventReport.setVisibility(View.INVISIBLE);
            ivPhotoReport.setVisibility(View.INVISIBLE);
            linOperate.setVisibility(View.INVISIBLE);
            linInspInfo.setVisibility(View.GONE);
            tvStart.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Clears every overlay, hides the accuracy circle by making its stroke and fill fully
     * transparent, removes the built-in buttons, zooms to 18 and attaches this activity's map
     * listeners.
     */
    private void setMapStyle() {
        if (myMap == null) {
            myMap = mapView.getMap();
        }
        myMap.clear();
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(4);
        myMap.setMyLocationStyle(myLocationStyle);
        myMap.getUiSettings().setMyLocationButtonEnabled(false);
        myMap.getUiSettings().setZoomControlsEnabled(false);
        myMap.setMyLocationEnabled(true);
        myMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        myMap.setOnMarkerClickListener(this);
        myMap.setInfoWindowAdapter(this);
        myMap.setAMapGestureListener(this);
        myMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Markers with snippet zan carry a HandPhotoBean.RowsBean and open the photo page;
                // the others carry an event id string and open event details with processing flags
                // set.
                if (marker.getSnippet().equals("zan")) {
                    Intent intent = new Intent(context, HandPhotoPlActivity.class);
                    intent.putExtra("bean", (HandPhotoBean.RowsBean) marker.getObject());
                    intent.putExtra("type", "map");
                    startActivity(intent);
                } else {
                    String id = (String) marker.getObject();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("processed", true);
                    bundle.putBoolean("toprocess", true);
                    bundle.putString("id", id);
                    bundle.putBoolean("fromxhy", true);
                    Const.isRefreshMapEvent = true;
                    bundle.putString("flag", "Inspection");
                    openActivity(EventDetailActivity.class, bundle);
                }
            }
        });
        myMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // The window closes only if it is still shown and Const.isTrueTime accepts the
                // time of the click that opened it.
                if (myMap != null && cusMarker != null && Const.isTrueTime(lastClickTime)
                        && cusMarker.isInfoWindowShown()) {
                    cusMarker.hideInfoWindow();
                }
            }
        });
    }

    private void startService() {
        // Started by action with the package set, so the intent resolves inside this app; skipped
        // when the service already runs.
        if (!LocationService.isServiceRunning("com.cylario.xhy.service.LocationService")) {
            Intent i = new Intent();//创建Intent对象
            i.setAction("com.cylario.locationservice");
            i.setPackage(getPackageName());
            startService(i);//启动Service
        }
    }


    /**
     * Start, report, capture, pause/continue and end need a network connection and only show a
     * toast without one; the inspection report, locate, back and address actions don't check.
     */
    @OnClick({R.id.tv_start, R.id.iv_event_report, R.id.iv_photo_report, R.id.tv_end, R.id.iv_local, R.id.iv_event_capture, R.id.tv_address, R.id.iv_back, R.id.tv_paus_goon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                if (!NetStateUtil.hasNetWorkConnection(context)) {
                    showToast("当前无可以网络");
                } else {
                    checkNetStateOrStart();
                }
                break;
            case R.id.iv_event_report:
                if (!NetStateUtil.hasNetWorkConnection(context)) {
                    showToast("当前无可以网络");
                } else {
                    openReportActivity();
                }
                break;
            case R.id.iv_event_capture:
                if (!NetStateUtil.hasNetWorkConnection(context)) {
                    showToast("当前无可以网络");
                } else {
                    openBeautyPhotoActivity();
                }
                break;
            case R.id.iv_photo_report:
                Intent intent = new Intent(context, InspectionReportActivity.class);
                intent.putExtra("taskid", Const.taskId);
                intent.putExtra("hdbm", hdbm);
                startActivity(intent);
                break;
            case R.id.tv_paus_goon:
                if (!NetStateUtil.hasNetWorkConnection(context)) {
                    showToast("当前无可以网络");
                } else {
                    pauseOrGoRequest();
                }
                break;
            case R.id.tv_end:
                if (!NetStateUtil.hasNetWorkConnection(context)) {
                    showToast("当前无可以网络");
                } else {
                    endTaskRequest();
                }
                break;
            case R.id.iv_local:
                // Recenters only after a fix has arrived.
                if (point != null)
                    myMap.moveCamera(CameraUpdateFactory.newLatLng(point));
                break;
            case R.id.iv_back:
                setBackService();
                break;
            case R.id.tv_address:
                autoMoveMap();
                break;
        }
    }


    /**
     * Passes the current address, task and river codes; latitude and longitude are empty strings
     * before the first fix.
     */
    private void openReportActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "eventreport");
        bundle.putString("address", strAddress);
        bundle.putString("taskid", Const.taskId);
        bundle.putString("rvcode", rvcode);
        bundle.putString("hdbm", hdbm);
        bundle.putString("hdmc", hdmcStr);
        if (point != null) {
            bundle.putString("lgtd", point.longitude + "");
            bundle.putString("lttd", point.latitude + "");
        } else {
            bundle.putString("lgtd", "");
            bundle.putString("lttd", "");
        }
        Const.isRefreshMapEvent = true;
        openActivity(RiverwayReportActivity.class, bundle);

    }

    private void openBeautyPhotoActivity() {
        Intent intent = new Intent(context, HandPhotoActivity.class);
        intent.putExtra("rvnm", title);
        intent.putExtra("hdmc", hdmcStr);
        intent.putExtra("hdbm", hdbm);
        intent.putExtra("address", strAddress);
        if (point != null) {
            intent.putExtra("lgtd", point.longitude + "");
            intent.putExtra("lttd", point.latitude + "");
        } else {
            intent.putExtra("lgtd", "");
            intent.putExtra("lttd", "");
        }
        // A null task id is stored as empty before it is passed on.
        if (Const.taskId == null)
            Const.taskId = "";
        intent.putExtra("taskid", Const.taskId);
        startActivity(intent);
    }

    /**
     * Status "1" sends a pause with current totals and the last good point and sets
     * Const.isPausing, so the timer stops counting while it waits; status "3" sends a continue;
     * any other status only shows a toast. pauseTask or showError clear isPausing again.
     */
    private void pauseOrGoRequest() {
        if (Const.taskStatus.equals("1")) {
            // Without a good fix since the last reset there is no point to send.
            if (lastpoint != null) {
                showProgress();
                Const.isPausing = true;
                getPresenter().pauseTask(StringUtil.setNulltonullstr(Const.taskId),
                        df.format(new Date()), Const.inspTotalSecs + "", Const.inspTotalMeters + "",
                        lastpoint.longitude + "", lastpoint.latitude + "", "pause");
            } else {
                showToast("当前定位精度较低，无法暂停");
            }
        } else if (Const.taskStatus.equals("3")) {
            showProgress();
            getPresenter().continueTask(StringUtil.setNulltonullstr(Const.taskId), df.format(new Date()), "pause");
        } else {
            showToast("巡查状态出现错误");
        }
    }


    /**
     * Three buttons: confirm stops and saves the task (answer in stopTask), delete discards it
     * (answer in deleteTask), cancel does nothing.
     */
    private void endTaskRequest() {
        DialogUtil.riverBackDialog(this, "确认", "确定结束当前巡查任务吗\n", "结束巡查", "继续巡查", new IThreeTipDialogListener() {
            @Override
            public void confirm(View v) {
                tapEndBtn = true;
                DialogUtil.showProcessDialog(RiverwayInspectionActivity.this);
                String time = df.format(new Date());
                getPresenter().stoptask(Const.taskId, hdbm, time, Const.inspTotalSecs + "", Const.inspTotalMeters + "",
                        totaltimeStr, "stoptask");
            }

            @Override
            public void cancle(View v) {
            }

            @Override
            public void delete(View v) {
                showProgress();
                getPresenter().deleteTask(Const.taskId, "delete");
            }
        });
    }


    /**
     * On mobile data a dialog asks before starting; with Wi-Fi the start request goes out at once.
     */
    private void checkNetStateOrStart() {
        if (!NetStateUtil.hasNetWorkConnection(this)) {
            DialogUtil.showGPSNoticeDialog(this, "当前无可用网络\n请检查网络设置", null);
        } else {
            if (!NetStateUtil.hasWifiConnection(this) && NetStateUtil.hasNetWorkConnection(this)) {
                DialogUtil.TaskDialog(this, "流量提醒", "正在使用移动网络，将产生流量", "继续巡查", "取消", new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        startTaskRequest();
                    }

                    @Override
                    public void cancle(View v) {
                    }
                });
            } else {
                startTaskRequest();
            }
        }
    }


    private void startTaskRequest() {
        // Returns silently when a task id or reach code is already set or a start is pending. The
        // first argument is "1" here and "2" when the user confirms after a -2 answer in
        // startTask.
        if (TextUtils.isEmpty(Const.taskId) && !isStartingTask && TextUtils.isEmpty(Const.rvReachCode)) {
            if (point != null) {
                DialogUtil.showProcessDialog(context);
                isStartingTask = true;
                String starttime = df.format(new Date());
                double lg = point.longitude;
                double lt = point.latitude;
                getPresenter().starttask("1", rvcode, hdbm,
                        tvWeather.getText().toString(), starttime, "", lg + "", lt + "", "START");
            } else {
                DialogUtil.showNoticeDialog(context, "", "正在定位中，请稍后重试", null);
            }
        }
    }


    /**
     * Puts the location style back to the type set in setMapStyle and recenters on the current
     * fix; the label stays unclickable until the next scroll or fling.
     */
    private void autoMoveMap() {
        myLocationStyle.myLocationType(4);
        myMap.setMyLocationStyle(myLocationStyle);
        myMap.moveCamera(CameraUpdateFactory.newLatLng(point));
        if (!TextUtils.isEmpty(strAddress))
            tvAddress.setText(strAddress);
        else
            tvAddress.setText("正在获取定位信息...");
        tvAddress.setClickable(false);
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
    }

    /**
     * -1 opens the exit dialog; 0 is only logged.
     */
    @Override
    public void getResult(PutLocatePointResult data) {
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            LogUtil.printI("inspectionPage", "上传失败，保存至数据库");
        }
    }

    /**
     * Failure path of presenter requests: closes progress, clears the pause and start guards, and
     * shows the error unless the event request from onResume is pending, in which case only that
     * flag is cleared.
     */
    @Override
    public void showError(String error) {
        dismissProgress();
        if (!isGettingEve) {
            DialogUtil.showNoticeDialog(context, "出错了", error, null);
        } else {
            isGettingEve = false;
        }
        Const.isPausing = false;
        isStartingTask = false;
    }


    /**
     * Branches on status: -1 exit dialog; 0 message and hidden controls; -2 asks and resends with
     * type "2"; -3 only shows the message. Any other status counts as success: the task id and
     * river names go into Const, recording starts, the river check is requested and the start
     * sound plays.
     */
    @Override
    public void startTask(startResult data) {
        DialogUtil.hideDialog();
        isStartingTask = false;
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            Const.IsRecordTrack = false;
            DialogUtil.showNoticeDialog(context, "出错了", data.message + "\n请稍后再试", null);
            linOperate.setVisibility(View.GONE);
        } else if (data.status.equals("-2")) {
            DialogUtil.TaskDialog(this, "确认", data.message, "继续开始", "放弃巡河", new ITipDialogListener() {
                @Override
                public void confirm(View v) {
                    String starttime = df.format(new Date());
                    double lg = point.longitude;
                    double lt = point.latitude;
                    showProgress();
                    getPresenter().starttask("2", rvcode, hdbm,
                            tvWeather.getText().toString(), starttime, "", lg + "", lt + "", "START");
                }

                @Override
                public void cancle(View v) {
                }
            });
        } else if (data.status.equals("-3")) {
            DialogUtil.showNoticeDialog(this, "确认", data.message, new ITipDialogListener() {
                @Override
                public void confirm(View v) {

                }

                @Override
                public void cancle(View v) {

                }
            });
        } else {
            showView(true);
            Const.IsRecordTrack = true;
            Const.taskStatus = 1 + "";
            Const.taskId = data.taskid;
            Const.rvName = title;
            Const.rvCode = rvcode;
            Const.rvReachCode = hdbm;
            Const.rvReachName = hdmcStr;
            Const.rvLength = rvlength;
            // The answer arrives in getRiverValid, which closes the progress dialog.
            getPresenter().getRiverValid(data.taskid, hdbm, "RiverValid");
            if (mediaPlayerStart != null)
                mediaPlayerStart.start();
        }
    }

    /**
     * On success the newest state entry becomes "1", which makes drawLine end a segment at that
     * point, so the track after resuming is not joined to it. lastpoint is cleared so the first
     * fix after continuing begins a new polyline with no added distance.
     */
    @Override
    public void pauseTask(stopResult result) {
        dismissProgress();
        if (result.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (result.status.equals("1")) {
            if (Const.inspTrackStateList.size() > 0)
                Const.inspTrackStateList.set(Const.inspTrackStateList.size() - 1, "1");
            lastpoint = null;
            Const.IsRecordTrack = false;
            Const.taskStatus = 3 + "";
            tvPausGoon.setBackgroundResource(R.drawable.task_goon_ic);
            showToast("已暂停");
            ivEventCapture.setVisibility(View.VISIBLE);
            ivEventReport.setVisibility(View.VISIBLE);
            ivPhotoReport.setVisibility(View.VISIBLE);
            ivEventCapture.setVisibility(View.INVISIBLE);
            ivEventReport.setVisibility(View.INVISIBLE);
            if (mediaPlayerPause != null)
                mediaPlayerPause.start();
        } else {
            DialogUtil.showNoticeDialog(context, "出错了", result.message, null);
        }
        // Cleared on every outcome so the timer counts again when recording resumes.
        Const.isPausing = false;
    }

    /**
     * Status "1" resumes recording with the pause icon; clearing lastpoint makes the next good fix
     * start a fresh segment instead of a line back to where the pause was sent.
     */
    @Override
    public void conTask(stopResult result) {
        DialogUtil.hideDialog();
        if (result.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (result.status.equals("1")) {
            lastpoint = null;
            Const.IsRecordTrack = true;
            Const.taskStatus = 1 + "";
            tvPausGoon.setBackgroundResource(R.drawable.task_pause_ic);
            showToast("已恢复上次巡查任务");
            ivEventCapture.setVisibility(View.VISIBLE);
            ivEventReport.setVisibility(View.VISIBLE);
            ivPhotoReport.setVisibility(View.VISIBLE);
            if (mediaPlayerContinue != null)
                mediaPlayerContinue.start();
        } else {
            DialogUtil.showNoticeDialog(context, "出错了", result.message, null);
        }
    }

    /**
     * The log data is captured before the status check because a successful stop resets the Const
     * totals it needs. SPUtil under the task id holds a comma-separated event list: "a,b" yields a
     * count of 2 and one line per name.
     */
    @Override
    public void stopTask(stopResult result) {
        DialogUtil.hideDialog();
        dailyWeather = tvWeather.getText().toString();
        dailyTime = Const.inspTotalSecs + "";
        dailyLength = Const.inspTotalMeters + "";
        dailytvHlmc = tvHlmc.getText().toString();
        dailyHdmc = StringUtil.setNulltonullstr(hdmcStr);
        dailyId = StringUtil.setNulltonullstr(Const.taskId);
        String name = (String) SPUtil.get(context, dailyId, "");
        dailyEvent = name.split(",");
        // The emptiness test uses the raw string, since splitting an empty string still yields one
        // element.
        if (TextUtils.isEmpty(name)) {
            strDailyEvent = "没有发现任何问题";
        } else {
            strDailyEvent = "共发现" + dailyEvent.length + "个问题，包含：\n";
            for (int i = 0; i < dailyEvent.length; i++) {
                strDailyEvent = strDailyEvent + dailyEvent[i] + "\n";
            }
        }
        // 1 is success; 2 means the track is too short and offers deletion; 0 shows the message;
        // other statuses offer a retry with the same totals.
        if (result.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (result.status.equals("1")) {
            if (mediaPlayerStop != null)
                mediaPlayerStop.start();
            stopTask = true;
            SPUtil.putAndApply(context, userName + "KillTime", "");
            SPUtil.putAndApply(context, userName + "KillLength", "");
            // Location services stop before the static track and totals are cleared.
            stopService();
            // last track point, kept for the end marker before the track is cleared
            LatLng endPoint = Const.inspTrackList.size() > 0
                    ? Const.inspTrackList.get(Const.inspTrackList.size() - 1) : null;
            Const.rvReachCode = "";
            Const.rvCode = "";
            Const.inspTrackList.clear();
            Const.inspTrackStateList.clear();
            Const.inspStartTime = "";
            Const.inspTotalSecs = 0;
            Const.inspTotalMeters = 0;
            Const.IsRecordTrack = false;
            Const.taskStatus = "";
            Const.toBackgroundDate = null;
            Const.inspLastPoint = null;
            strAddress = "";
            lastpoint = null;
            // After a stop confirmed on this screen it stays open to show the end marker and offer
            // a log; otherwise it closes at once.
            if (tapEndBtn) {
                showToast("巡查已结束");
                ivEventCapture.setVisibility(View.INVISIBLE);
                ivEventReport.setVisibility(View.INVISIBLE);
                ivPhotoReport.setVisibility(View.INVISIBLE);
                linOperate.setVisibility(View.INVISIBLE);
                linInspInfo.setVisibility(View.VISIBLE);
                tvStart.setVisibility(View.INVISIBLE);
                tapEndBtn = false;
                if (endPoint != null) {
                    LatLng latLng = endPoint;
                    myOriginEndMarker = myMap.addMarker(new MarkerOptions().position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
                    myOriginEndMarker.setInfoWindowEnable(false);
                }
                DialogUtil.TaskDialog(this, "确认", "是否生成巡查日志", "是", "否", new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        Intent intent = new Intent(context, DaiylRecordEditActivity.class);
                        intent.putExtra("autorecord", "1");
                        intent.putExtra("title", dailytvHlmc + dailyHdmc + new SimpleDateFormat(
                                "MM月dd日").format(new Date()) + "巡查");
                        // The distance text comes from tvZjl, which still shows the final value
                        // because only the Const total was reset.
                        intent.putExtra("content", "今天天气" + dailyWeather + "，巡查了" + dailytvHlmc + dailyHdmc +
                                "，巡查里程" + tvZjl.getText() + "，历时" + TimeUtil.transformStr(Long.valueOf(dailyTime)) +
                                "，" + strDailyEvent);
                        // Read before it is cleared, so the log page receives the task just
                        // stopped.
                        intent.putExtra("taskId", Const.taskId);
                        Const.taskId = "";
                        startActivity(intent);
                    }

                    @Override
                    public void cancle(View v) {
                        Const.taskId = "";
                        finish();
                    }
                });
            } else {
                Const.taskId = "";
                finish();
            }
        } else if (result.status.equals("2")) {
            DialogUtil.TaskDialog(this, "确认", "无法保存本次任务\n巡查里程太短", "丢弃", "继续", new ITipDialogListener() {
                @Override
                public void confirm(View v) {
                    showProgress();
                    getPresenter().deleteTask(Const.taskId, "delete");
                }

                @Override
                public void cancle(View v) {
                }
            });

        } else if (result.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", result.message, new ITipDialogListener() {
                @Override
                public void confirm(View v) {

                }

                @Override
                public void cancle(View v) {

                }
            });
        } else {
            DialogUtil.showSelectDialog(context, "出错了", result.message + "\n是否再试一次", new ITipDialogListener() {
                @Override
                public void confirm(View v) {
                    String time = df.format(new Date());
                    DialogUtil.showProcessDialog(RiverwayInspectionActivity.this);
                    getPresenter().stoptask(Const.taskId, hdbm, time, Const.inspTotalSecs + "", Const.inspTotalMeters + "",
                            totaltimeStr, "stoptask");
                }

                @Override
                public void cancle(View v) {
                }
            });
        }
    }

    /**
     * Stops the helper service and the location service, each only if it is running.
     */
    private void stopService() {
        if (LocationService.isServiceRunning("com.cylario.xhy.service.LocationHelperService")) {
            Intent end = new Intent();//创建Intent对象
            end.setAction("com.cylario.locationhelperservice");
            end.setPackage(getPackageName());
            stopService(end);
        }
        if (LocationService.isServiceRunning("com.cylario.xhy.service.LocationService")) {
            Intent end = new Intent();//创建Intent对象
            end.setAction("com.cylario.locationservice");
            end.setPackage(getPackageName());
            stopService(end);
        }
    }


    /**
     * Status 1 plays the stop sound, stops services, resets stored totals, track, status and task
     * id, then closes; other statuses except -1 only show the message.
     */
    @Override
    public void deleteTask(stopResult result) {
        dismissProgress();
        if (result.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (result.status.equals("1")) {
            if (mediaPlayerStop != null)
                mediaPlayerStop.start();
            SPUtil.putAndApply(context, userName + "KillTime", "");
            SPUtil.putAndApply(context, userName + "KillLength", "");
            stopService();
            Const.rvReachCode = "";
            Const.inspTrackList.clear();
            Const.inspTrackStateList.clear();
            Const.inspStartTime = "";
            Const.inspTotalSecs = 0;
            Const.inspTotalMeters = 0;
            Const.IsRecordTrack = false;
            Const.taskStatus = "";
            Const.toBackgroundDate = null;
            Const.taskId = "";
            lastpoint = null;
            finish();
        } else {
            showToast(result.message);
        }
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        // Only rCode 1000 with a live result shows the reported weather; any other answer shows a
        // fixed fallback text. The shown text is cached in Const.weather, so setFirstShow skips
        // the lookup on later screens.
        if (rCode == 1000) {
            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                tvWeather.setText(weatherlive.getWeather());
                LogUtil.printE("天气", weatherlive.getWeather());
            } else {
                tvWeather.setText("多云");
            }
        } else {
            tvWeather.setText("多云");
        }
        Const.weather = tvWeather.getText().toString();
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {
    }


    /**
     * Adds one marker per event row, with icon and snippet chosen from status ("0" gives event,
     * any other gives event2) and the event id as object, then one marker per photo entry with
     * snippet zan and a copied HandPhotoBean.RowsBean. The snippets steer getInfoWindow,
     * onMarkerClick and the info-window click.
     */
    @Override
    public void getProcessingpoint(GetProcessingPointResult data) {
        isGettingEve = false;
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("1")) {
            rowsEntities = data.rows;
            if (rowsEntities.size() > 0) {
                for (int i = 0; i < rowsEntities.size(); i++) {
                    // Coordinates are strings; Double.parseDouble throws on an empty or
                    // non-numeric value.
                    double lttd = Double.parseDouble(rowsEntities.get(i).lttd);
                    double lgtd = Double.parseDouble(rowsEntities.get(i).lgtd);
                    String eventname = rowsEntities.get(i).eventname;
                    LatLng latLng = new LatLng(lttd, lgtd);
                    Marker marker = myMap.addMarker(new MarkerOptions().position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(
                                    StringUtil.setNulltonullstr(rowsEntities.get(i).status).equals("0") ?
                                            R.drawable.icon_event_none : R.drawable.icon_event_doing))
                            .title(eventname)
                            .snippet(StringUtil.setNulltonullstr(rowsEntities.get(i).status).equals("0") ? "event" : "event2"));
                    // This id is what the info-window click hands to the event details page.
                    marker.setObject(rowsEntities.get(i).id);
                }
            }

            if (data.list.size() > 0) {
                for (int i = 0; i < data.list.size(); i++) {
                    HandPhotoBean.RowsBean bean = new HandPhotoBean.RowsBean();
                    bean.xingming = data.list.get(i).xingming;
                    bean.address = data.list.get(i).address;
                    bean.createtime = data.list.get(i).createtime;
                    bean.decription = data.list.get(i).decription;
                    bean.photoArrays = data.list.get(i).photoArrays;
                    bean.id = data.list.get(i).id;
                    double lttd = Double.parseDouble(data.list.get(i).lttd);
                    double lgtd = Double.parseDouble(data.list.get(i).lgtd);
                    LatLng latLng = new LatLng(lttd, lgtd);
                    Marker marker = myMap.addMarker(new MarkerOptions().position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_zan))
                            .title(StringUtil.setNulltostr(data.list.get(i).decription)).snippet("zan"));
                    marker.setObject(bean);
                }
            }

        }
    }


    /**
     * On success with param.img equal to "0", param.info is shown in a notice; other values show
     * nothing.
     */
    @Override
    public void getRiverValid(RiverValid data) {
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("1")) {
            if (TextUtils.equals("0", StringUtil.setNulltonullstr(data.param.img))) {
                DialogUtil.showNoticeDialog(context, "", StringUtil.setNulltostr(data.param.info), new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                    }

                    @Override
                    public void cancle(View v) {
                    }
                });
            }
        }
    }

    /**
     * Each entry of data.point is one line given as [longitude, latitude] string pairs, so index 1
     * is latitude; each becomes its own polyline. Start and end icons come from hdBean, anchored
     * at their bottom centre.
     */
    @Override
    public void getRiverData(RiverJson data) {
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("1")) {
            for (int i = 0; i < data.point.size(); i++) {
                List<LatLng> latLngs = new ArrayList<>();
                for (int j = 0; j < data.point.get(i).size(); j++) {
                    latLngs.add(new LatLng(Double.valueOf(data.point.get(i).get(j).get(1)), Double.valueOf(data.point.get(i).get(j).get(0))));
                }
                drawRiverLine(latLngs);
            }
            if (data.point.size() > 0) {
                if (data.point.get(0).size() > 0) {
                    myMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.valueOf(data.hdBean.starty), Double.valueOf(data.hdBean.startx)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_rv_start)).anchor(0.5f, 1f));
                    myMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.valueOf(data.hdBean.endy), Double.valueOf(data.hdBean.endx)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_rv_end)).anchor(0.5f, 1f));
                }
                LatLng rivreLable = new LatLng(Double.valueOf(data.point.get(data.point.size() / 2).get(data.point.get(data.point.size() / 2).size() / 2).get(1)),
                        Double.valueOf(data.point.get(data.point.size() / 2).get(data.point.get(data.point.size() / 2).size() / 2).get(0)));
                myMap.addMarker(new MarkerOptions()
                        .position(rivreLable)
                        .icon(BitmapDescriptorFactory.fromView(getMyView(StringUtil.setNulltonullstr(data.hdBean.rvnm) + StringUtil.setNulltonullstr(data.hdBean.hdmc)))));
            }
        }
    }

    private void drawRiverLine(List<LatLng> latLngs) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width(20);
        polylineOptions.color(getResources().getColor(R.color.chart));
        polylineOptions.addAll(latLngs);
        myMap.addPolyline(polylineOptions);
    }


    /**
     * Inflated without a parent and turned into a bitmap icon by BitmapDescriptorFactory.fromView.
     */
    protected View getMyView(String pm_val) {
        View view = getLayoutInflater().inflate(R.layout.popwindow_mark_riverlable, null);
        TextView tv_val = (TextView) view.findViewById(R.id.name);
        tv_val.setText(pm_val);
        return view;
    }


    /**
     * No task id: stops services, resets the stored track and totals and closes. Status "3":
     * closes and keeps the paused task. Status "1": asks; running in the background keeps
     * recording and stamps Const.toBackgroundDate for setTimeAndDistance, the other button stops
     * the task as the end dialog does. Any other status does nothing.
     */
    private void setBackService() {
        if (TextUtils.isEmpty(Const.taskId)) {
            stopService();
            Const.inspTotalMeters = 0.0f;
            Const.inspTotalSecs = 0;
            Const.inspStartTime = "";
            Const.inspTrackList.clear();
            Const.taskStatus = "";
            Const.inspTrackStateList.clear();
            Const.toBackgroundDate = null;
            Const.IsRecordTrack = false;
            finish();
        } else if (Const.taskStatus.equals("3")) {
            finish();
        } else if (Const.taskStatus.equals("1")) {
            DialogUtil.TaskDialog(this, "确认", "您要结束巡查任务吗？\n", "后台运行", "结束", new ITipDialogListener() {
                @Override
                public void confirm(View v) {
                    Const.IsRecordTrack = true;
                    Const.toBackgroundDate = new Date();
                    finish();
                }

                @Override
                public void cancle(View v) {
                    tapEndBtn = true;
                    DialogUtil.showProcessDialog(RiverwayInspectionActivity.this);
                    String time = df.format(new Date());
                    getPresenter().stoptask(Const.taskId, hdbm, time, Const.inspTotalSecs + "", Const.inspTotalMeters + "",
                            totaltimeStr, "stoptask");
                }
            });
        }
    }


    /**
     * Handles each fix from the location service. Position, address, first-show work and GPS icon
     * update every time; the track grows only after drawLine has run and when the fix is flagged
     * isWellPoint. drawTrack must read the old lastpoint before updateTrackPointList replaces it,
     * and updateTrackLength then adds the distance drawTrack stored.
     */
    public void onEventMainThread(InspectionLocation inspectionLocation) {
        AMapLocation amapLocation = inspectionLocation.aMapLocation;
        initLocatInfo(amapLocation);
        setFirstShow(amapLocation);
        if (startLoc) {
            if (inspectionLocation.isWellPoint) {
                drawTrack();
                updateTrackPointList(point, amapLocation.getBearing());
                updateTrackLength();
            }
        }
        setGpsIcon(amapLocation.getGpsAccuracyStatus());
    }


    private void initLocatInfo(AMapLocation amapLocation) {
        point = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        // The address joins city, district, street and number with no separators.
        strAddress = amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum();
    }

    /**
     * Runs once: fills the address, then either starts an asynchronous live-weather search for the
     * fix's city or reuses the cached text, and centres the camera.
     */
    private void setFirstShow(AMapLocation amapLocation) {
        if (firstshow) {
            if (!TextUtils.isEmpty(strAddress))
                tvAddress.setText(strAddress);
            if (TextUtils.isEmpty(Const.weather)) {
                WeatherSearchQuery mquery = new WeatherSearchQuery(amapLocation.getCity(), WeatherSearchQuery.WEATHER_TYPE_LIVE);
                WeatherSearch mweathersearch = new WeatherSearch(RiverwayInspectionActivity.this);
                mweathersearch.setOnWeatherSearchListener(RiverwayInspectionActivity.this);
                mweathersearch.setQuery(mquery);
                mweathersearch.searchWeatherAsyn();
            } else {
                tvWeather.setText(Const.weather);
            }
            myMap.moveCamera(CameraUpdateFactory.newLatLng(point));
            firstshow = false;
        }
    }

    /**
     * With a previous point, stores the straight-line distance to it, e.g. fixes 5 m apart add 5
     * m; the first point of a segment adds 0 and places the start flag only when nothing is stored
     * yet and no flag exists.
     */
    private void drawTrack() {
        if (lastpoint != null) {
            float dis = AMapUtils.calculateLineDistance(lastpoint, point);
            initPolyline(point);
            distance = dis;
        } else {
            initPolyline(point);
            if (Const.inspTrackList.size() == 0 && myOriginStartMarker == null) {
                myOriginStartMarker = myMap.addMarker(new MarkerOptions().position(point)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
                myOriginStartMarker.setInfoWindowEnable(false);
            }
            distance = 0.0f;
        }
    }

    /**
     * Each point gets an empty state entry so both Const lists keep the same length, which
     * drawLine indexes in step.
     */
    private void updateTrackPointList(LatLng point, float bearing) {
        lastpoint = point;
        Const.inspLastPoint = lastpoint;
        Const.inspLastBear = bearing;
        Const.inspTrackList.add(lastpoint);
        Const.inspTrackStateList.add("");
    }

    /**
     * With no lastpoint a new options object begins a new segment and the old polyline reference
     * is dropped while its line stays on the map. A polyline is added once the options hold two
     * points, and from then on its points are replaced on each fix.
     */
    private void initPolyline(LatLng current) {

        if (lastpoint == null) {
            mpolyline = null;
            myPolyoptions = new PolylineOptions();
            myPolyoptions.width(30);
            myPolyoptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.grasp_trace_line));
            myPolyoptions.add(current);
            if (myPolyoptions.getPoints().size() > 1) {
                if (mpolyline != null) {
                    mpolyline.setPoints(myPolyoptions.getPoints());
                } else {
                    mpolyline = myMap.addPolyline(myPolyoptions);
                }
            }
        } else {
            myPolyoptions.add(current);
            if (myPolyoptions.getPoints().size() > 1) {
                if (mpolyline != null) {
                    mpolyline.setPoints(myPolyoptions.getPoints());
                } else {
                    mpolyline = myMap.addPolyline(myPolyoptions);
                }
            }
        }
    }

    /**
     * Adds the last segment length to the static total and shows it with two decimals.
     */
    private void updateTrackLength() {
        Const.inspTotalMeters += distance;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String las = decimalFormat.format(Const.inspTotalMeters);
        LogUtil.printE("巡查里程", las);
        if (tvZjl != null) {
            tvZjl.setText(las + "米");
        }
    }


    /**
     * Only statuses 0, 1 and -1 change the icon; any other value keeps the previous one.
     */
    private void setGpsIcon(int gpsAccuracyStatus) {
        if (ivGps != null) {
            if (gpsAccuracyStatus == 0) {
                ivGps.setImageResource(R.drawable.gps_two);
            } else if (gpsAccuracyStatus == 1) {
                ivGps.setImageResource(R.drawable.gps_three);
            } else if (gpsAccuracyStatus == -1) {
                ivGps.setImageResource(R.drawable.gps_one);
            }
        }
    }


    /**
     * Builds the window for any marker showing info: its title as name and a label chosen from the
     * snippet (zan, event2, event); start and end track flags have windows turned off.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_mark_event_doing, null);
        TextView name = view.findViewById(R.id.name);
        TextView clz = view.findViewById(R.id.clz);
        name.setText(marker.getTitle());
        if (marker.getSnippet().equals("zan")) {
            clz.setText("详情");
        }
        if (marker.getSnippet().equals("event2"))
            clz.setText("处理中");
        if (marker.getSnippet().equals("event"))
            clz.setText("未处理");
        if (marker != null) {
            render(marker, view);
        }
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    public void render(Marker marker, View view) {

    }


    @Override
    public void onDoubleTap(float v, float v1) {

    }

    @Override
    public void onSingleTap(float v, float v1) {
    }

    /**
     * A fling, like a scroll, switches the location style to follow without centring, so the map
     * stays where the user moved it, and turns the address label into a button that returns to
     * following through autoMoveMap.
     */
    @Override
    public void onFling(float v, float v1) {
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        myMap.setMyLocationStyle(myLocationStyle);
        tvAddress.setText("点击跟随轨迹移动");
        tvAddress.setVisibility(View.VISIBLE);
        tvAddress.setClickable(true);
    }

    @Override
    public void onScroll(float v, float v1) {
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        myMap.setMyLocationStyle(myLocationStyle);
        tvAddress.setText("点击跟随轨迹移动");
        tvAddress.setVisibility(View.VISIBLE);
        tvAddress.setClickable(true);
    }

    @Override
    public void onLongPress(float v, float v1) {
    }

    @Override
    public void onDown(float v, float v1) {

    }

    @Override
    public void onUp(float v, float v1) {

    }

    @Override
    public void onMapStable() {

    }


    /**
     * Only event and zan markers open a window and are remembered for the map tap; event2, river
     * and track markers don't. Returning true consumes the click, so the map does not apply its
     * own click handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getSnippet().equals("event") || marker.getSnippet().equals("zan")) {
            cusMarker = marker;
            lastClickTime = System.currentTimeMillis();
            marker.showInfoWindow();
        }
        return true;
    }

    /**
     * Back goes through the same decision as the back icon and is always consumed.
     */
    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            setBackService();
            return true;
        }
        return super.onKeyDown(KeyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Until a task has stopped, each resume clears the map, redraws the stored track, requests
     * events when online and, one second later, the river geometry; their answers add markers and
     * lines onto the cleared map.
     */
    @Override
    public void onResume() {
        if (!stopTask) {
            myMap.clear();
            drawLine();
            // Turns a null task id into empty before it is sent.
            if (TextUtils.isEmpty(Const.taskId)) {
                Const.taskId = "";
            }
            if (NetStateUtil.hasNetWorkConnection(context)) {
                isGettingEve = true;
                getPresenter().getEvent(Const.taskId, hdbm, rvcode, "ProcessingEvent");
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPresenter().getRiverData(rvcode, hdbm, "RiverJson");
                }
            }, 1000);
        }
        super.onResume();
        mapView.onResume();
    }

    /**
     * Rebuilds the track from the Const lists. Points collect into a segment until a state marks a
     * pause; that point closes the segment and is drawn with it. The last open segment goes into
     * myPolyoptions and mpolyline so new fixes extend it: states ["","1","",""] draw points 0 to 1
     * and 2 to 3.
     */
    private void drawLine() {
        startLoc = false;
        if (Const.inspTrackList.size() > 0) {
            List<LatLng> segmentLat = new ArrayList<>();
            myOriginStartMarker = myMap.addMarker(new MarkerOptions().position(Const.inspTrackList.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
            myOriginStartMarker.setInfoWindowEnable(false);
            for (int i = 0; i < Const.inspTrackList.size(); i++) {
                String state = Const.inspTrackStateList.get(i);
                if (TextUtils.isEmpty(state)) {
                    segmentLat.add(Const.inspTrackList.get(i));
                    if (i == Const.inspTrackList.size() - 1) {
                        myPolyoptions = new PolylineOptions();
                        myPolyoptions.width(30);
                        myPolyoptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.grasp_trace_line));
                        myPolyoptions.addAll(segmentLat);
                        mpolyline = myMap.addPolyline(myPolyoptions);
                        segmentLat.clear();
                    }
                } else {
                    segmentLat.add(Const.inspTrackList.get(i));
                    PolylineOptions myPolyoptions = new PolylineOptions();
                    myPolyoptions.width(30);
                    myPolyoptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.grasp_trace_line));
                    myPolyoptions.addAll(segmentLat);
                    myMap.addPolyline(myPolyoptions);
                    segmentLat.clear();
                }
            }
            // Only a running task continues from the last stored point; after a pause lastpoint
            // stays null so the next fix begins a new segment.
            if (TextUtils.equals("1", Const.taskStatus)) {
                lastpoint = Const.inspTrackList.get(Const.inspTrackList.size() - 1);
                Const.inspLastPoint = lastpoint;
            }
        }
        startLoc = true;
    }

    /**
     * Forwarded so the map view pauses with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * The timer is cancelled so no tick reaches a destroyed screen. The players in mediaList are
     * released; the stop sound, which plays as the screen closes, is released once it ends.
     */
    @Override
    protected void onDestroy() {
        if (myTtask != null) {
            myTtask.cancel();
            myTtask = null;
        }
        if (myTimer != null) {
            myTimer.cancel();
            myTimer.purge();
            myTimer = null;
        }
        handler.removeCallbacksAndMessages(null); // a tick queued before the timer stopped would reach unbound views
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i) != null) {
                mediaList.get(i).stop();
                mediaList.get(i).reset();
                mediaList.get(i).release();
            }
        }
        mediaPlayerStart = null;
        mediaPlayerPause = null;
        mediaPlayerContinue = null;
        if (mediaPlayerStop != null && mediaPlayerStop.isPlaying()) {
            mediaPlayerStop.setOnCompletionListener(MediaPlayer::release);
        } else if (mediaPlayerStop != null) {
            mediaPlayerStop.release();
        }
        mediaPlayerStop = null;
        // mapView.onDestroy runs before unbind, while the bound field still refers to the view.
        mapView.onDestroy();
        unbinder.unbind();
        super.onDestroy();
    }
}
