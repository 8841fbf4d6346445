/*
 * Watchdog that, once created, checks every ten seconds on its Handler whether LocationService is
 * registered or listed as running, and restarts it by explicit intent only while
 * Const.IsRecordTrack is true. It registers itself in LocationService.RUNNING so the same lookup
 * sees it.
 */
package com.cylario.xhy.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.cylario.xhy.Const;
import com.cylario.xhy.util.LogUtil;

/**
 * 定位守护服务（action com.cylario.locationhelperservice）：由 LocationService 启动，巡查记录中
 * （Const.IsRecordTrack）每隔一段时间检查定位服务，不在运行就重新启动它。巡查结束时巡查页先停本服务，
 * 再停定位服务。
 */
public class LocationHelperService extends Service {

    private static final long CHECK_INTERVAL = 10 * 1000L;

    private final Handler handler = new Handler();

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (Const.IsRecordTrack && !LocationService.isServiceRunning(LocationService.class.getName())) {
                LogUtil.printE("LocationHelperService", "重新启动定位服务");
                Intent i = new Intent();
                i.setAction("com.cylario.locationservice");
                i.setPackage(getPackageName());
                startService(i);
            }
            // The repost is unconditional, so checks keep running even while recording is off,
            // until onDestroy removes the callback.
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LocationService.RUNNING.add(LocationHelperService.class.getName());
        handler.postDelayed(check, CHECK_INTERVAL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removed first so no check fires after the service is gone.
        handler.removeCallbacks(check);
        LocationService.RUNNING.remove(LocationHelperService.class.getName());
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
