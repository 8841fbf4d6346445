/*
 * Runs a background thread, started in onCreate, that loops through rounds of uploadLoop until the
 * database holds nothing for the current user or the service is destroyed. Each round checks the
 * network, then replays points, events and clear events in that order. Uploads are strictly one at
 * a time: each send raises the static flags ApiService.isuploading and Const.isUploadingEve, and
 * waitForSend polls until the callbacks lower them or a timeout gives up. onDestroy clears
 * running, interrupts the thread and lowers both flags.
 */
package com.cylario.xhy.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.cylario.xhy.Const;
import com.cylario.xhy.api.ApiConfig;
import com.cylario.xhy.bean.PointDBJson;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.NetStateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 后台上传服务（action com.cylario.uploadservice）：在工作线程中把本地库（PointToUploadDB）里当前用户
 * 未上传的巡查坐标点、事件和清违事件依次重新上报。成功的记录由 ApiService 的回调删除；库里没有记录时
 * 服务停止。没有网络或有记录上报失败时，隔一段时间再试。
 */
public class UploadService extends Service {

    private static final String TAG = "UploadService";
    /**
     * 没有网络或本轮有失败记录时的重试间隔
     */
    private static final long RETRY_INTERVAL = 30 * 1000L;
    /**
     * Poll period of waitForSend; with SEND_TIMEOUT of 120000 ms this gives at most 240 sleeps per
     * wait.
     */
    private static final long WAIT_STEP = 500L;
    /**
     * 等待一条事件上传回调的最长时间
     */
    private static final long SEND_TIMEOUT = 2 * 60 * 1000L;

    /**
     * Written on the main thread by onDestroy and read by the worker, hence volatile; every loop
     * checks it between records so a stop takes effect without finishing the list.
     */
    private volatile boolean running;
    private Thread worker;

    /**
     * Reads the same LocationService.RUNNING registry that onCreate adds this class name to and
     * onDestroy removes it from.
     */
    public static boolean isServiceRunning(Context context) {
        return LocationService.isServiceRunning(context, UploadService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LocationService.RUNNING.add(UploadService.class.getName());
        running = true;
        // Network and database work stay off the main thread; the worker is made once per created
        // instance, so repeated startService calls do not start more threads.
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                uploadLoop();
            }
        }, TAG);
        worker.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Work is started in onCreate, not here; START_STICKY asks the system to recreate the
        // service if it is killed, which runs onCreate and a fresh worker again.
        return START_STICKY;
    }

    private void uploadLoop() {
        try {
            while (running) {
                if (!NetStateUtil.hasNetWorkConnection(this)) {
                    LogUtil.printE(TAG, "无网络，稍后重试");
                    Thread.sleep(RETRY_INTERVAL);
                    continue;
                }
                try {
                    ApiService.getInstance();
                    String userId = ApiService.userid;
                    // Nothing stored for this user ends the loop with running still true, so the
                    // code after the loop calls stopSelf.
                    if (ApiService.readDataFromDB(userId).isEmpty()) {
                        break;
                    }
                    // Each method reads its own list from the database, so records removed by an
                    // earlier step's callbacks are not seen again.
                    uploadPoints(userId);
                    uploadEvents(userId);
                    uploadClearEvents(userId);
                    // Records still present after a full round mean some uploads failed; the loop
                    // then sleeps RETRY_INTERVAL and tries the whole round again.
                    if (!running || ApiService.readDataFromDB(userId).isEmpty()) {
                        break;
                    }
                } catch (RuntimeException e) {
                    LogUtil.printE(TAG, "上传出错：" + e);
                }
                Thread.sleep(RETRY_INTERVAL);
            }
        } catch (InterruptedException e) {
            LogUtil.printI(TAG, "上传线程结束");
        }
        // running is false only when onDestroy caused the exit, and then stopSelf is not needed.
        if (running) {
            LogUtil.printI(TAG, "没有待上传的数据，关闭服务");
            stopSelf();
        }
    }

    /**
     * 坐标点：同步上报，成功后 putLocatePont 删除该点
     */
    private void uploadPoints(String userId) throws InterruptedException {
        for (PointDBJson p : ApiService.readDataFromDB(userId)) {
            if (!running) {
                return;
            }
            // Only records flagged as points are sent here; events and clear events come from
            // their own lists.
            if (!"true".equals(p.isPoint)) {
                continue;
            }
            // Waits out any upload still in flight before taking the flag for this point.
            waitForSend();
            ApiService.isuploading = true;
            // 同步请求，结束时 putLocatePont 把 isuploading 置回 false
            ApiService.putLocatePont(p.userId, p.taskId, p.eX, p.eY, p.pointTime, p.hdbm, p.riverCode,
                    ApiService.deviceid, p.tel, true);
        }
    }

    /**
     * 巡查事件：与事件上报页同样的参数，成功后回调按 eventBean.reportdate 删除该事件
     */
    private void uploadEvents(String userId) throws InterruptedException {
        for (PointDBJson e : ApiService.readEventDataFromDB(userId)) {
            if (!running) {
                return;
            }
            waitForSend();
            Map<String, String> params = new TreeMap<>();
            params.put("eventBean.handlperson", e.handlperson);
            params.put("userDevBean.deviceid", Const.deviceId);
            params.put("userDevBean.telphone", e.userId);
            params.put("eventBean.eventtype", e.eventType);
            params.put("eventBean.eventname", e.eventName);
            params.put("eventBean.eventleavel", e.eventLevel);
            params.put("eventBean.reporterid", e.userId);
            params.put("eventBean.reportdate", e.pointTime);
            params.put("eventBean.address", e.eventAddress);
            params.put("eventBean.sprid", e.handlperson);
            params.put("eventBean.lgtd", e.eX);
            params.put("eventBean.lttd", e.eY);
            params.put("eventBean.eventcontent", e.eventDesc);
            params.put("eventBean.rvcd", e.riverCode);
            params.put("eventBean.hdbm", e.hdbm);
            params.put("eventBean.clfs", e.clfs);
            params.put("eventBean.taskid", e.taskId);
            params.put("photobefore", e.photoBefore);
            LogUtil.printE(TAG, "上传事件" + e.pointTime);
            ApiService.isuploading = true;
            // Both flags are raised so the waitForSend below blocks until the callback lowers
            // them, keeping one event request in flight at a time.
            Const.isUploadingEve = true;
            ApiService.sendMulFileRequest(ApiConfig.BASEURL_WX + "appwf-EventWf-submitEventApp.do", "upload",
                    toFiles(e.imgPath), toFiles(e.videoPath), toFiles(e.audioPath), params, false);
            waitForSend();
        }
    }

    /**
     * 清违事件：与清违上报页同样的参数，成功后回调按 qslInfo.wttime 删除该事件
     */
    private void uploadClearEvents(String userId) throws InterruptedException {
        for (PointDBJson e : ApiService.readClearEventDataFromDB(userId)) {
            if (!running) {
                return;
            }
            waitForSend();
            Map<String, String> params = new TreeMap<>();
            params.put("userDevBean.deviceid", Const.deviceId);
            params.put("userDevBean.telphone", e.userId);
            params.put("qslInfo.userid", e.userId);
            params.put("qslInfo.username", e.userName);
            params.put("qslInfo.userphone", e.userPhone);
            params.put("qslInfo.rvcd", e.riverCode);
            params.put("qslInfo.rvnm", e.rvmc);
            params.put("qslInfo.hdbm", e.hdbm);
            params.put("qslInfo.hdmc", e.hdmc);
            params.put("qslInfo.wtlx", e.eventType);
            params.put("qslInfo.wtmc", e.eventName);
            params.put("qslInfo.lgtd", e.eX);
            params.put("qslInfo.lttd", e.eY);
            params.put("qslInfo.address", e.eventAddress);
            params.put("qslInfo.dxms", e.dxms);
            params.put("qslInfo.syaxcd", e.syaxcd);
            params.put("qslInfo.syaxmj", e.syaxmj);
            params.put("qslInfo.tj", e.tj);
            params.put("qslInfo.cityid", e.cityid);
            params.put("qslInfo.areaid", e.areaid);
            params.put("qslInfo.townid", e.townid);
            params.put("qslInfo.villid", e.villid);
            params.put("qslInfo.wttime", e.pointTime);
            LogUtil.printE(TAG, "上传清违事件" + e.pointTime);
            ApiService.isuploading = true;
            Const.isUploadingEve = true;
            // Clear events go to ApiConfig.BASEURL, while inspection events go to
            // ApiConfig.BASEURL_WX.
            ApiService.sendClearMulFileRequest(ApiConfig.BASEURL + "QwzzApp-addQwzz.do", "upload",
                    toFiles(e.imgPath), toFiles(e.videoPath), toFiles(e.audioPath), params, false);
            waitForSend();
        }
    }

    /**
     * 等上一条上报的回调把 ApiService.isuploading / Const.isUploadingEve 置回 false；超时则放弃等待
     */
    private void waitForSend() throws InterruptedException {
        long waited = 0;
        // Stops waiting when the service stops, both flags are false, or after the timeout, e.g.
        // 240 steps of 500 ms reach 120000 ms.
        while (running && (ApiService.isuploading || Const.isUploadingEve) && waited < SEND_TIMEOUT) {
            Thread.sleep(WAIT_STEP);
            waited += WAIT_STEP;
        }
        // On timeout both flags are forced false so the next record can be sent.
        if (waited >= SEND_TIMEOUT) {
            LogUtil.printE(TAG, "上传超时");
            ApiService.isuploading = false;
            Const.isUploadingEve = false;
        }
    }

    /**
     * 逗号分隔的本地路径，只取仍存在的文件
     */
    private static List<File> toFiles(String paths) {
        List<File> files = new ArrayList<>();
        if (TextUtils.isEmpty(paths)) {
            return files;
        }
        // For "a.jpg, ,b.jpg" the entries are trimmed, the blank one is skipped, and each
        // remaining file is kept only if it exists.
        for (String path : paths.split(",")) {
            if (!TextUtils.isEmpty(path.trim())) {
                File file = new File(path.trim());
                if (file.exists()) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    @Override
    public void onDestroy() {
        // running is cleared before the interrupt so the loops stop and the worker skips stopSelf.
        running = false;
        LocationService.RUNNING.remove(UploadService.class.getName());
        if (worker != null) {
            worker.interrupt();
        }
        // Lowers the flags so a later instance does not wait on a request this one started.
        ApiService.isuploading = false;
        Const.isUploadingEve = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
