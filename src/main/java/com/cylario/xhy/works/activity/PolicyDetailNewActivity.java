/*
 * Shows the web page named by the Intent's "url" extra in a WebView under a header titled from the
 * "type" extra. initView attaches a thin progress bar to the R.id.view TextView and feeds it from
 * the WebChromeClient's progress callbacks. The inner client loads every link the user follows
 * inside the same WebView.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.widget.SlowlyProgressBar;
import com.cylario.xhy.widget.XHeader;

public class PolicyDetailNewActivity extends BasePresentActivity {
    private static final String TAG = PolicyDetailNewActivity.class.getName();

    @BindView(R.id.xheader)
    XHeader xheader;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.view)
    TextView view;

    @BindView(R.id.main)
    LinearLayout main;

    private Unbinder unbinder;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_detail_new);
        unbinder = ButterKnife.bind(this);
        context = this;
        // Without a "type" extra the header gets no title here. A type of 1 gives the policy
        // title, and any other value gives the news title.
        if (getIntent().hasExtra("type")){
            if (getIntent().getIntExtra("type",1)==1){
                xheader.setTitle("政策法规");
            }else {
                xheader.setTitle("新闻动态");
            }
        }
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        initView();
    }




    private void initView() {
        // The bar spans the display width and gets a view height of 3. It is held as a local
        // variable, and the anonymous WebChromeClient below captures it.
        SlowlyProgressBar slowlyProgressBar = new SlowlyProgressBar(findViewById(R.id.view), getWindowManager().getDefaultDisplay().getWidth()).setViewHeight(3);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        // JavaScript and file access are enabled before the load starts, so the first page already
        // runs with these settings.
        webview.loadUrl(getIntent().getStringExtra("url"));
        webview.setWebViewClient(new PolicyDetailNewActivity.webViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress is the WebView's load progress from 0 to 100, passed straight to the
                // bar.
                slowlyProgressBar.setProgress(newProgress);
            }
        });

    }





    /**
     * Returning true after loadUrl keeps every followed link inside this WebView instead of
     * handing it to another app.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // Only the view bindings are released here; the WebView itself is left to the activity's
        // teardown.
        unbinder.unbind();
        super.onDestroy();
    }

}
