/*
 * Screen shown over the lock screen. It turns the display on, keeps it on, and shows the date, a
 * clock, an inspection status, and the times and distance that arrive as InspInfobean events
 * through EventBus. A background TimeThread wakes every second and posts a message to mHandler,
 * which rewrites the HH:mm clock on the main thread. onDestroy interrupts that thread so its loop
 * returns. A rightward fling of more than 100 pixels clears Const.HasOpenScrAct and finishes the
 * activity; a leftward fling is logged and does nothing else.
 */
package com.cylario.xhy.home.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mylibrary.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.bean.CommonBean;
import com.cylario.xhy.bean.InspInfobean;
import com.cylario.xhy.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenOffActivity extends Activity {
    @BindView(R.id.river_name)
    TextView riverName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.open)
    TextView open;
    @BindView(R.id.times)
    TextView times;
    @BindView(R.id.dis)
    TextView dis;
    @BindView(R.id.weather)
    TextView weather;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.iv_run)
    ImageView ivRun;
    private String TAG = ScreenOffActivity.class.getName();
    private Unbinder unbinder;
    private Context context;
    private GestureDetector gestureDetector;
    private TimeThread timeThread;
    /**
     * Action codes for doResult; only RIGHT has a case there.
     */
    private final int RIGHT = 0;
    private final int LEFT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        // Lets the window show above the keyguard and dismiss a keyguard that is not secure.
        win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // Wakes the display when the activity starts and keeps it from sleeping while this window
        // is visible.
        win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_screen_off);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
    }

    private void initView() {
        // The clock text is first set about one second after this, on the thread's first tick.
        timeThread = new TimeThread();
        timeThread.start();
        gestureDetector = new GestureDetector(context, onGestureListener);
        // The status text changes only while tracking is on; otherwise the layout text stays.
        if (Const.IsRecordTrack) {
            tvStatus.setText("正在巡查");
        }
        // Built from unpadded month and day numbers; for example, 8 and 6 give 8月6日.
        date.setText(getMonth() + "月" + getDay() + "日");
        ViewGroup.LayoutParams lp = ivRun.getLayoutParams();
        // The image spans the screen width in a 4:3 box; for example, 1080 px wide gives 1080 * 3
        // / 4 = 810 px high, using integer division.
        lp.width = ScreenUtils.getScreenWidth(this);
        lp.height = lp.width * 3 / 4;
        ivRun.setLayoutParams(lp);
        Glide.with(this).load(R.drawable.run).into(ivRun);
    }

    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // Displacement from the press point to the release point; a positive x means a move to
            // the right.
            float x = e2.getX() - e1.getX();
            float y = e2.getY() - e1.getY();

            LogUtil.printE("tag", "x>" + x);
            LogUtil.printE("tag", "y>" + y);
            LogUtil.printE("tag", "velocityX>" + velocityX);
            LogUtil.printE("tag", "velocityY>" + velocityY);

            // Only the horizontal distance decides the action: more than 100 px to the right
            // closes the screen, and less than -100 px calls doResult(LEFT), which matches no
            // case. Speed and vertical movement are only logged.
            if (x > 100) {
                doResult(RIGHT);
                LogUtil.printE("tag", "RIGHT>" + x);
            }
            if (x < -100) {
                LogUtil.printE("tag", "LEFT>" + x);
                doResult(LEFT);
            }
            // Returns true for every fling, so the gesture counts as handled even when it is below
            // the threshold.
            return true;

        }

    };

    @Override
    protected void onDestroy() {
        // The sleeping thread gets an InterruptedException and returns, which stops the ticks.
        timeThread.interrupt();
        // context was set to this activity, so this unregisters the same object that onCreate
        // registered.
        EventBus.getDefault().unregister(context);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector, which calls the fling handler above.
        return gestureDetector.onTouchEvent(event);
    }

    public void doResult(int action) {
        switch (action) {
            case RIGHT:
                // The shared flag is cleared before the screen closes.
                Const.HasOpenScrAct = false;
                finish();
                break;

            default:
                break;
        }
    }

    public void onEventMainThread(CommonBean event) {
        if (event instanceof InspInfobean) {
            InspInfobean ev = (InspInfobean) event;
            // A null or empty value leaves the previous text in place.
            if (!TextUtils.isEmpty(ev.times))
                times.setText(ev.times);
            if (!TextUtils.isEmpty(ev.distance)) dis.setText(ev.distance);
        }
    }

    /**
     * 获取当前日 例如：6
     *
     * @return
     */
    public static String getDay() {
        // Pattern "d" gives the day without padding, such as 6, using the default locale and time
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("d");
        String ctime = formatter.format(new Date());
        return ctime;
    }

    /**
     * 获取当期月 例如：8
     *
     * @return
     */
    public static String getMonth() {
        SimpleDateFormat formatter = new SimpleDateFormat("M");
        String ctime = formatter.format(new Date());
        return ctime;
    }

    /**
     * 定义个线程来定时更新时间啊
     *
     */
    class TimeThread extends Thread {

        @Override
        public void run() {
            do {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1; // 消息(一个整型值)
                    mHandler.sendMessage(msg);// 每隔1秒发送一个msg给mHandler
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            } while (true);
        }
    }

    /**
     * 处理消息
     *
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    long sysTime = System.currentTimeMillis();
                    // 24-hour clock; for example, 14:05.
                    CharSequence sysTimeStr = DateFormat.format("HH:mm", sysTime);
                    // Guards against a tick that is handled after unbind has set the view field to
                    // null.
                    if (time != null) {
                        time.setText(sysTimeStr); // 更新时间
                    }
                    break;
                default:
                    break;
            }
        }

    };
}
