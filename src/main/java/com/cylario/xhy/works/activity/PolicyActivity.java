/*
 * Shows the paged policy list with pull-to-refresh and load-more on scroll. initView sets up the
 * refresh header, the load-more footer and the scroll listener. initData then creates the adapter
 * over mlist and requests page 1. Every response goes to getResult, which appends its rows to
 * mlist, advances page only when a full page of 10 arrives, and sets noMoreData. A pull sets
 * clearList so the next response replaces the rows instead of adding to them. showProgress,
 * dismissProgress, getResult and showError are the callbacks the presenter drives.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.cylario.xhy.works.adapter.PolicyAdapter;
import com.cylario.xhy.works.i.IPolicyView;
import com.cylario.xhy.works.presenter.PolicyPresent;
import com.cylario.xhy.works.vo.NewsBean;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 政策法规列表
 */

@SuppressWarnings("all")
@RequiresPresenter(PolicyPresent.class)
public class PolicyActivity extends BasePresentActivity<PolicyPresent> implements IPolicyView {

    private static final String TAG = PolicyActivity.class.getName();

    @BindView(R.id.xheader)
    XHeader xheader;

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.nodata)
    TextView nodata;

    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;

    private RelativeLayout loading;
    private View footView;

    @BindView(R.id.main)
    LinearLayout main;

    private Unbinder unbinder;
    public Context context;

    /**
     * The page number sent with the next request. It starts at 1, is reset to 1 by a pull, and is
     * incremented only in getResult after a full page.
     */
    private int page = 1;
    /**
     * list holds only the latest response's rows, while mlist accumulates every page shown and is
     * the list the adapter displays.
     */
    private List<NewsBean.RowsBean> list;
    PolicyAdapter adapter;

    private List<NewsBean.RowsBean> mlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        unbinder = ButterKnife.bind(this);
        context = this;
        xheader.setTitle("政策法规");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        // initView runs first, so the footer is added before initData calls setAdapter, the order
        // older ListView versions require for footers.
        initView();
        initData();
    }




    private void initView() {
        setPtr();
        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        listview.addFooterView(footView);
        // The spinner inside the footer stays hidden until loadData shows it; the footer view
        // itself stays in the list.
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        loading.setVisibility(View.GONE);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // The footer counts in getCount. For example, 10 rows plus the footer give a
                    // count of 11, so the list counts as scrolled to the end when position 10 is
                    // visible.
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        // 判断是否滚到最后一行
                        if (!noMoreData) {
                            loadData();
                        }

                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

    }

    private void initData() {
        mlist = new ArrayList<>();
        adapter = new PolicyAdapter(context, mlist, 1);
        listview.setAdapter(adapter);
        showProgress();
        // The "10" matches the threshold getResult uses to spot a short last page, and page is
        // sent as a string.
        getPresenter().getNewsResult("1", page+"", "10", FileUtils.getPhoneDeviceID(getApplicationContext()), Const.userBean.telphone,"policy");
    }

    /**
     * Set only by a pull so that the next successful response clears mlist before adding its rows;
     * getResult resets it.
     */
    boolean clearList = false;

    /**
     * Blocks load-more after a short or empty page; getResult recomputes it for every response.
     */
    boolean noMoreData = false;

    private void loadData() {

        loading.setVisibility(View.VISIBLE);
        getPresenter().getNewsResult("1", page+"", "10", FileUtils.getPhoneDeviceID(getApplicationContext()), Const.userBean.telphone,"policy");
    }


    public void setPtr() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        storeHousePtrFrame.setHeaderView(defaultHeader);
        storeHousePtrFrame.addPtrUIHandler(defaultHeader);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loading.setVisibility(View.GONE);
                nodata.setVisibility(View.GONE);
                // The old rows stay on screen until the response arrives, because mlist is cleared
                // only in getResult when clearList is set.
                page = 1;
                clearList = true;
                getPresenter().getNewsResult("1", page+"", "10", FileUtils.getPhoneDeviceID(getApplicationContext()), Const.userBean.telphone,"policy");
            }
        });

    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        storeHousePtrFrame.refreshComplete();
        // The footer spinner is hidden here too, so an error also stops the load-more indicator.
        loading.setVisibility(View.GONE);
    }

    @Override
    public void getResult(NewsBean data) {
        dismissProgress();
        // Reset before the status check, so after a "-1" or "0" status the flag stays false and
        // reaching the end of the list can request the same page again.
        noMoreData = false;
        loading.setVisibility(View.GONE);
        nodata.setVisibility(View.GONE);
        if (data.status.equals( "-1" )){
            DialogUtil.showExitDialog(context);
        }else if (data.status.equals( "0" )){
            DialogUtil.showNoticeDialog(context,"出错了",data.message,null);
        }else {
            list = data.rows;
            if (clearList) {
                clearList = false;
                mlist.clear();
            }
            // With 1 to 9 rows, this was the last page: the rows are added and page stays the
            // same. With 0 rows and nothing shown, the "no data" text appears. With 0 rows but
            // rows already shown, a toast says there is no more. Any other count, for example 10,
            // raises page by one. For example, if page 2 brings 4 rows, mlist grows by 4 and
            // noMoreData becomes true.
            if (list.size() < 10 && list.size() > 0) {
                noMoreData = true;
            } else if (list.size() == 0 && mlist.size() == 0) {
                noMoreData = true;
                nodata.setVisibility(View.VISIBLE);
            } else if (list.size() == 0 && mlist.size() > 0) {
                noMoreData = true;
                showToast("没有更多数据了");
            } else {
                noMoreData = false;
                page++;
            }
            for (int i = 0; i < list.size(); i++) {
                mlist.add(list.get(i));
            }
            // The same mlist instance created in initData is handed back to the adapter after the
            // rows are added.
            adapter.setList(mlist);
        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context,"出错了",error,null);
    }




}
