/*
 * Keeps a continuous high-accuracy AMap client running for the life of the service, classifies
 * each fix with isWellPoint, posts it to EventBus and, while recording with a task id, queues it
 * on a single-thread executor that calls ApiService.putLocatePont. onCreate also starts the helper
 * service, and the static RUNNING set it shares with LocationHelperService backs isServiceRunning.
 * The static outClient is a separate one-shot client driven by startOutLocation and
 * stopOutLocation, independent of any service instance.
 */
package com.cylario.xhy.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.bean.locatePointBean;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.works.vo.InspectionLocation;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 巡查定位服务（action com.cylario.locationservice）：持续定位，每个定位点以 InspectionLocation 发到
 * EventBus（巡查页画轨迹）；巡查记录中（Const.IsRecordTrack）的合格点用 ApiService.putLocatePont
 * 上报到当前任务，发送失败的点由 putLocatePont 存库并交给 UploadService。
 * startOutLocation/stopOutLocation 是与服务无关的单次定位，结果以 locatePointBean 发到 EventBus。
 */
public class LocationService extends Service {

    /**
     * 精度（米）差于此值的定位点不画入轨迹也不上报
     */
    private static final float MAX_ACCURACY = 100f;
    /**
     * 与上一个轨迹点相距不足此值（米）的定位点视为原地漂移
     */
    private static final float MIN_STEP = 1f;

    /**
     * 本进程中正在运行的服务类名，各服务在 onCreate/onDestroy 中登记
     */
    static final Set<String> RUNNING = new CopyOnWriteArraySet<>();

    /**
     * Static so startOutLocation and stopOutLocation can reach it without a service instance; at
     * most one exists, since each start releases the previous one.
     */
    private static AMapLocationClient outClient;

    private AMapLocationClient locationClient;
    /**
     * 单线程依次发送坐标点（putLocatePont 是同步请求，不能在主线程）
     */
    private ExecutorService sender;
    /**
     * Only formatted in sendPoint before the task is handed to sender, so the non-thread-safe
     * SimpleDateFormat is never touched on the sender thread.
     */
    private final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so isServiceRunning reports the service as running from the start of
        // onCreate.
        RUNNING.add(LocationService.class.getName());
        // One worker thread means points are sent one at a time, in the order they were queued.
        sender = Executors.newSingleThreadExecutor();
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Continuous mode: fixes keep arriving until onDestroy calls stopLocation.
        option.setOnceLocation(false);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                onLocation(location);
            }
        });
        // Started only after the option and listener are set, so the first fix already reaches
        // onLocation.
        locationClient.startLocation();
        // 守护服务：巡查记录中本服务被停掉时把它重新拉起
        Intent helper = new Intent();
        helper.setAction("com.cylario.locationhelperservice");
        helper.setPackage(getPackageName());
        // If the helper is already running, startService only delivers another onStartCommand to
        // it and no second instance is created.
        startService(helper);
        LogUtil.printI("LocationService", "开始定位");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which starts a
        // fresh client in onCreate.
        return START_STICKY;
    }

    private void onLocation(AMapLocation location) {
        // Only error code 0 counts as a fix; anything else is logged and dropped, so neither
        // EventBus nor the server sees it.
        if (location == null || location.getErrorCode() != 0) {
            LogUtil.printE("LocationService", location == null ? "定位失败" : location.getErrorCode() + location.getErrorInfo());
            return;
        }
        boolean isWellPoint = isWellPoint(location);
        // Every successful fix is posted, good or not, with the flag, so the page can draw or skip
        // it; only good points go further.
        EventBus.getDefault().post(new InspectionLocation(location, isWellPoint));
        // All three must hold: for example, a good point while recording but with an empty
        // Const.taskId is posted yet never sent.
        if (isWellPoint && Const.IsRecordTrack && !TextUtils.isEmpty(Const.taskId)) {
            sendPoint(location);
        }
    }

    /**
     * 有效坐标、精度足够、且离上一个轨迹点有位移的点才计入轨迹
     */
    private boolean isWellPoint(AMapLocation location) {
        // Both exactly 0 is taken as no fix; a point at latitude 0 and longitude 5 still passes.
        if (location.getLatitude() == 0 && location.getLongitude() == 0) {
            return false;
        }
        // A fix without accuracy skips this test; with accuracy 150 m it is rejected, and with
        // exactly 100 m it is kept.
        if (location.hasAccuracy() && location.getAccuracy() > MAX_ACCURACY) {
            return false;
        }
        // Const.inspLastPoint is read here but not written in this class; while it is null the
        // distance test is skipped and the point counts.
        LatLng last = Const.inspLastPoint;
        if (last != null) {
            LatLng current = new LatLng(location.getLatitude(), location.getLongitude());
            // For example 0.5 m from the last point is rejected as drift, while 1 m or more is
            // accepted.
            return AMapUtils.calculateLineDistance(last, current) >= MIN_STEP;
        }
        return true;
    }

    private void sendPoint(AMapLocation location) {
        // Values are copied on the calling thread so a later change to Const, such as a new task,
        // cannot alter a point already queued.
        final String taskId = Const.taskId;
        final String hdbm = Const.rvReachCode;
        final String rvcd = Const.rvCode;
        // String concatenation uses Double.toString, so 120.5 becomes "120.5" but magnitudes below
        // 0.001 come out in E notation such as "1.0E-4".
        final String lgtd = "" + location.getLongitude();
        final String lttd = "" + location.getLatitude();
        // The timestamp is the device clock when the point is queued, not the fix time carried by
        // location.
        final String time = df.format(new Date());
        sender.execute(new Runnable() {
            @Override
            public void run() {
                ApiService.getInstance();
                ApiService.putLocatePont(ApiService.userid, taskId, lgtd, lttd, time, hdbm, rvcd,
                        ApiService.deviceid, ApiService.telphone, false);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistered first so checks during shutdown already see the service as stopped.
        RUNNING.remove(LocationService.class.getName());
        if (locationClient != null) {
            // Stopped, released, then nulled so a repeated onDestroy does not touch a released
            // client.
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (sender != null) {
            // shutdown lets points already queued finish sending but accepts no new tasks.
            sender.shutdown();
        }
        LogUtil.printI("LocationService", "停止定位");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, never bound.
        return null;
    }

    /**
     * 单次定位（事件上报、随手拍取当前位置）：结果以 locatePointBean（eX 经度、eY 纬度、地址）发到 EventBus
     */
    public static void startOutLocation(Context context) {
        // Releasing any earlier client first keeps a second start from leaving the previous client
        // running.
        stopOutLocation(context);
        outClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode: the client delivers a single fix and stays until stopOutLocation releases
        // it.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        outClient.setLocationOption(option);
        outClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // On failure only a log line is written and no bean is posted, so a page waiting
                // for locatePointBean receives nothing.
                if (location == null || location.getErrorCode() != 0) {
                    LogUtil.printE("startOutLocation", location == null ? "定位失败" : location.getErrorInfo());
                    return;
                }
                locatePointBean bean = new locatePointBean();
                bean.eX = "" + location.getLongitude();
                bean.eY = "" + location.getLatitude();
                String address = location.getAddress();
                if (TextUtils.isEmpty(address)) {
                    // Fallback address built by joining city, district, street and street number
                    // in that order, with no separators.
                    address = location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNum();
                }
                bean.address = address;
                EventBus.getDefault().post(bean);
            }
        });
        outClient.startLocation();
    }

    public static void stopOutLocation(Context context) {
        if (outClient != null) {
            outClient.stopLocation();
            outClient.onDestroy();
            outClient = null;
        }
    }

    /**
     * @param className 服务的完整类名，如 "com.cylario.xhy.service.LocationService"
     */
    public static boolean isServiceRunning(String className) {
        // Uses the application context from MyApplication.get(), so callers need no Context of
        // their own.
        return isServiceRunning(MyApplication.get(), className);
    }

    static boolean isServiceRunning(Context context, String className) {
        // Fast path: a class registered in RUNNING by this process's services answers without
        // asking the ActivityManager.
        if (RUNNING.contains(className)) {
            return true;
        }
        if (context == null) {
            return false;
        }
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // On Android 8.0 and later getRunningServices returns only the caller's own services,
        // which covers these in-app services.
        List<android.app.ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (android.app.ActivityManager.RunningServiceInfo info : services) {
            // Matches on the full class name only; entries whose service is null are skipped.
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
