/*
 * Downloads the document named by the docName and docUrl extras and previews it. A name containing
 * "pdf" is rendered in the PDFView from the download folder. Any other name is converted to HTML
 * by WordUtil and shown in the WebView. The progress dialog shown before the download is hidden
 * only by the finish callback.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.officeutil.FileDownLoadManager;
import com.cylario.xhy.util.officeutil.WordUtil;
import com.cylario.xhy.widget.XHeader;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.util.Locale;

public class OfficePreviewActivity extends BasePresentActivity{
    private static final String TAG = OfficePreviewActivity.class.getName();
    private Unbinder unbinder;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    public Context context;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.main)
    LinearLayout main;

    @BindView(R.id.webview)
    WebView webview;


    private String docName = "";
    private String docUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office);
        unbinder = ButterKnife.bind(this);
        context = this;
        xheader.setTitle("文档预览");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        initData();
    }

    private void initData() {
        if(getIntent().hasExtra("docName")){
            docName = getIntent().getStringExtra("docName");
            if(docName.contains(".")){
                // The title is the text before the first dot, so "report.v2.pdf" becomes "report".
                xheader.setTitle(docName.split("\\.")[0]);
            }
        }
        if(getIntent().hasExtra("docUrl")){
            docUrl = getIntent().getStringExtra("docUrl");
        }
        downFile();

    }


    private void downFile() {
        DialogUtil.showProcessDialog(context);
        // A download starts only when both the url and the name are non-empty.
        if (!TextUtils.isEmpty(docUrl) && !TextUtils.isEmpty(docName)) {
            FileDownLoadManager.getUpdateManage(context, docUrl, docName, new FileDownLoadManager.CancleListener() {
                @Override
                public void cancle() {
                }
            }, new FileDownLoadManager.DownCancleListener() {
                @Override
                public void downcancle() {
                }
            }, new FileDownLoadManager.DownFinshListener() {

                @Override
                public void downfinish() {
                    // The cancel callbacks above are empty, so this is the only place the progress
                    // dialog is hidden.
                    DialogUtil.hideDialog();
                    // Matches "pdf" anywhere in the name, ignoring case, so "a.PDF" takes the
                    // PDF path.
                    if (docName.toLowerCase(Locale.ROOT).contains("pdf")) {
                        // The file is read from fencerdownload under the external storage root,
                        // using the same name passed to the download manager.
                        String path = Environment.getExternalStorageDirectory() + "/fencerdownload/" + docName;
                        File file = new File(path);
                        showPdf(file);
                    } else {
                        // Hiding the PDFView leaves the WebView to show the converted document.
                        pdfView.setVisibility(View.GONE);
                        showDoc(docName);
                    }
                }
            }).showNoticeDialog(docName);
        }

    }

    private void showPdf(File file) {
        // Sets vertical scrolling and double-tap zoom, turns off annotations and any password,
        // fits pages to the view width and opens at page 0.
        pdfView.fromFile(file)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(0)
                .pageFitPolicy(FitPolicy.WIDTH)
                .load();
    }

    private void showDoc(String docName) {


        // Zoom, built-in controls, a wide viewport and overview mode let the converted page fit
        // the screen and still be zoomed.
        android.webkit.WebSettings webSettings = webview.getSettings();
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 已下载的Word文档先转换为HTML再显示
        String path = Environment.getExternalStorageDirectory()+"/fencerdownload/"+docName;
        LogUtil.printE("文件","path="+path);
        // WordUtil takes the downloaded file's path and exposes htmlPath, which the WebView loads
        // as a file URL.
        WordUtil wu = new WordUtil(path);
        LogUtil.printE("文件","htmlPath="+wu.htmlPath);
        webview.loadUrl("file:///"+wu.htmlPath);

    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy drops the view references bound in onCreate.
        unbinder.unbind();
        super.onDestroy();
    }


}
