/*
 * Shows one camera's stream on a SurfaceView. onCreate reads the camera id, server address and
 * session id; loadCamera looks the camera up on a worker thread and posts MSG_CAMERA_OK, which
 * starts the preview. startPreview and startPlayback hand a URL to play on a worker thread, and
 * only the main thread, inside the runnable play posts, assigns client, which capture, record,
 * sound and updateButtons all read. inPlayback decides which of the two streams the start button
 * and the playback button resume. Every user action and every result ends in updateButtons, so the
 * labels and enabled states follow client, inPlayback and cameraInfo.
 */
package com.cylario.xhy.rivers.live;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.rivers.data.Config;
import com.cylario.xhy.rivers.data.TempData;
import com.hik.mcrsdk.rtsp.RtspClient;
import com.hikvision.vmsnetsdk.CameraInfo;
import com.hikvision.vmsnetsdk.ServInfo;
import com.hikvision.vmsnetsdk.VMSNetSDK;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 视频监控: live preview of one camera (extra "camindexcode") on the video platform logged in to
 * by SsjcFragment. Offers the stream choice (主码流 / 子码流 / 移动码流), pan/tilt/zoom/focus while
 * a direction button is held, capture, recording, sound, and playback of the last day's recording.
 * The platform calls run on a worker thread; their outcome comes back through onMessageCallback on
 * the main thread.
 */
public class LiveActivity extends BasePresentActivity implements LiveCallBack {

    /** Messages passed to onMessageCallback. */
    static final int MSG_CAMERA_OK = 1;
    /**
     * MSG_CAMERA_FAIL to MSG_PLAYBACK_FAIL pair a success and a failure code for each of the three
     * background steps: camera lookup, live play and playback.
     */
    static final int MSG_CAMERA_FAIL = 2;
    static final int MSG_PLAY_OK = 3;
    static final int MSG_PLAY_FAIL = 4;
    static final int MSG_PLAYBACK_OK = 5;
    static final int MSG_PLAYBACK_FAIL = 6;

    /** How far back the playback reaches. */
    private static final long PLAYBACK_SPAN_MS = 24L * 60 * 60 * 1000;
    /**
     * Speed value sent with every start command; stop commands carry none.
     */
    private static final int PTZ_SPEED = 5;

    /**
     * initView, updateButtons and the record methods use these view fields without null checks, so
     * they must be set when onCreate calls initView.
     */
    SurfaceView mSurfaceView;
    ProgressBar mProgressBar;
    TextView recordView;
    TextView recordTimeView;
    RelativeLayout SurfaceViewLayout;
    Button mCaptureBtn;
    Button mRecordBtn;
    Button mAudioBtn;
    Button playBack;
    LinearLayout ControlLayout;
    Button TopLeft;
    Button top;
    Button TopRight;
    Button Left;
    Button mStartBtn;
    Button Right;
    Button LeftBottom;
    Button Bottom;
    Button RightBottom;
    Button near;
    Button far;
    Button nearFocus;
    Button farFocus;
    LinearLayout cloudCtrlArea;
    RadioButton mainRadio;
    RadioButton subRadio;
    RadioButton magRadio;
    RadioGroup mRadioGroup;
    RelativeLayout selectionArea;

    private Unbinder unbinder;
    /**
     * Bound to the main looper, so results posted from worker threads and each recordTimer tick
     * run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Starts empty rather than null, so a missing intent extra is caught by the isEmpty check in
     * loadCamera.
     */
    private String cameraId = "";
    private String servAddr = "";
    /**
     * Null when TempData holds no login data; loadCamera then stops at once.
     */
    private String sessionId;
    /**
     * Written by the lookup thread before it posts MSG_CAMERA_OK and null until a lookup succeeds;
     * updateButtons and sendPtz use it to decide whether PTZ is available.
     */
    private CameraInfo cameraInfo;
    /**
     * Changed by the radio group and copied once per startPreview call.
     */
    private int streamType = VMSNetSDK.STREAM_MAIN;
    /**
     * The stream on screen, or null. play only accepts a new stream while this is null, so every
     * switch calls stopPlay first.
     */
    private RtspClient client;
    /** True while the recording of the last day plays instead of the live stream. */
    private boolean inPlayback = false;
    /**
     * Start time in milliseconds of the running recording, read by recordTimer.
     */
    private long recordStart;

    /**
     * Shows the elapsed recording time as minutes and seconds and reposts itself every second
     * until stopRecord removes it. For 125 s it shows 02:05; minutes are not capped at 59, so 3725
     * s shows 62:05.
     */
    private final Runnable recordTimer = new Runnable() {
        @Override
        public void run() {
            long seconds = (System.currentTimeMillis() - recordStart) / 1000;
            recordTimeView.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout is set before binding, binding comes before initView touches
        // the views, and loadCamera runs last.
        setContentView(R.layout.activity_live);
        unbinder = ButterKnife.bind(this);

        if (getIntent().hasExtra("camindexcode")) {
            cameraId = getIntent().getStringExtra("camindexcode");
        }
        servAddr = Config.getIns().getServerAddr();
        ServInfo servInfo = TempData.getInstance().getLoginData();
        // The session id is taken once here; a later login is not picked up by this screen.
        sessionId = servInfo == null ? null : servInfo.getSessionID();

        initView();
        loadCamera();
    }

    /**
     * Sets the initial control state and wires the radio group and the twelve PTZ buttons.
     */
    private void initView() {
        recordView.setVisibility(View.GONE);
        recordTimeView.setVisibility(View.GONE);
        // Checked before the listener is attached, so this initial check does not restart
        // anything.
        mainRadio.setChecked(true);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the sub and mobile radios falls back to the main stream.
                if (checkedId == R.id.subRadio) {
                    streamType = VMSNetSDK.STREAM_SUB;
                } else if (checkedId == R.id.magRadio) {
                    streamType = VMSNetSDK.STREAM_MAG;
                } else {
                    streamType = VMSNetSDK.STREAM_MAIN;
                }
                // A running live preview switches to the new stream at once.
                if (client != null && client.isPlaying() && !inPlayback) {
                    // stopPlay must run first: it clears client, and play throws away a new stream
                    // while client is still set.
                    stopPlay();
                    startPreview();
                }
            }
        });

        // Each button is tied to one fixed PTZ command; the stop command sent on release is the
        // same for all of them.
        setPtz(TopLeft, VMSNetSDK.PTZ_UP_LEFT);
        setPtz(top, VMSNetSDK.PTZ_UP);
        setPtz(TopRight, VMSNetSDK.PTZ_UP_RIGHT);
        setPtz(Left, VMSNetSDK.PTZ_LEFT);
        setPtz(Right, VMSNetSDK.PTZ_RIGHT);
        setPtz(LeftBottom, VMSNetSDK.PTZ_DOWN_LEFT);
        setPtz(Bottom, VMSNetSDK.PTZ_DOWN);
        setPtz(RightBottom, VMSNetSDK.PTZ_DOWN_RIGHT);
        setPtz(near, VMSNetSDK.PTZ_ZOOM_IN);
        setPtz(far, VMSNetSDK.PTZ_ZOOM_OUT);
        setPtz(nearFocus, VMSNetSDK.PTZ_FOCUS_NEAR);
        setPtz(farFocus, VMSNetSDK.PTZ_FOCUS_FAR);
        // cameraInfo is still null here, so the PTZ buttons start disabled until the lookup
        // succeeds.
        updateButtons();
    }

    /**
     * The camera moves while the button is held and stops when it is released.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setPtz(Button button, final int command) {
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN is consumed so the button goes on to receive the UP or CANCEL that stops
                // the camera. Pressed state is set by hand because this listener replaces the
                // default touch handling.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setPressed(true);
                        sendPtz(command, true);
                        return true;
                    case MotionEvent.ACTION_UP:
                    // CANCEL also sends the stop, so the camera does not keep moving when the
                    // gesture is taken from the button.
                    case MotionEvent.ACTION_CANCEL:
                        v.setPressed(false);
                        sendPtz(command, false);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    private void sendPtz(final int command, final boolean start) {
        // Silently does nothing until the camera is known and reports PTZ support.
        if (cameraInfo == null || !cameraInfo.isPTZControl()) {
            return;
        }
        // Each press and each release gets its own thread, so the network call never blocks the
        // touch handling.
        new Thread(new Runnable() {
            @Override
            public void run() {
                VMSNetSDK sdk = VMSNetSDK.getInstance();
                boolean ok = start ? sdk.sendStartPTZCmd(sessionId, cameraId, command, PTZ_SPEED)
                        : sdk.sendStopPTZCmd(sessionId, cameraId);
                if (!ok) {
                    // The failure toast is posted back because showToast runs on the UI thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("云台控制失败");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Looks the camera up on the platform, then starts the live preview.
     */
    private void loadCamera() {
        // With an empty camera id or no session the spinner is never shown and no request is made.
        if (TextUtils.isEmpty(cameraId) || sessionId == null) {
            showToast("登录失败");
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        // The lookup fills this object in place; it is kept only when the call returns true.
        final CameraInfo info = new CameraInfo();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = VMSNetSDK.getInstance().getCameraInfo(servAddr, sessionId, cameraId, info);
                if (ok) {
                    // Stored in TempData as well as in cameraInfo, both before the result is
                    // posted.
                    TempData.getInstance().setCameraInfo(info);
                    cameraInfo = info;
                }
                post(ok ? MSG_CAMERA_OK : MSG_CAMERA_FAIL);
            }
        }).start();
    }

    /**
     * Runs onMessageCallback with the given code on the main thread.
     */
    private void post(final int tag) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onMessageCallback(tag);
            }
        });
    }

    @Override
    public void onMessageCallback(int tag) {
        // Drops results that arrive once the screen is finishing, and any that arrive before the
        // views are set.
        if (isFinishing() || mProgressBar == null) {
            return;
        }
        // The spinner shown by loadCamera, startPreview or startPlayback is hidden for every code.
        mProgressBar.setVisibility(View.GONE);
        switch (tag) {
            case MSG_CAMERA_OK:
                startPreview();
                break;
            case MSG_CAMERA_FAIL:
                showToast("获取监控点信息失败");
                break;
            case MSG_PLAY_OK:
                break;
            case MSG_PLAY_FAIL:
                showToast("预览失败");
                break;
            case MSG_PLAYBACK_OK:
                break;
            case MSG_PLAYBACK_FAIL:
                // Falling back to live mode makes the start button and the playback button offer
                // the live stream again.
                inPlayback = false;
                showToast("没有可回放的录像");
                break;
            default:
                break;
        }
        // Runs for every code, so PTZ buttons are enabled as soon as MSG_CAMERA_OK arrives.
        updateButtons();
    }

    private void startPreview() {
        // Cleared before the request, so the controls already describe live mode while it loads.
        inPlayback = false;
        mProgressBar.setVisibility(View.VISIBLE);
        // The stream type is copied here so that a radio change during the request does not alter
        // it.
        final int type = streamType;
        final SurfaceHolder holder = mSurfaceView.getHolder();
        new Thread(new Runnable() {
            @Override
            public void run() {
                play(VMSNetSDK.getInstance().getRealPlayURL(sessionId, cameraId, type), holder, MSG_PLAY_OK, MSG_PLAY_FAIL);
            }
        }).start();
    }

    private void startPlayback() {
        inPlayback = true;
        mProgressBar.setVisibility(View.VISIBLE);
        // The window ends at the moment of the tap. With end at 1,000,000,000,000 ms the request
        // covers 999,913,600,000 to 1,000,000,000,000.
        final long end = System.currentTimeMillis();
        final SurfaceHolder holder = mSurfaceView.getHolder();
        new Thread(new Runnable() {
            @Override
            public void run() {
                play(VMSNetSDK.getInstance().getPlaybackURL(sessionId, cameraId, end - PLAYBACK_SPAN_MS, end),
                        holder, MSG_PLAYBACK_OK, MSG_PLAYBACK_FAIL);
            }
        }).start();
    }

    /**
     * Runs on a worker thread. ok is false both when open returns null and when startPlay fails.
     */
    private void play(String url, SurfaceHolder holder, final int okTag, final int failTag) {
        final RtspClient opened = RtspClient.open(url);
        final boolean ok = opened != null && opened.startPlay(holder);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A stream that opens after the screen closed, or beside one already playing, stops.
                if (ok && (isFinishing() || isDestroyed() || client != null)) {
                    opened.stopPlay();
                    return;
                }
                // A failed attempt leaves client null and reports failTag; a success installs the
                // stream and reports okTag.
                client = ok ? opened : null;
                onMessageCallback(ok ? okTag : failTag);
            }
        });
    }

    /**
     * Any running recording is stopped first, so its timer and indicators are reset before
     * playback ends.
     */
    private void stopPlay() {
        if (client != null) {
            if (client.isRecording()) {
                stopRecord();
            }
            client.stopPlay();
        }
        // Cleared even when already null, so repeated calls do nothing more.
        client = null;
    }

    private boolean isPlaying() {
        return client != null && client.isPlaying();
    }

    /**
     * Click handler for the capture, record, sound, playback and start/stop (Center) buttons.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liveCaptureBtn:
                capture();
                break;
            // isPlaying guarantees a non-null client for the branches after the first check.
            case R.id.liveRecordBtn:
                if (!isPlaying()) {
                    showToast("请先开始预览");
                } else if (client.isRecording()) {
                    stopRecord();
                } else {
                    startRecord();
                }
                break;
            case R.id.liveAudioBtn:
                if (!isPlaying()) {
                    showToast("请先开始预览");
                } else if (client.isAudioOn()) {
                    client.closeAudio();
                } else if (!client.openAudio()) {
                    showToast("开启声音失败");
                }
                break;
            case R.id.playBack:
                // Stopping first clears client, so play will accept the new stream; then the mode
                // flips.
                stopPlay();
                if (inPlayback) {
                    startPreview();
                } else {
                    startPlayback();
                }
                break;
            // Playing stops the stream; with no camera info the lookup is retried; otherwise the
            // stream resumes in the current mode.
            case R.id.Center:
                if (isPlaying()) {
                    stopPlay();
                } else if (cameraInfo == null) {
                    loadCamera();
                } else if (inPlayback) {
                    startPlayback();
                } else {
                    startPreview();
                }
                break;
            default:
                break;
        }
        // Runs after every click, including ones that only started background work.
        updateButtons();
    }

    private void capture() {
        if (!isPlaying()) {
            showToast("请先开始预览");
            return;
        }
        // The snapshot goes to the capture folder; the toast shows the full path.
        String path = newFile("capture", ".jpg");
        if (client.capture(path)) {
            showToast("抓拍成功：" + path);
        } else {
            showToast("抓拍失败");
        }
    }

    /**
     * Callers check isPlaying first, so client is not null here.
     */
    private void startRecord() {
        String path = newFile("record", ".mp4");
        if (!client.startRecord(path)) {
            showToast("录像失败");
            return;
        }
        recordStart = System.currentTimeMillis();
        recordView.setVisibility(View.VISIBLE);
        recordTimeView.setVisibility(View.VISIBLE);
        // Posted without delay, so the first tick shows 00:00 right away.
        handler.post(recordTimer);
    }

    private void stopRecord() {
        // The timer is removed before the client stops, so no tick runs after the indicators are
        // hidden.
        handler.removeCallbacks(recordTimer);
        recordView.setVisibility(View.GONE);
        recordTimeView.setVisibility(View.GONE);
        recordTimeView.setText("");
        String path = client.stopRecord();
        // No toast when the client returns no path.
        if (path != null) {
            showToast("录像已保存：" + path);
        }
    }

    /**
     * A new file in the app's own storage, named after the camera and the current time.
     */
    private String newFile(String dirName, String suffix) {
        // The app's external folder is used when available, otherwise the internal files folder.
        File base = getExternalFilesDir(null);
        if (base == null) {
            base = getFilesDir();
        }
        File dir = new File(base, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is the camera id, an underscore, a 14-digit timestamp from year down to
        // second, and the suffix.
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        return new File(dir, cameraId + "_" + time + suffix).getAbsolutePath();
    }

    private void updateButtons() {
        // The short-circuit in each label check keeps client from being read while it is null.
        boolean playing = isPlaying();
        mStartBtn.setText(playing ? "停止" : "播放");
        mRecordBtn.setText(playing && client.isRecording() ? "停止录像" : "录像");
        mAudioBtn.setText(playing && client.isAudioOn() ? "关闭声音" : "开启声音");
        playBack.setText(inPlayback ? "实时预览" : "回放");
        // Stream choice and PTZ belong to the live preview only; the start/stop button in the
        // middle of the pad stays usable.
        selectionArea.setVisibility(inPlayback ? View.GONE : View.VISIBLE);
        // PTZ is enabled only in live mode and only for a camera that reports PTZ support.
        boolean ptz = !inPlayback && cameraInfo != null && cameraInfo.isPTZControl();
        for (Button button : new Button[]{TopLeft, top, TopRight, Left, Right, LeftBottom, Bottom,
                RightBottom, near, far, nearFocus, farFocus}) {
            button.setEnabled(ptz);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops only when the screen is leaving for good, so a brief pause keeps the stream
        // running.
        if (isFinishing()) {
            stopPlay();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending results and timer ticks are dropped first, so none of them runs against a
        // closing screen.
        handler.removeCallbacksAndMessages(null);
        // Runs before unbind, so stopRecord can still hide the record views.
        stopPlay();
        super.onDestroy();
        unbinder.unbind();
    }
}
