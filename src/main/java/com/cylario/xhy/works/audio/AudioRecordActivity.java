/*
 * State is shared in isRecording, recorder, outFile and startMillis. startRecord sets that state,
 * and stopRecord tears it down and judges the note. stopAndDeliver and cancelRecord then decide
 * whether the file is posted or deleted. A Handler-driven ticker checks elapsed time once a second
 * on the main thread and calls stopAndDeliver at the limit. Permission is requested on the first
 * tap, and a grant re-enters startRecord. Leaving the foreground mid-recording goes through the
 * same deliver path.
 */
package com.cylario.xhy.works.audio;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cylario.xhy.R;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.UiUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A small dialog-styled screen that records one voice note with the microphone: the first tap
 * starts recording, the second stops it. A finished note is posted as a MainThreadEvent
 * (RECORD_DONE, file path) and the screen closes. Cancel, back, or a note shorter than one second
 * deletes the file and posts nothing. Recording stops by itself after MAX_SECONDS.
 */
public class AudioRecordActivity extends AppCompatActivity {
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_RECORD_AUDIO = 1;
    private static final int MAX_SECONDS = 60;
    /**
     * Minimum length in milliseconds. A stop 999 ms after start is judged too short; one at 1000
     * ms passes.
     */
    private static final long MIN_MILLIS = 1000;

    private TextView tvRecordTime;
    private TextView tvRecordTip;
    private Button btnRecord;

    private MediaRecorder recorder;
    private File outFile;
    /**
     * True only between a successful start and the next stopRecord. The ticker, the record button,
     * onPause and onDestroy all branch on it.
     */
    private boolean isRecording = false;
    /**
     * Taken from elapsedRealtime, which is monotonic, so changing the wall clock cannot alter the
     * measured length.
     */
    private long startMillis;
    /**
     * Bound to the looper of the thread that constructs the activity, the main one, so ticker may
     * touch views.
     */
    private final Handler handler = new Handler();

    /**
     * Updates the elapsed time once a second and stops at MAX_SECONDS.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!isRecording) {
                return;
            }
            // Integer division floors, so 59 999 ms counts as 59. The stop happens on the first
            // tick at or past 60 s.
            long secs = (SystemClock.elapsedRealtime() - startMillis) / 1000;
            tvRecordTime.setText(formatTime(secs));
            if (secs >= MAX_SECONDS) {
                stopAndDeliver();
            } else {
                // Reschedules itself. Each run comes one second after the previous one, so ticks
                // drift slightly later over a long recording.
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the dialog theme applies when the window is created.
        setTheme(R.style.AudioRecordDialogTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_record);
        // Outside touches do not close the screen, so it exits only through handlers that deal
        // with the file.
        setFinishOnTouchOutside(false);
        tvRecordTime = (TextView) findViewById(R.id.tv_record_time);
        tvRecordTip = (TextView) findViewById(R.id.tv_record_tip);
        btnRecord = (Button) findViewById(R.id.btn_record);
        Button btnCancel = (Button) findViewById(R.id.btn_record_cancel);
        tvRecordTime.setText(formatTime(0));
        tvRecordTip.setText("点击开始录音，最长" + MAX_SECONDS + "秒");
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) {
                    stopAndDeliver();
                } else {
                    startRecord();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelRecord();
            }
        });
    }

    private boolean hasRecordPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void startRecord() {
        if (!hasRecordPermission()) {
            // Returns without recording. A grant brings control back to startRecord through
            // onRequestPermissionsResult, so the user need not tap again.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        // Each attempt gets a new timestamped file. Two starts in the same second produce the same
        // name.
        outFile = newAudioFile();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, then prepare
            // and start. Out of order, the calls throw IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(outFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            LogUtil.printE("AudioRecordActivity", "cannot record: " + e);
            releaseRecorder();
            removeFile(outFile);
            UiUtil.showToast(this, "无法录音，请检查录音权限");
            return;
        }
        isRecording = true;
        // Taken only after start succeeds, so setup time does not count toward the minimum length.
        startMillis = SystemClock.elapsedRealtime();
        btnRecord.setText("停止录音");
        tvRecordTip.setText("正在录音...");
        // The first tick comes one second after start.
        handler.postDelayed(ticker, 1000);
    }

    /**
     * Stops the recorder. Returns false when the note is unusable (too short or not written).
     */
    private boolean stopRecord() {
        // Cancelled first so a pending tick cannot call stopAndDeliver again after this stop.
        handler.removeCallbacks(ticker);
        // Judged before isRecording is cleared. If no recording was running, ok is false at once;
        // a stop 800 ms after start also gives false.
        boolean ok = isRecording && SystemClock.elapsedRealtime() - startMillis >= MIN_MILLIS;
        isRecording = false;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop throws when no audio was written.
                ok = false;
            }
        }
        // Released in every case, so the next startRecord always builds a new recorder.
        releaseRecorder();
        // Also false if the file never appeared on disk.
        return ok && outFile != null && outFile.exists();
    }

    private void stopAndDeliver() {
        if (stopRecord()) {
            // Subscribers get the path of the kept file, and the file is not deleted here.
            EventBus.getDefault().post(new MainThreadEvent(MainThreadEvent.RECORD_DONE, outFile.getAbsolutePath()));
            finish();
        } else {
            // A rejected note's file is deleted and the screen returns to its idle texts for
            // another try instead of closing.
            removeFile(outFile);
            outFile = null;
            UiUtil.showToast(this, "录音时间太短");
            btnRecord.setText("开始录音");
            tvRecordTime.setText(formatTime(0));
            tvRecordTip.setText("点击开始录音，最长" + MAX_SECONDS + "秒");
        }
    }

    private void cancelRecord() {
        // The result is ignored: the file is deleted however long the note was.
        stopRecord();
        removeFile(outFile);
        outFile = null;
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. cancelRecord finishes the screen after deleting the
        // file.
        cancelRecord();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO) {
            // An empty grantResults, which comes from an interrupted request, is handled like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecord();
            } else {
                UiUtil.showToast(this, "未获得录音权限");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A note being recorded when the screen leaves the foreground is kept if long enough.
        if (isRecording) {
            // A note that passes finishes the screen. One that is too short leaves the screen open
            // and idle.
            stopAndDeliver();
        }
    }

    @Override
    protected void onDestroy() {
        // A recording still running here is stopped and its file deleted, never posted.
        handler.removeCallbacks(ticker);
        if (isRecording) {
            stopRecord();
            removeFile(outFile);
        }
        // Harmless when stopRecord already released the recorder, since releaseRecorder skips a
        // null one.
        releaseRecorder();
        super.onDestroy();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private File newAudioFile() {
        // getExternalFilesDir returns null when external storage is unavailable, and the app's
        // internal files folder is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (dir == null) {
            dir = new File(getFilesDir(), "audio");
        }
        if (!dir.exists()) {
            // The result of mkdirs is not checked. A folder that could not be made shows up when
            // the recorder is prepared, and startRecord catches that.
            dir.mkdirs();
        }
        // For example, a start at 14:05:09 gives a name ending _140509.m4a.
        String name = "AUD_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".m4a";
        return new File(dir, name);
    }

    private static void removeFile(File file) {
        // Null or missing files are skipped, so callers may pass outFile in any state.
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    private static String formatTime(long secs) {
        // Zero-padded minutes and seconds: 75 gives 01:15 and 60 gives 01:00.
        return String.format(Locale.CHINA, "%02d:%02d", secs / 60, secs % 60);
    }
}
