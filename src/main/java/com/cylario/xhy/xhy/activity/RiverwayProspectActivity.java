/*
 * Runs a survey session on a map. Continuous location updates move the current-position marker,
 * and while a survey is active, points at least 5 m apart are added to the track, the line is
 * redrawn, the distance is updated and each point is uploaded. The session state (IsProSpect,
 * proSpectId, proSpectTrackList, proSpectLastPoint) lives in Const so it outlives this activity,
 * and restoreTrack rebuilds the drawing from it on create. Start, stop and delete go through the
 * presenter, whose callbacks update Const and the buttons. isOperating marks such a request as
 * pending so showError knows whether to show a dialog.
 */
package com.cylario.xhy.xhy.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.listener.IRiverDeteleListener;
import com.cylario.xhy.listener.IRiverSelectListener;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.NetStateUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.vo.PutLocatePointResult;
import com.cylario.xhy.works.vo.startResult;
import com.cylario.xhy.works.vo.stopResult;
import com.cylario.xhy.xhy.i.IProSpectView;
import com.cylario.xhy.xhy.presenter.ProSpectPresent;

import java.text.DecimalFormat;
import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;

/**
 * 地质勘查：在地图上开始勘查，定位点作为勘查轨迹上传并画线；勘查中可添加勘查记录；
 * 结束时选择勘查的河道，也可删除本次勘查。勘查状态保存在 Const（登录时由服务端恢复）。
 */
@RequiresPresenter(ProSpectPresent.class)
public class RiverwayProspectActivity extends BasePresentActivity<ProSpectPresent> implements IProSpectView {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.iv_local)
    ImageView ivLocal;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.lin_operate)
    LinearLayout linOperate;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_stop)
    TextView tvStop;

    /**
     * 两个轨迹点之间至少相隔的距离（米），更近的定位点不记入轨迹
     */
    private static final float MIN_TRACK_DISTANCE = 5f;

    private Context context;
    private AMap myMap;
    private AMapLocationClient locationClient;
    private Polyline mpolyline;
    private Marker cusMarker;//当前位置
    private Marker startMarker;//勘查起点
    /**
     * Null until the first successful fix; start, add and stop read it.
     */
    private LatLng point = null;//最新定位点
    /**
     * Keeps the last non-empty address, so a fix without an address keeps the previous text.
     */
    private String strAddress = "";
    /**
     * Sum of the segment lengths in metres between consecutive track points.
     */
    private float totalMeters = 0f;
    /**
     * Lets the camera centre on the user only for the first fix, so later fixes do not pull the
     * map back.
     */
    private boolean firstLocate = true;
    private boolean isOperating = false;//开始、结束、删除请求进行中
    /**
     * Many point uploads can return "-1", and this keeps the exit dialog to one.
     */
    private boolean hasShownExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riverway_prospect);
        getUnbinder(this);
        context = this;
        // MapView needs its lifecycle calls forwarded; onCreate must run before getMap, and
        // initMap must run before restoreTrack, which draws on myMap.
        mapView.onCreate(savedInstanceState);
        initView();
        initMap();
        restoreTrack();
        setViewState();
        startLocation();
        //结束勘查时要选择河道
        if (Const.riverBean == null || Const.riverBean.rows == null || Const.riverBean.rows.size() == 0) {
            getPresenter().loadRivers("1", "50", "allriver");
        }
    }

    private void initView() {
        xheader.setTitle("勘查");
        xheader.setLeft(R.drawable.nav_icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvAddress.setText("正在定位...");
    }

    private void initMap() {
        if (myMap == null) {
            myMap = mapView.getMap();
        }
        myMap.getUiSettings().setZoomControlsEnabled(false);
        myMap.getUiSettings().setMyLocationButtonEnabled(false);
        myMap.moveCamera(CameraUpdateFactory.zoomTo(17));
    }

    /**
     * 画出已有的勘查轨迹（登录时恢复或本次已记录的），并算出轨迹长度
     */
    private void restoreTrack() {
        totalMeters = 0f;
        // clear removes every marker and line, so the old references are nulled rather than
        // reused.
        myMap.clear();
        mpolyline = null;
        startMarker = null;
        cusMarker = null;
        if (!Const.IsProSpect || Const.proSpectTrackList.size() == 0) {
            showLength();
            return;
        }
        // Example: three points 10 m and then 7 m apart give 17.0 m.
        for (int i = 1; i < Const.proSpectTrackList.size(); i++) {
            totalMeters += AMapUtils.calculateLineDistance(Const.proSpectTrackList.get(i - 1), Const.proSpectTrackList.get(i));
        }
        LatLng start = Const.proSpectTrackList.get(0);
        startMarker = myMap.addMarker(new MarkerOptions().position(start).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_rv_start)));
        drawTrack();
        LatLng last = Const.proSpectTrackList.get(Const.proSpectTrackList.size() - 1);
        // It is set only when missing, so addTrackPoint measures the next point from the end of
        // the restored track.
        if (Const.proSpectLastPoint == null) {
            Const.proSpectLastPoint = last;
        }
        myMap.moveCamera(CameraUpdateFactory.newLatLng(last));
        showLength();
    }

    private void drawTrack() {
        // A line needs two points; the first call creates it and later calls replace its points
        // with a copy of the list.
        if (Const.proSpectTrackList.size() < 2) {
            return;
        }
        if (mpolyline == null) {
            mpolyline = myMap.addPolyline(new PolylineOptions().addAll(Const.proSpectTrackList)
                    .color(Color.argb(255, 30, 136, 229)).width(10f));
        } else {
            mpolyline.setPoints(new ArrayList<>(Const.proSpectTrackList));
        }
    }

    private void showLength() {
        // One decimal place: 17 shows "17.0" and 12.34 shows "12.3".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        tvLength.setText("勘查距离：" + decimalFormat.format(totalMeters) + "米");
    }

    /**
     * 未勘查时只显示开始；勘查中显示添加记录和结束
     */
    private void setViewState() {
        if (Const.IsProSpect) {
            tvStart.setVisibility(View.GONE);
            tvAdd.setVisibility(View.VISIBLE);
            tvStop.setVisibility(View.VISIBLE);
            tvLength.setVisibility(View.VISIBLE);
        } else {
            tvStart.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            tvStop.setVisibility(View.GONE);
            tvLength.setVisibility(View.GONE);
        }
    }

    /**
     * 连续定位：每个定位点更新当前位置，勘查中记入轨迹并上传
     */
    private void startLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Continuous mode; this client is created once, in onCreate, and destroyed in onDestroy.
        option.setOnceLocation(false);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location == null) {
                    return;
                }
                if (location.getErrorCode() != 0) {
                    LogUtil.printE("勘查定位失败", location.getErrorCode() + " " + location.getErrorInfo());
                    // The failure text shows only before the first fix; later errors are only
                    // logged.
                    if (point == null) {
                        tvAddress.setText("定位失败，请检查定位权限和GPS");
                    }
                    return;
                }
                onNewLocation(new LatLng(location.getLatitude(), location.getLongitude()),
                        StringUtil.setNulltonullstr(location.getAddress()));
            }
        });
        locationClient.startLocation();
    }

    private void onNewLocation(LatLng latLng, String address) {
        point = latLng;
        if (!TextUtils.isEmpty(address)) {
            strAddress = address;
        }
        // Shows the address when one is known, otherwise "longitude,latitude".
        tvAddress.setText(TextUtils.isEmpty(strAddress) ? latLng.longitude + "," + latLng.latitude : strAddress);
        if (cusMarker != null) {
            cusMarker.remove();
        }
        cusMarker = myMap.addMarker(new MarkerOptions().position(latLng).title("当前位置")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        if (firstLocate) {
            firstLocate = false;
            myMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        }
        // Only an active survey with a non-empty id records points.
        if (Const.IsProSpect && !TextUtils.isEmpty(Const.proSpectId)) {
            addTrackPoint(latLng);
        }
    }

    /**
     * 与上一轨迹点相距不少于 MIN_TRACK_DISTANCE 的定位点记入轨迹并上传
     */
    private void addTrackPoint(LatLng latLng) {
        // The first point is added without any distance. Otherwise, a point 3 m from the last one
        // is dropped, and one 8 m away adds 8 to the total. Dropped points do not move
        // proSpectLastPoint, so slow movement still counts once it reaches 5 m in total.
        if (Const.proSpectLastPoint != null) {
            float distance = AMapUtils.calculateLineDistance(Const.proSpectLastPoint, latLng);
            if (distance < MIN_TRACK_DISTANCE) {
                return;
            }
            totalMeters += distance;
        }
        Const.proSpectTrackList.add(latLng);
        Const.proSpectLastPoint = latLng;
        drawTrack();
        showLength();
        // Offline, the point is kept and drawn locally but is never uploaded.
        if (NetStateUtil.hasNetWorkConnection(context)) {
            getPresenter().putPoint(Const.proSpectId, latLng.longitude + "", latLng.latitude + "", "kcpoint");
        }
    }

    @OnClick({R.id.iv_local, R.id.tv_start, R.id.tv_add, R.id.tv_stop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_local:
                if (point != null) {
                    myMap.moveCamera(CameraUpdateFactory.newLatLng(point));
                }
                break;
            case R.id.tv_start:
                // Starting needs both a network and a fix; the current position and address are
                // sent.
                if (!NetStateUtil.hasNetWorkConnection(context)) {
                    showToast("当前无可用网络");
                } else if (point == null) {
                    showToast("正在定位，请稍后再试");
                } else {
                    isOperating = true;
                    showProgress();
                    getPresenter().startTask(point.longitude + "", point.latitude + "", strAddress, "kcstart");
                }
                break;
            case R.id.tv_add:
                // Without a fix the coordinates are empty, and ProspectAddActivity then runs its
                // own fix.
                Bundle bundle = new Bundle();
                bundle.putString("surveyId", Const.proSpectId);
                bundle.putString("address", strAddress);
                bundle.putString("lgtd", point != null ? point.longitude + "" : "");
                bundle.putString("lttd", point != null ? point.latitude + "" : "");
                openActivity(ProspectAddActivity.class, bundle);
                break;
            case R.id.tv_stop:
                if (!NetStateUtil.hasNetWorkConnection(context)) {
                    showToast("当前无可用网络");
                } else {
                    // The river list is requested again if it is still missing before the dialog
                    // opens.
                    if (Const.riverBean == null || Const.riverBean.rows == null || Const.riverBean.rows.size() == 0) {
                        getPresenter().loadRivers("1", "50", "allriver");
                    }
                    showStopDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 结束勘查：选择勘查的河道后结束，或删除本次勘查
     */
    private void showStopDialog() {
        DialogUtil.showSelRiverDialog(context, new IRiverSelectListener() {
            @Override
            public void getData(String name, String rvcd, String hdbm) {
                // An empty name sends nothing. The end coordinates are empty when there is no fix.
                if (TextUtils.isEmpty(name)) {
                    showToast("请选择勘查的河道");
                    return;
                }
                String elgtd = point != null ? point.longitude + "" : "";
                String elttd = point != null ? point.latitude + "" : "";
                isOperating = true;
                showProgress();
                getPresenter().stopTask(Const.proSpectId, hdbm, rvcd, name, elgtd, elttd, strAddress, "kcstop");
            }
        }, new IRiverDeteleListener() {
            @Override
            public void delete() {
                DialogUtil.showSelectDialog(context, "提示", "确定删除本次勘查？", new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        //选择框关闭后再显示进度
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // isOperating is set inside the delayed task, so it stays false
                                // while the confirm dialog is closing.
                                isOperating = true;
                                showProgress();
                                getPresenter().deleteTask(Const.proSpectId, "kcdelete");
                            }
                        }, 200);
                    }

                    @Override
                    public void cancle(View v) {

                    }
                });
            }
        });
    }

    /**
     * 勘查结束或删除后清除本地勘查状态
     */
    private void clearSurvey() {
        // With IsProSpect false, restoreTrack clears the map and shows 0.0, and the current marker
        // is added back because clear removed it.
        Const.IsProSpect = false;
        Const.proSpectId = "";
        Const.proSpectTrackList.clear();
        Const.proSpectLastPoint = null;
        restoreTrack();
        if (point != null) {
            cusMarker = myMap.addMarker(new MarkerOptions().position(point).title("当前位置")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        }
        setViewState();
    }

    @Override
    public void startTask(startResult result) {
        dismissProgress();
        isOperating = false;
        if (TextUtils.equals(result.status, "-1")) {
            DialogUtil.showExitDialog(context);
        } else if (TextUtils.equals(result.status, "1")) {
            // A new session clears any old track, and the current fix becomes its first point and
            // start marker.
            Const.proSpectId = StringUtil.setNulltonullstr(result.surveyId);
            Const.IsProSpect = true;
            Const.proSpectTrackList.clear();
            Const.proSpectLastPoint = null;
            totalMeters = 0f;
            if (point != null) {
                Const.proSpectTrackList.add(point);
                Const.proSpectLastPoint = point;
                startMarker = myMap.addMarker(new MarkerOptions().position(point).title("起点")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_rv_start)));
            }
            showLength();
            setViewState();
            showToast("勘查已开始");
        } else {
            DialogUtil.showNoticeDialog(context, "出错了", StringUtil.setNulltonullstr(result.message), null);
        }
    }

    @Override
    public void stopTask(stopResult result) {
        dismissProgress();
        isOperating = false;
        if (TextUtils.equals(result.status, "-1")) {
            DialogUtil.showExitDialog(context);
        } else if (TextUtils.equals(result.status, "1")) {
            clearSurvey();
            showToast(TextUtils.isEmpty(StringUtil.setNulltonullstr(result.message)) ? "勘查已结束" : result.message);
        } else {
            DialogUtil.showNoticeDialog(context, "出错了", StringUtil.setNulltonullstr(result.message), null);
        }
    }

    @Override
    public void deleteTask(stopResult result) {
        dismissProgress();
        isOperating = false;
        if (TextUtils.equals(result.status, "-1")) {
            DialogUtil.showExitDialog(context);
        } else if (TextUtils.equals(result.status, "1")) {
            clearSurvey();
            showToast(TextUtils.isEmpty(StringUtil.setNulltonullstr(result.message)) ? "勘查已删除" : result.message);
        } else {
            DialogUtil.showNoticeDialog(context, "出错了", StringUtil.setNulltonullstr(result.message), null);
        }
    }

    /**
     * 轨迹点上传结果
     */
    @Override
    public void getResult(PutLocatePointResult data) {
        // Status "-1" shows the exit dialog once; any other status besides "1" is only logged.
        if (TextUtils.equals(data.status, "-1")) {
            if (!hasShownExit) {
                hasShownExit = true;
                DialogUtil.showExitDialog(context);
            }
        } else if (!TextUtils.equals(data.status, "1")) {
            LogUtil.printE("勘查轨迹点上传", StringUtil.setNulltonullstr(data.message));
        }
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
    public void showError(String msg) {
        // Errors during start, stop or delete close the progress dialog and are shown; errors from
        // point uploads or river loads are only logged.
        if (isOperating) {
            isOperating = false;
            dismissProgress();
            DialogUtil.showNoticeDialog(context, "出错了", msg, null);
        } else {
            LogUtil.printE("勘查", msg);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing does not end the session; Const still holds it, so reopening this screen
        // restores the track, though no points are recorded while the screen is closed.
        if (Const.IsProSpect) {
            DialogUtil.showSelectDialog(context, "提示", "正在勘查，离开本页面将不再记录勘查轨迹，确定离开？", new ITipDialogListener() {
                @Override
                public void confirm(View v) {
                    finish();
                }

                @Override
                public void cancle(View v) {

                }
            });
        } else {
            super.onBackPressed();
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

    @Override
    protected void onDestroy() {
        // Destroying the client ends the continuous updates.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        mapView.onDestroy();
        super.onDestroy();
    }
}
