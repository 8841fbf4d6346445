/*
 * Shows the user's tracked events as a paged list with pull-to-refresh, load-more on scroll and an
 * error or empty state. Every request goes through the presenter's getWdgz with a page number and
 * a page size of 10, and the presenter answers through getResult or showError. Three flags shared
 * by these callbacks steer paging: isClearList makes the next successful page replace the list,
 * isHasData allows the next scroll-triggered request, and page holds the page to ask for next.
 * Returning to the screen after its first display reloads from page 1.
 */
package com.cylario.xhy.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.home.adapter.WdgzAdapter;
import com.cylario.xhy.home.i.IWdgzView;
import com.cylario.xhy.home.presenter.WdgzPresent;
import com.cylario.xhy.home.vo.WdgzBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 我的跟踪列表
 */
@RequiresPresenter(WdgzPresent.class)
public class FavorEventListActivity extends BasePresentActivity<WdgzPresent> implements IWdgzView {

    private Unbinder unbinder;
    /**
     * Filled by FavorEventListActivity_ViewBinding during onCreate and set back to null when
     * onDestroy unbinds.
     */
    @BindView(R.id.listView)
    ListView listview;

    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.xheader)
    XHeader xheader;
    private WdgzAdapter adapter;
    private List<WdgzBean.RowsBean> list;
    /**
     * The list the adapter shows; setData appends each page here and empties it first when a
     * refresh is pending.
     */
    private List<WdgzBean.RowsBean> mlist;
    private Context context;
    /**
     * Advanced only after a page of 10 or more rows, so it always names the page still to be
     * fetched.
     */
    private int page = 1;//当前第几页
    private View footView;
    private RelativeLayout loading;
    boolean isClearList = false;//拉取数据是否清除list
    boolean isHasData = false;//判断是否有数据了，防止在数据全部加载的情况下继续调用getData()
    private boolean isfirstLoading = true;//是否是第一次进入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdgzlist);
        // Must run before initView and setPtr, which use the bound views; the Unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        setPtr();
        initData();
    }


    /**
     * 控件初始化
     */
    private void initView() {
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setTitle("我的跟踪");
        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        // Added before initData sets the adapter, because on older Android versions a footer
        // cannot be added after setAdapter.
        listview.addFooterView(footView);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        loading.setVisibility(View.GONE);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //OnScrollListener.SCROLL_STATE_IDLE是当屏幕停止滚动时为0；
                // OnScrollListener.SCROLL_STATE_TOUCH_SCROLL是当屏幕滚动且用户使用的触碰或手指还在屏幕上时为1；
                // OnScrollListener.SCROLL_STATE_FLING是由于用户的操作，屏幕产生惯性滑动时为2
                if (scrollState == SCROLL_STATE_IDLE) {
                    // getCount includes the footer, so the last visible position equals count
                    // minus one once the footer row comes into view.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) { //滚动到底部
                        // Blocks further requests after a short or empty page; setData clears the
                        // flag in that case.
                        if (isHasData) {
                            loadData();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /***
     * 设置下拉刷新
     ***/
    public void setPtr() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(header);
        ptr.addPtrUIHandler(header);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loading.setVisibility(View.GONE);
                page = 1;
                // Page 1 plus the clear flag makes setData replace the shown rows instead of
                // appending to them.
                isClearList = true;
                // The page size "10" sent here must match the 10 tested in setData, or paging
                // stops too early or never stops.
                getPresenter().getWdgz(page + "", "10", "Wdgz");
            }
        });
    }

    /**
     * 数据初始化
     */
    private void initData() {
        mlist = new ArrayList<>();
        adapter = new WdgzAdapter(context, mlist);
        listview.setAdapter(adapter);
        // The dialog is closed again by dismissProgress, which both getResult and showError call
        // first.
        showProgress();
        getPresenter().getWdgz(page + "", "10", "Wdgz");
    }

    private void loadData() {
        // isClearList is false here, so the returned rows are appended after the current ones.
        loading.setVisibility(View.VISIBLE);
        getPresenter().getWdgz(page + "", "10", "Wdgz");
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Also ends any pull-to-refresh animation and hides the footer, so one call resets
        // whichever indicator started the request.
        ptr.refreshComplete();
        loading.setVisibility(View.GONE);
    }

    @Override
    public void getResult(WdgzBean data) {
        dismissProgress();
        // Set before the status check, so after status -1 or 0 it stays true and a later scroll to
        // the bottom asks for the same page again.
        isHasData = true;//是否有数据，false是没有数据，true是有数据
        loading.setVisibility(View.GONE);
        multiview.setState(MultiStateView.ContentState.CONTENT);
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
            tryAgain(data.message);
        } else {
            // Only this branch touches the list and the paging state; the other statuses leave the
            // shown rows as they were.
            setData(data.rows);
        }

        // Runs after every result but status "0". With nothing loaded it shows "暂无数据" without a
        // retry button.
        if (mlist.size() == 0 && !data.status.equals("0")) {
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("暂无数据");
            multiview.setCustomReTryVisible(View.GONE);
        }
    }

    private void setData(List<WdgzBean.RowsBean> data) {
        // Cleared only when a page arrives; after an error the old rows stay and the flag waits
        // for the next successful reply.
        if (isClearList == true) {
            isClearList = false;
            mlist.clear();
        }

        // Worked example: page 1 returns 10 rows, so the else branch sets isHasData and page
        // becomes 2; scrolling to the bottom requests page 2, which returns 4 rows, so isHasData
        // turns false and 14 rows are shown.
        if (data.size() < 10 && data.size() > 0) {//当一次是10以下，所有数据集合也不为0
            isHasData = false;
        } else if (data.size() == 0 && mlist.size() == 0) {
            isHasData = false;
        } else if (data.size() == 0 && mlist.size() > 0) {
            isHasData = false;
            showToast("没有更多数据了");
        } else {
            isHasData = true;
            page++;
        }

        for (int i = 0; i < data.size(); i++) {
            mlist.add(data.get(i));
        }
        adapter.setList(mlist);
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
        tryAgain(error);
    }

    private void tryAgain(String error) {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(error);
        // Each call replaces the earlier listener; a tap restarts from page 1 with the list marked
        // for clearing.
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                page = 1;
                isClearList = true;
                getPresenter().getWdgz(page + "", "10", "Wdgz");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because initData already sent the first request; later
        // resumes reload page 1 without the progress dialog.
        if (isfirstLoading) {
            isfirstLoading = false;
        } else {
            isClearList = true;
            page = 1;
            getPresenter().getWdgz(page + "", "10", "Wdgz");
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound view fields, so no code after this may use them.
        unbinder.unbind();
        super.onDestroy();
    }
}
