/*
 * Gives every screen the same base: each instance joins ActivityManager in onCreate, leaves it in
 * onDestroy, is held in portrait and reports resume and pause to JPush. While a patrol track is
 * recorded, a screen-off opens ScreenOffActivity and starts TimeThread. That thread's ticks reach
 * mHandler, which posts the patrol's distance and time as an InspInfobean over EventBus. Offline
 * events go through compressVideo, then saveOrUpload, which either stores them in the local
 * database and starts the upload service, or sends an edited event to the server. The static
 * fields of Const (IsRecordTrack, HasOpenScrAct, inspTotalSecs, inspTotalMeters, uploadState) are
 * state shared with code beyond this class.
 */
package com.cylario.xhy.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.api.ApiConfig;
import com.cylario.xhy.bean.InspInfobean;
import com.cylario.xhy.bean.PointDBJson;
import com.cylario.xhy.home.activity.ScreenOffActivity;
import com.cylario.xhy.listener.IScreenListener;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.service.UploadService;
import com.cylario.xhy.util.ActivityManager;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.StringListUtil;
import com.cylario.xhy.util.TimeUtil;
import com.cylario.xhy.util.UiUtil;
import com.cylario.xhy.works.vo.OffLineEvent;
import com.iceteck.silicompressorr.VideoCompress;
import com.mob.tools.utils.ResHelper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import nucleus.presenter.Presenter;
import nucleus.view.NucleusAppCompatActivity;

/**
 * Activity基类
 */
public class BasePresentActivity<P extends Presenter> extends NucleusAppCompatActivity<P> {

	/**
	 * Activity管理类，用于管理所有Activity
	 */
	public ActivityManager manager = ActivityManager.getActivityManager(this);
	/**
	 * Set to this activity in onCreate, so it is null before then; the screen listener, the toasts
	 * and onDestroy all use it.
	 */
	public Context context;
	/**
	 * Set only by getUnbinder; onDestroy unbinds it when it has been set.
	 */
	Unbinder unbinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registering here is what lets exit() and finishActivity reach this instance later.
		manager.putActivity(this);// 将当前Activity实例添加到管理类中
		context = this;

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//固定竖屏显示

		// With no screen listener in the application, screen-off handling and the lock page are
		// not set up at all.
		if (null!=MyApplication.screenListener) {
			MyApplication.screenListener.begin(new IScreenListener.ScreenStateListener() {
				@Override
				public void onUserPresent() {
					//用户解锁
					LogUtil.printE("屏幕状态", "onUserPresent");
				}

				@Override
				public void onScreenOn() {
					LogUtil.printE("屏幕状态", "onScreenOn");
				}

				@Override
				public void onScreenOff() {
					LogUtil.printE("屏幕状态", "onScreenOff"+Const.IsRecordTrack+Const.HasOpenScrAct);
					// HasOpenScrAct is set right after the page starts, so repeated screen-offs do
					// not stack copies of the page while the flag stays true.
					if (Const.IsRecordTrack&&!Const.HasOpenScrAct){
						LogUtil.printE("屏幕锁屏界面", "打开锁屏界面1");
						Intent mIntent1 = new Intent(context, ScreenOffActivity.class);
						mIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(mIntent1);
						LogUtil.printE("屏幕锁屏界面", "打开锁屏界面3");
						Const.HasOpenScrAct = true;
						// The page shows the patrol's time and distance from TimeThread's ticks; one
						// thread serves every later opening while the track is recorded.
						if (!timeThreadStarted) {
							timeThreadStarted = true;
							new TimeThread().start();
						}
					}

				}
			});
		}
	}



	@Override
	public void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}


	/**
	 * 通过类名启动Activity
	 *
	 * @param pClass
	 * @param pBundle
	 */
	protected void openActivity(Class<? extends Activity> pClass, Bundle pBundle) {
		Intent intent = new Intent(this, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}


	public void registerEventBus(Context context) {
		// Greenrobot EventBus throws when an object already registered is registered again, so the
		// check makes repeated calls harmless.
		if (!EventBus.getDefault().isRegistered(context)) {
			EventBus.getDefault().register(context);
		}
	}

	public void cancelEventBus(Context context) {
		// Unlike registerEventBus, this has no isRegistered check.
		EventBus.getDefault().unregister(context);
	}

	/**
	 * 通过类名启动Activity，并且含有Bundle数据
	 *
	 * @param pClass
	 * @param pBundle
	 * @param requestCode
	 */
	protected void openActivityForResult(Class<? extends Activity> pClass, Bundle pBundle,
										 int requestCode) {
		Intent intent = new Intent(this, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 显示toast
	 * @param message
	 */
	public void showToast(String message) {
		UiUtil.showToast(context, message);
	}
	public void showToast(int resId) {
		UiUtil.showToast(context, getString(resId));
	}

	/**
	 * 显示长toast
	 * @param message
	 */
	public void showLToast(String message) {
		UiUtil.showLToast(context, message);
	}

	/**
	 * Binds the ButterKnife views of the given activity and keeps the Unbinder so onDestroy can
	 * release them; a second call replaces the one that was kept.
	 */
	public Unbinder getUnbinder(Activity activity){
		unbinder = ButterKnife.bind(activity);
		return unbinder;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		manager.removeActivity(this);// 移除该Activity
		if (unbinder != null) {
			unbinder.unbind();
		}
		// While recording, the running totals are kept in preferences under the account name, so
		// they outlive this activity; for account "u1" the keys are "u1KillTime" and
		// "u1KillLength".
		if (Const.IsRecordTrack){
			String userName = (String) SPUtil.get(MyApplication.get(),"USERACCOUNT", "");
			SPUtil.putAndApply(context,userName+"KillTime",""+ Const.inspTotalSecs);
			SPUtil.putAndApply(context,userName+"KillLength",""+ Const.inspTotalMeters);
		}
		super.onDestroy();
	}

	/**
	 * Static, so one flag covers every activity built on this class and no more than one
	 * TimeThread runs at a time.
	 */
	private static boolean timeThreadStarted = false;

	/**
	 * Sends message 1 to mHandler once a second while a track is recorded; an interrupt is only
	 * printed. When recording ends the thread stops and a later screen-off starts a new one.
	 */
	private class TimeThread extends Thread {

		@Override
		public void run() {
			// The flag is read only before each sleep, so after recording stops the thread can
			// still send one last tick up to a second later.
			while (Const.IsRecordTrack) {
				try {
					Thread.sleep(1000);// 线程暂停1秒，单位毫秒
					Message message = new Message();
					message.what = 1;// 消息(一个整型值)
					mHandler.sendMessage(message);// 每隔1秒发送一个msg给mHandler
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Clearing the flag on the way out lets the next screen-off start a fresh thread.
			timeThreadStarted = false;
		}
	}

	/**
	 * A Handler built without a Looper binds to the thread that creates the activity, the main
	 * thread, so the EventBus posts below happen there.
	 */
	private Handler mHandler = new Handler() {
		// 在主线程中处理从子线程发送过来的消息
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 拿到传进来的消息
			switch (msg.what) {
				case 1:
					// Distance is shown with two decimals; for example 1234.5 becomes "1234.50"
					// and 0 becomes "0.00". Time comes from TimeUtil.transform on the total
					// seconds.
					DecimalFormat df = new DecimalFormat("0.00");
					String las = df.format(Const.inspTotalMeters);
					InspInfobean inspInfobean = new InspInfobean();
					inspInfobean.distance = las;
					inspInfobean.times = TimeUtil.transform(Const.inspTotalSecs);

					EventBus.getDefault().post(inspInfobean);
					break;
				// Builds the same InspInfobean as case 1.
				case 2:
					DecimalFormat df1 = new DecimalFormat("0.00");
					String las1 = df1.format(Const.inspTotalMeters);
					InspInfobean inspInfobean1 = new InspInfobean();
					inspInfobean1.distance = las1;
					inspInfobean1.times = TimeUtil.transform(Const.inspTotalSecs);

					EventBus.getDefault().post(inspInfobean1);
					break;
			}
		}
	};

	/**
	 * 退出程序
	 */
	public void exit() {
		// Delegates to ActivityManager, which holds every activity registered in onCreate.
		manager.exit();
	}

	public void finishActivity(Class<?> cls) {
		// Finished activities are gathered in a list and removed only after the loop, so taskMap
		// is not changed while it is iterated, which would throw ConcurrentModificationException.
		// Entries whose soft reference has been cleared are skipped and stay in the map.
		Activity activity = null;
		List<Activity> finished = new ArrayList<>();
		for (Map.Entry<String, SoftReference<Activity>> entry : manager.taskMap.entrySet()) {
			SoftReference<Activity> activityReference = entry.getValue();
			activity = activityReference.get();
			// The class must match exactly, so subclasses of cls are not finished.
			if (activity != null && activity.getClass().equals(cls)) {
				activity.finish();
				finished.add(activity);
			}
		}
		for (Activity finishedActivity : finished)
			manager.removeActivity(finishedActivity);
	}

	public void startSerivce(OffLineEvent data){
		// Only the first video path is compressed. An empty list means nothing is saved or
		// uploaded here.
		if(data.videoPaths.size() > 0){
			//压缩视频
			compressVideo(data.videoPaths.get(0),data);
		}
	}

	/**
	 * Status "0" saves an event, "2" saves a cleanup event, anything else uploads the edited event.
	 * A null status or a failed save tells the user that nothing is saved.
	 */
	private void saveOrUpload(OffLineEvent data) {
		try {
			if(data.status.equals("0")){
				saveDbData(data);
			}else if(data.status.equals("2")){
				saveClearDbData(data);
			}else{
				uploadChangeVideo(data);
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			showToast("事件保存失败");
		}
	}

	/**
	 * Fixed output directory for compressed videos.
	 */
	private String currentOutputVideo = "/mnt/sdcard/video_cache";
	@SuppressLint("SimpleDateFormat")
	public void compressVideo(String path,OffLineEvent data) {
		File file = new File(currentOutputVideo);
		// mkdir creates only the last directory level, so the parent path must already exist.
		if (!file.exists()){// 如果不存在
			file.mkdir();
		}
		// The name is "VID_" plus the time in the yyyyMMdd_HHmmss pattern, so two compressions
		// started within the same second write to the same file.
		String currentOutputVideoPath = currentOutputVideo+ File.separator+"VID_"+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())+".mp4";
		VideoCompress.compressVideoLow(path, currentOutputVideoPath, new VideoCompress.CompressListener() {
			@Override
			public void onStart() {
				LogUtil.printE("开始压缩时间",""+System.currentTimeMillis());
			}
			@Override
			public void onSuccess() {
				LogUtil.printE("结束压缩时间",""+System.currentTimeMillis());
				try {
					LogUtil.printE("压缩后大小=",""+ ResHelper.getFileSize(currentOutputVideoPath));
					List<String> videoPathsNew = new ArrayList<>();
					videoPathsNew.add(currentOutputVideoPath);
					// The compressed file replaces the whole video list.
					data.videoPaths = videoPathsNew;
					saveOrUpload(data);
				} catch (Throwable throwable) {
					throwable.printStackTrace();
					showToast("事件保存失败");
				}
			}
			@Override
			public void onFail() {
				// On failure the event is saved or uploaded with its original video.
				LogUtil.printE("失败压缩时间",""+System.currentTimeMillis());
				saveOrUpload(data);
			}
			@Override
			public void onProgress(float percent) {
				LogUtil.printE("压缩进度", String.valueOf(percent) + "%");
			}
		});
	}

	/**
	 * Joins each path list into one string with StringListUtil and stores the event under the user
	 * id from preferences and the logged-in user's phone.
	 */
	private void saveDbData(OffLineEvent data){
		String imgPath =StringListUtil.StringlistToStr(data.imagePaths);
		String videoPath = StringListUtil.StringlistToStr(data.videoPaths);
		String audioPath = StringListUtil.StringlistToStr(data.audioPaths);
		String userid = (String) SPUtil.get(MyApplication.get(), "userid","");
		ApiService.saveEventsToDB(data.photobefore, data.eventNameStr, StringListUtil.StringlistToStr(data.personids),
				data.hdbm,data.clfs,data.datatime,userid, data.taskid, data.eventname, data.check, data.lgtd, data.lttd,
				data.etDes, data.riverCode, data.address,data.eventtype,
				imgPath, videoPath, audioPath, Const.userBean.telphone,"false");
		// The service is started and the status list rebuilt only when the service is not already
		// running; otherwise Const.uploadState is left as it is.
		if (!UploadService.isServiceRunning(getApplicationContext())) {
			Intent i = new Intent();
			i.setAction("com.cylario.uploadservice");
			// Setting the package makes the action intent explicit, which Android 5.0 and later
			// require for startService.
			i.setPackage(getPackageName());
			startService(i);

			// One status per stored event: the first is "uploading" and the rest are "waiting".
			// Three events give one "上传中..." followed by two "等待...".
			List<PointDBJson> elist = ApiService.readEventDataFromDB(userid);
			if (elist.size() > 0) {
				Const.uploadState.clear();
				for (int j = 0; j < elist.size(); j++) {
					if (j == 0) {
						Const.uploadState.add("上传中...");
					} else {
						Const.uploadState.add("等待...");
					}
				}
			}
		}
	}

	/**
	 * Works like saveDbData but stores a cleanup event, read with different preference keys and
	 * tagged "qwevent". It also tells the user the event was saved before the upload service is
	 * started.
	 */
	private void saveClearDbData(OffLineEvent data){
		String userid = (String) SPUtil.get(MyApplication.get(), "userid","");
		String username = (String) SPUtil.get(MyApplication.get(), "USENAME","");
		String USERPHONE = (String) SPUtil.get(MyApplication.get(), "USERPHONE","");
		String imgPath =StringListUtil.StringlistToStr(data.imagePaths);
		String videoPath = StringListUtil.StringlistToStr(data.videoPaths);
		String audioPath = StringListUtil.StringlistToStr(data.audioPaths);
		ApiService.saveClearEventsToDB(username,USERPHONE,data.riverlx,data.hdbm,data.hdmc,
				data.riverCode, data.riverName, data.datatime,
				userid, data.eventname, data.eventtype,
				data.lgtd, data.lttd, data.address, data.etdxms,
				data.etsyaxcd,data.etsyaxmj,data.etsyaxtj,data.cityid,data.areaid,data.townid,data.vill_id,
				imgPath, videoPath, audioPath,"qwevent");
		showToast("已保存到数据库");
		if (!UploadService.isServiceRunning(getApplicationContext())) {
			Intent i = new Intent();
			i.setAction("com.cylario.uploadservice");
			i.setPackage(getPackageName());
			startService(i);

			List<PointDBJson> elist = ApiService.readClearEventDataFromDB(userid);
			if (elist.size() > 0) {
				Const.uploadState.clear();
				for (int j = 0; j < elist.size(); j++) {
					if (j == 0) {
						Const.uploadState.add("上传中...");
					} else {
						Const.uploadState.add("等待...");
					}
				}
			}
		}
	}

	/**
	 * 上传修改后台事件修改的视频
	 */
	private void uploadChangeVideo(OffLineEvent data){
		// The parameters sit in a TreeMap sorted by key, the same ordering BaseLoader uses for its
		// parameters.
		Map<String, String> myParams = new TreeMap<String, String>((obj1, obj2) -> obj1
				.compareTo(obj2));
		myParams.put("userDevBean.deviceid", Const.deviceId);
		String userid = (String) SPUtil.get(MyApplication.get(), "userid","");
		myParams.put("userDevBean.telphone", userid);


		myParams.put("eventBean.eventtype", data.cheventtype);
		myParams.put("eventBean.eventname", data.cheventname);
		myParams.put("eventBean.eventcontent", data.cheventcontent);
		myParams.put("eventBean.id", data.chid);
		myParams.put("photourl", data.chphotourl);
		myParams.put("photobefore", data.chphotobefore);
		myParams.put("videoUrl", data.chvideourl);
		myParams.put("videoId", data.chvideoId);
		myParams.put("voiceUrl", data.chvoiceurl);
		myParams.put("voiceId", data.chvoiceId);
		LogUtil.printE("后台上传修改的视频", "后台上传修改的视频");
		// The URL is BASEIP followed by "hzsysqz/app-EventApp-updateEvent.do". The edited event's
		// new image, video and audio files go with it.
		ApiService.sendMulFileRequest(ApiConfig.BASEURL+"EventApp-updateEvent.do", "upload", data.chimagePaths,
				data.chvideoPaths, data.chaudioPaths, myParams,true);
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only at TRIM_MEMORY_MODERATE, which comes while the app is in the background, are all
		// registered activities closed; other levels just go to the superclass.
		if (level == TRIM_MEMORY_MODERATE) {
			ActivityManager.getActivityManager(getApplicationContext()).exit();
		}
	}
}
