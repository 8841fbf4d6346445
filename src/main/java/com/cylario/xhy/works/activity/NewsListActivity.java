/*
 * Shows a pull-to-refresh list of news items fetched through the presenter. onCreate binds the
 * views, installs the refresh header and an empty adapter, shows a progress dialog and sends the
 * first request. Pulling down sends the same request again. The presenter replies through
 * getResult or showError. Both call dismissProgress, which hides the dialog and ends the refresh
 * animation.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.FileUtils;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.adapter.NewsAdapter;
import com.cylario.xhy.works.i.INewsView;
import com.cylario.xhy.works.presenter.NewsPresent;
import com.cylario.xhy.works.vo.NewsListBean;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(NewsPresent.class)
public class NewsListActivity extends BasePresentActivity<NewsPresent> implements INewsView {
    private static final String TAG = NewsListActivity.class.getName();
    private Unbinder unbinder;

    public Context context;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.nodata)
    TextView nodata;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;


    NewsAdapter adapter;
    private List<NewsListBean.NewsBean> mlist;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        unbinder = ButterKnife.bind(this);
        context = this;

        xheader.setTitle("新闻动态");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        initView();
        initData();
    }

    private void initView() {
        setPtr();
    }

    private void initData() {
        mlist = new ArrayList<>();
        adapter = new NewsAdapter(context, mlist, 2);
        listview.setAdapter(adapter);

        showProgress();
        // Arguments are a count of 20, the device id, the logged-in user's phone and the category
        // "policy". Const.userBean must already be set when this screen opens.
        getPresenter().getNewsResult("20", FileUtils.getPhoneDeviceID(getApplicationContext()), Const.userBean.telphone, "policy");

    }

    public void setPtr() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        storeHousePtrFrame.setHeaderView(defaultHeader);
        storeHousePtrFrame.addPtrUIHandler(defaultHeader);
        // A refresh repeats the same request as initData, and its result replaces the list rather
        // than adding to it.
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().getNewsResult("20", FileUtils.getPhoneDeviceID(getApplicationContext()), Const.userBean.telphone, "policy");

            }
        });
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Called on both success and error, so the pull-to-refresh header collapses either way.
        storeHousePtrFrame.refreshComplete();
    }

    @Override
    public void getResult(NewsListBean data) {
        dismissProgress();
        // Status "-1" shows the exit dialog and "0" shows the server's message. Any other status
        // is treated as success.
        if (TextUtils.equals(data.status, "-1")) {
            DialogUtil.showExitDialog(context);
        } else if (TextUtils.equals(data.status, "0")) {
            DialogUtil.showNoticeDialog(context, data.message, null);
        } else {
            // The returned list replaces mlist, and the nodata text is visible only when that list
            // is empty.
            mlist = data.news;
            adapter.setList(mlist);
            if (mlist.size() > 0) {
                nodata.setVisibility(View.GONE);
            } else {
                nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String error) {
        DialogUtil.showNoticeDialog(context, "", error, null);
        dismissProgress();
    }


    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy drops the view references bound in onCreate.
        unbinder.unbind();
        super.onDestroy();
    }


}
