/*
 * checkUpdate stores the notes and the force flag, then compares the server version with the
 * installed versionCode. If the server's is newer it shows the notice dialog, whose confirm button
 * opens the progress dialog and starts DownloadApkThread. The thread saves the package in the
 * app's apk folder and reports through mHandler on the main looper: DOWNLOAD updates the bar,
 * DOWNLOAD_FINISH dismisses the dialog and launches the installer, DOWNLOAD_FAIL dismisses it and
 * then either shows the notice again (forced) or calls downCancleListener. progress and apkFile
 * are written by the thread and read by the handler after the matching message.
 */
package com.cylario.xhy.welcome;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylario.xhy.R;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.UiUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：服务器版本号大于本机 versionCode 时弹框提示更新，确认后下载安装包并交给系统安装器。
 * isupdate 为 "1" 时是强制更新：提示框和下载框都不能取消。
 */
public class UpdateManager {
    /**
     * Message codes sent from the download thread to mHandler, which switches on them.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int DOWNLOAD_FAIL = 3;
    /**
     * Only this exact text makes the update forced; null or any other value means optional.
     */
    private static final String FORCE_UPDATE = "1";

    private Context mContext;
    private String apkUrl;
    private String name;
    private CancleListener cancleListener;
    private DownCancleListener downCancleListener;

    private String remark;
    private boolean isForce;
    private int progress;
    /**
     * Volatile because the cancel button sets it on the main thread while the download loop reads
     * it on its own thread.
     */
    private volatile boolean cancelUpdate = false;
    /**
     * Set only after a complete, uncancelled download; installApk checks it before launching.
     */
    private File apkFile;

    private Dialog mDownloadDialog;
    private ProgressBar mProgress;
    private TextView mPercent;

    /**
     * Bound to the main looper so that the thread's messages change dialogs and views on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // The views are null once the dialog has been dismissed, e.g. after a cancel,
                    // so late progress messages are dropped.
                    if (mProgress != null) {
                        mProgress.setProgress(progress);
                        mPercent.setText(progress + "%");
                    }
                    break;
                case DOWNLOAD_FINISH:
                    dismissDownloadDialog();
                    installApk();
                    break;
                case DOWNLOAD_FAIL:
                    dismissDownloadDialog();
                    UiUtil.showToast(mContext, "新版本下载失败，请稍后再试");
                    // A forced update offers no way out, so the notice comes back and the user can
                    // only try again.
                    if (isForce) {
                        showNoticeDialog();
                    } else if (downCancleListener != null) {
                        downCancleListener.downcancle();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 每次调用都创建新的实例
     *
     * @param apkUrl 安装包地址
     * @param name   保存的文件名（不含 .apk）
     */
    public static UpdateManager getUpdateManage(Context context, String apkUrl, String name,
                                                CancleListener cancleListener, DownCancleListener downCancleListener) {
        return new UpdateManager(context, apkUrl, name, cancleListener, downCancleListener);
    }

    private UpdateManager(Context context, String apkUrl, String name,
                          CancleListener cancleListener, DownCancleListener downCancleListener) {
        this.mContext = context;
        this.apkUrl = apkUrl;
        // An empty name falls back to "update", so the file is saved as update.apk.
        this.name = TextUtils.isEmpty(name) ? "update" : name;
        this.cancleListener = cancleListener;
        this.downCancleListener = downCancleListener;
    }

    /**
     * 服务器版本号是否大于本机的 versionCode
     */
    public static boolean isUpdate(Context context, int serverVersion) {
        // E.g. server 12 against installed 11 gives true; equal versions give false.
        return serverVersion > getVersionCode(context);
    }

    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any positive server version then asks for
            // an update.
            return 0;
        }
    }

    /**
     * 有新版本时弹出更新提示，没有新版本时什么也不做
     *
     * @param version  服务器版本号
     * @param remark   更新说明
     * @param isupdate "1" 强制更新
     */
    public void checkUpdate(int version, String remark, String isupdate) {
        this.remark = remark;
        this.isForce = FORCE_UPDATE.equals(isupdate);
        if (isUpdate(mContext, version)) {
            showNoticeDialog();
        } else {
            LogUtil.printI("UpdateManager", "已经是最新版本");
        }
    }

    /**
     * 更新提示框：立即更新 / 以后再说（强制更新时没有“以后再说”）
     */
    private void showNoticeDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialogStyle);
        View view = View.inflate(mContext, R.layout.select_dialog, null);
        dialog.setContentView(view);
        // A forced notice ignores the back key; outside taps close it in neither mode.
        dialog.setCancelable(!isForce);
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) view.findViewById(R.id.title)).setText("发现新版本");
        ((TextView) view.findViewById(R.id.content)).setText(TextUtils.isEmpty(remark) ? "有新版本可以更新" : remark);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        confirm.setText("立即更新");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showDownloadDialog();
            }
        });
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        if (isForce) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setText("以后再说");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (cancleListener != null) {
                        cancleListener.cancle();
                    }
                }
            });
            // The back key cancels an optional notice, and this reports it like the later button;
            // dismiss() in that button does not fire this listener, so cancle runs once either
            // way.
            dialog.setOnCancelListener(d -> {
                if (cancleListener != null) {
                    cancleListener.cancle();
                }
            });
        }
        dialog.show();
    }

    /**
     * 下载进度框，并开始下载
     */
    private void showDownloadDialog() {
        // Reset for each attempt, so a retry after a failed forced download starts from zero.
        cancelUpdate = false;
        progress = 0;
        mDownloadDialog = new Dialog(mContext, R.style.MyDialogStyle);
        View view = View.inflate(mContext, R.layout.update_progress_dialog, null);
        mDownloadDialog.setContentView(view);
        // Back key and outside taps never close this dialog; only the cancel button of an optional
        // update or a download result ends it.
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.setCanceledOnTouchOutside(false);
        mProgress = (ProgressBar) view.findViewById(R.id.update_progress);
        mPercent = (TextView) view.findViewById(R.id.update_percent);
        TextView cancel = (TextView) view.findViewById(R.id.update_cancel);
        if (isForce) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before dismissing; once the current read returns, the thread stops,
                    // deletes the partial file and sends no failure message.
                    cancelUpdate = true;
                    dismissDownloadDialog();
                    if (downCancleListener != null) {
                        downCancleListener.downcancle();
                    }
                }
            });
        }
        mDownloadDialog.show();
        // Started after the views above are found, so progress messages have a bar to update.
        new DownloadApkThread().start();
    }

    private void dismissDownloadDialog() {
        if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
            mDownloadDialog.dismiss();
        }
        // Clearing the views makes any DOWNLOAD messages still queued do nothing.
        mDownloadDialog = null;
        mProgress = null;
        mPercent = null;
    }

    private File getSaveDir() {
        File dir = mContext.getExternalFilesDir("apk");
        // When app-specific external storage is unavailable (null), the internal cache directory
        // is used.
        if (dir == null) {
            dir = new File(mContext.getCacheDir(), "apk");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 下载安装包线程
     */
    private class DownloadApkThread extends Thread {
        @Override
        public void run() {
            File file = new File(getSaveDir(), name + ".apk");
            HttpURLConnection conn = null;
            try {
                LogUtil.printE("下载新版本", apkUrl);
                conn = (HttpURLConnection) new URL(apkUrl).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                conn.connect();
                // Any status other than 200 goes to the catch below as a failure.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                // -1 when the server sends no length; then no progress is posted until the final
                // 100.
                int length = conn.getContentLength();
                InputStream is = conn.getInputStream();
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    long count = 0;
                    byte[] buf = new byte[8192];
                    int numread;
                    // cancelUpdate is checked before each read, so a cancel stops the loop at the
                    // next chunk.
                    while (!cancelUpdate && (numread = is.read(buf)) != -1) {
                        fos.write(buf, 0, numread);
                        count += numread;
                        if (length > 0) {
                            // count is a long so count * 100 cannot overflow before the division;
                            // e.g. 4,500,000 of 9,000,000 bytes gives 50.
                            progress = (int) (count * 100 / length);
                            mHandler.sendEmptyMessage(DOWNLOAD);
                        }
                    }
                } finally {
                    // Both streams are closed before the file is deleted or handed to the
                    // installer.
                    fos.close();
                    is.close();
                }
                // A cancelled download leaves no partial package behind.
                if (cancelUpdate) {
                    file.delete();
                } else {
                    apkFile = file;
                    // Forced to 100 so the bar fills even when the length was unknown; the handler
                    // runs this DOWNLOAD before the DOWNLOAD_FINISH sent after it.
                    progress = 100;
                    mHandler.sendEmptyMessage(DOWNLOAD);
                    mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                }
            } catch (IOException | RuntimeException e) {
                LogUtil.printE("下载新版本失败", e.toString());
                // Removes any partial file, whatever the cause.
                file.delete();
                // After a cancel the user has already left the dialog, so no failure is reported.
                if (!cancelUpdate) {
                    mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
                }
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    /**
     * 交给系统安装器安装
     */
    private void installApk() {
        // Does nothing if no download finished or the file has since gone.
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the launch work when mContext is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        try {
            mContext.startActivity(intent);
        } catch (RuntimeException e) {
            LogUtil.printE("安装新版本失败", e.toString());
            UiUtil.showToast(mContext, "无法打开安装程序");
        }
    }

    /**
     * Told when the user declines the notice, by the later button or the back key.
     */
    public interface CancleListener {
        void cancle();
    }

    /**
     * Told when an optional download is cancelled or fails.
     */
    public interface DownCancleListener {
        void downcancle();
    }
}
