/*
 * Downloads one file from a URL into the fencerdownload folder on external storage and reports
 * completion through DownFinshListener. An instance, built directly or via getUpdateManage, is
 * started with showNoticeDialog. That call either reports at once when the file already exists, or
 * starts a background thread that streams the response to disk and posts DOWNLOAD_FINISH to the
 * handler, where the listener is called.
 */
package com.cylario.xhy.util.officeutil;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.cylario.xhy.util.LogUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownLoadManager {
    private Context context;
    private String urlstr;
    private String name;
    private CancleListener cancleListener;
    private DownCancleListener downCancleListener;
    private DownFinshListener downFinshListener;
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    /**
     * Holds the instance built by the latest getUpdateManage call; each call replaces it.
     */
    private static FileDownLoadManager updateManager;
    private int progress;
    /**
     * Checked after each chunk is written; the loop stops once it is true.
     */
    private boolean cancelUpdate = false;
    private String savePath;
    /**
     * Created with the no-argument constructor, so messages are handled on the looper of the
     * thread that built this instance, not on the download thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_FINISH:
                    if (downFinshListener != null)
                        downFinshListener.downfinish();
                    LogUtil.printE("文件", "文件下载完成");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 每次调用都创建新的实例
     */
    public static FileDownLoadManager getUpdateManage(Context context, String urlstr, String name, CancleListener cancleListener, DownCancleListener downCancleListener
            , DownFinshListener downFinshListener) {
        updateManager = new FileDownLoadManager(context, urlstr, name, cancleListener, downCancleListener, downFinshListener);
        return updateManager;
    }

    public FileDownLoadManager(Context context, String urlstr, String name, CancleListener cancleListener, DownCancleListener downCancleListener, DownFinshListener downFinshListener) {
        this.context = context;
        this.urlstr = urlstr;
        this.name = name;
        this.cancleListener = cancleListener;
        this.downCancleListener = downCancleListener;
        this.downFinshListener = downFinshListener;
    }


    /**
     * 外部接口
     */
    public void showNoticeDialog(String docName) {
        // The check uses docName, while the thread writes to the name given at construction, so an
        // earlier download is only found when the two match.
        File f = new File(Environment.getExternalStorageDirectory() + "/fencerdownload/" + docName);
        if (f.exists()) {
            if (downFinshListener != null) {
                downFinshListener.downfinish();
            }
        } else {
            showDownloadDialog();
        }
    }

    /**
     * 直接开始下载
     */
    private void showDownloadDialog() {
        download();
    }


    /**
     * 下载文件线程
     */
    private void download() {
        new DownloadApkThread().start();
    }


    private class DownloadApkThread extends Thread {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // 判断SD卡是否存在，并且是否具有读写权限
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    // 获得存储卡的路径
                    String sdpath = Environment.getExternalStorageDirectory()
                            + "/";
                    // savePath is set on the download thread. If storage is not mounted, nothing
                    // is written and no listener is called.
                    savePath = sdpath + "fencerdownload";
                    LogUtil.printE("url=", urlstr);
                    URL url = new URL(urlstr);
                    // 创建连接
                    conn = (HttpURLConnection) url
                            .openConnection();
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    is = conn.getInputStream();
                    File file = new File(savePath);
                    // mkdir creates only the last folder level, which is enough here because the
                    // mounted storage root already exists.
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File apkFile = new File(savePath, name);
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    do {
                        // read returns -1 at the end of the stream; that value is added to count
                        // before the check below ends the loop and posts DOWNLOAD_FINISH.
                        int numread = is.read(buf);
                        // progress is the percentage read so far; for example, 1024 of 2048 bytes
                        // gives 50. getContentLength returns -1 when the size is unknown, which
                        // makes progress negative.
                        count += numread;
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        handler.sendEmptyMessage(DOWNLOAD);
                        if (numread <= 0) {
                            // 下载完成
                            handler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);// 点击取消就停止下载.
                    // These closes run only on normal completion. The finally block closes both
                    // streams again, which is harmless, and also covers the exception paths.
                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // A part left behind would pass showNoticeDialog's check as a finished download.
                new File(savePath, name).delete();
            } finally {
                closeQuietly(fos);
                closeQuietly(is);
                if (conn != null) {
                    // Releases the connection whether the download succeeded or failed.
                    conn.disconnect();
                }
            }

        }
    }

    /**
     * Closes a stream if present, logging an IOException rather than throwing it so the remaining
     * cleanup still runs.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public interface CancleListener {
        public void cancle();
    }

    public interface DownCancleListener {
        public void downcancle();
    }

    public interface DownFinshListener {
        public void downfinish();
    }
}
