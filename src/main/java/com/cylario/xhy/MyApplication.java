/*
 * Application subclass that starts the app's shared services. onCreate stores the instance that
 * get() returns and registers lifecycle callbacks, which count started activities into
 * Const.actNumsInStack and set Const.isForeground and Const.isDestroy. One second later it
 * initialises push, ActiveAndroid and the camera SDKs, loads the stored contacts and call records
 * into Const, sets up the image loader and the screen listener, and registers
 * Const.phoneStateListener for call state. Code that runs inside that first second cannot rely on
 * any of these being ready. setAlias binds the push alias to a user id, and onTrimMemory exits
 * through the app's own activity manager under moderate memory pressure.
 */
package com.cylario.xhy;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.activeandroid.ActiveAndroid;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.listener.IScreenListener;
import com.cylario.xhy.util.LogUtil;
import com.hik.mcrsdk.MCRSDK;
import com.hik.mcrsdk.rtsp.RtspClient;
import com.hikvision.vmsnetsdk.VMSNetSDK;
import com.mob.MobApplication;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.util.Set;

public class MyApplication extends MobApplication {
    private static MyApplication _instance;

    /**
     * Returns null until onCreate has run; Const's static initialisers depend on this being set
     * first.
     */
    public static MyApplication get() {
        return _instance;
    }

    // 屏锁监听
    public static IScreenListener screenListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is this object itself, so the cast holds; it is assigned before
        // any other work, so Const can be loaded safely afterwards.
        _instance = (MyApplication) getApplicationContext();
        registerActivityCallbacks();

        // The Handler binds to the main thread's looper, so initData runs on the main thread about
        // 1000 ms after startup.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 1000);
    }

    private void initData() {

        JPushInterface.setDebugMode(true);

        JPushInterface.init(this);

        ActiveAndroid.initialize(this);

        MCRSDK.init();
        RtspClient.initLib();
        MCRSDK.setPrint(1, null);

        VMSNetSDK.getInstance().openLog(true);

        initXlr(this);// 初始化常用联系人

        initMsgXlr(this);// 初始化通话记录

        initUniversalImageLoader();

        screenListener = new IScreenListener(this);

        // 来电监听
        mTelephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Without this registration the Const listener never fires, and hang-ups are never written
        // to the call-record preference.
        mTelephonyManager.listen(Const.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {


            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // With A started (1), B started (2) and A stopped (1), the app still counts as
                // foreground; only the stop that brings the count back to 0 clears isForeground.
                Const.actNumsInStack++;
                LogUtil.printI("onActivityStarted--->", "" + Const.actNumsInStack);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Const.isForeground = true;
                Const.isDestroy = false;
                LogUtil.printI("application--->", "onActivityResumed");
                LogUtil.printI("onActivityResumed--->", "" + Const.actNumsInStack);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtil.printI("application--->", "onActivityPaused");
                LogUtil.printI("onActivityPaused--->", "" + Const.actNumsInStack);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Const.actNumsInStack--;
                LogUtil.printI("application--->", "onActivityStopped");
                LogUtil.printI("onActivityStopped--->", "" + Const.actNumsInStack);
                if (Const.actNumsInStack == 0) {
                    Const.isForeground = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtil.printI("application--->", "onActivityDestroyed");
                // Set when any activity is destroyed, even if others remain, and cleared again on
                // the next resume.
                Const.isDestroy = true;
            }
        });

    }

    /**
     * Android does not call onTerminate on production devices, so ActiveAndroid.dispose here is
     * not guaranteed to run.
     */
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed in attachBaseContext, before onCreate, so that classes in
        // secondary dex files can be loaded.
        MultiDex.install(this);
    }

    private String logs = "";

    public void setAlias(final String userId) {
        // MSGTIP defaults to true; when it is false, an empty alias is sent instead of the user
        // id.
        boolean aBoolean = (boolean) SPUtil.get(getApplicationContext(), "MSGTIP", true);

        String tag = "";
        if (!aBoolean) {
            tag = "";
        } else {
            tag = userId;
        }
        JPushInterface.setAlias(getApplicationContext(), tag, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                // Only the result code is used: 0 is logged as success, 6002 as a timeout, and any
                // other code is logged with its number.
                switch (i) {
                    case 0:
                        logs = "Set tag and alias success";
                        LogUtil.printI("ContentValues", logs);
                        break;
                    case 6002:
                        logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                        LogUtil.printI("ContentValues", logs);
                        break;
                    default:
                        logs = "Failed with errorCode = " + i;
                        LogUtil.printI("ContentValues", logs);
                        break;
                }
            }
        });
    }

    /**
     * Replaces favorContactSet with the comma-separated entries stored under "CYLXR"; a value
     * without commas is added whole, and an empty or missing value leaves the set empty.
     */
    private void initXlr(Context context) {
        Const.favorContactSet.clear();
        String lxr = (String) SPUtil.get(context, "CYLXR", "");
        if (!TextUtils.isEmpty(lxr)) {
            if (lxr.contains(",")) {
                String[] arrlxr = lxr.split(",");
                for (int i = 0; i < arrlxr.length; i++) {
                    Const.favorContactSet.add(arrlxr[i]);
                }

            } else {
                Const.favorContactSet.add(lxr);
            }
        }
    }

    /**
     * Replaces callRecordList with the comma-separated entries stored under "MSG_CYLXR", the key
     * that phoneStateListener writes after each call.
     */
    private void initMsgXlr(Context context) {
        Const.callRecordList.clear();
        String lxr = (String) SPUtil.get(context, "MSG_CYLXR", "");
        if (!TextUtils.isEmpty(lxr)) {
            if (lxr.contains(",")) {
                String[] arrlxr = lxr.split(",");
                for (int i = 0; i < arrlxr.length; i++) {
                    Const.callRecordList.add(arrlxr[i]);
                }

            } else {
                Const.callRecordList.add(lxr);
            }
        }
    }

    /**
     * 初始化universalimageloader
     */
    private void initUniversalImageLoader() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(new ColorDrawable(Color.parseColor("#f0f0f0")))
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // getMemoryClass is in megabytes, so a 128 MB class gives 1024 * 1024 * 128 / 8 =
        // 16,777,216 bytes of memory cache.
        int memClass = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        // Use 1/8th of the available memory for this memory cache.
        int memCacheSize = 1024 * 1024 * memClass / 8;

        // Cached images go under "xunhe/cache" on external storage.
        File cacheDir = new File(Environment.getExternalStorageDirectory().getPath() + "/xunhe/cache");
        DiskCache diskCache;
        try {
            // If the 50 MB LRU cache cannot be created, the same directory is used with no size
            // limit.
            diskCache = new LruDiskCache(cacheDir, new Md5FileNameGenerator(), 50 * 1024 * 1024);
        } catch (IOException e) {
            diskCache = new UnlimitedDiskCache(cacheDir);
        }

        // Three lower-priority threads load images in LIFO order, so the most recent request is
        // served first; downloads use a 5 s connect timeout and a 30 s read timeout.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .memoryCache(new UsingFreqLimitedMemoryCache(memCacheSize))
                .memoryCacheSize(memCacheSize)
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCache(diskCache)//自定义缓存路径
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000)) // 超时设置30s
                .defaultDisplayImageOptions(options)
                .build();

        ImageLoader.getInstance().init(config);
    }


    private TelephonyManager mTelephonyManager = null;

    private boolean isRinging = false;

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the exact TRIM_MEMORY_MODERATE level triggers exit; other trim levels only reach
        // the superclass.
        if (level == TRIM_MEMORY_MODERATE)
            com.cylario.xhy.util.ActivityManager.getActivityManager(getApplicationContext()).exit();
    }
}
