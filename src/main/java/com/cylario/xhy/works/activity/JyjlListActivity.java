/*
 * Shows a paged list of JyjlListBean rows loaded through JyjlListPresent in pages of 10, with
 * pull-to-refresh, a load-more footer and a retry view. Every request passes the page number, the
 * size "10", Const.deviceId, the user's telphone and the fixed string "riverwayhis". Results are
 * handled in getResult and errors in showError. Refresh paths set page to 1 and set clearList, so
 * the next good response replaces mlist instead of adding to it. A full page advances page, while
 * a short or empty one sets noMoreData, which stops the scroll listener from loading more.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.NetStateUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.adapter.JyjlAdapter;
import com.cylario.xhy.works.i.IJyjlListView;
import com.cylario.xhy.works.presenter.JyjlListPresent;
import com.cylario.xhy.works.vo.JyjlListBean;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(JyjlListPresent.class)
public class JyjlListActivity extends BasePresentActivity<JyjlListPresent> implements IJyjlListView {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.listView)
    ListView listview;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    private Context context;
    private TextView more;
    private ProgressBar progressBar;
    private RelativeLayout loading;
    private View footView;
    /**
     * Rows of the latest response only. mlist holds every row shown so far.
     */
    private List<JyjlListBean.RowsBean> list;
    /**
     * Next page to request, starting at 1. It advances only after a response with 10 or more rows.
     */
    private int page = 1;
    /**
     * Set by every reload-from-start path and cleared only when a successful response empties
     * mlist. After a failed refresh, the next good response still replaces the old rows.
     */
    boolean clearList = false;
    /**
     * When true, reaching the footer does not request another page. It is reset at the start of
     * each response.
     */
    boolean noMoreData = false;
    private JyjlAdapter adapter;
    private List<JyjlListBean.RowsBean> mlist;
    /**
     * Static flag that other screens can set. onResume clears it when it reloads from page 1.
     */
    public static boolean jyjlrefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jyjl_list);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the request, so one setting triggers one reload. The footer
        // is put back to its loading look because an earlier end-of-list state hid the progress
        // bar.
        if (jyjlrefresh) {
            jyjlrefresh = false;
            page = 1;
            clearList = true;
            progressBar.setVisibility(View.VISIBLE);
            more.setText("加载中...");
            getPresenter().getJyjlResult(page + "", "10", Const.deviceId, Const.userBean.telphone, "riverwayhis");
        }
    }

    private void initView() {
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setTitle("经验交流");
        xheader.setRightText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The publish action opens ExperienceExchangeActivity only when a connection
                // exists; otherwise a toast is shown.
                if (NetStateUtil.hasNetWorkConnection(context)) {
                    openActivity(ExperienceExchangeActivity.class, null);
                } else {
                    showToast("当前无可以网络");
                }
            }
        });
        setPtr();
        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        // The footer is added here, before initData sets the adapter, which older platform
        // versions require for ListView footers.
        listview.addFooterView(footView);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        more = (TextView) footView.findViewById(R.id.more);
        progressBar = (ProgressBar) footView.findViewById(R.id.progress_bar);
        // Hidden until a load-more request or the end-of-list notice needs it.
        loading.setVisibility(View.GONE);

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) // 当不滚动时
                {
                    // 判断滚动到底部
                    if (absListView.getLastVisiblePosition()
                            == (absListView.getCount() - 1)) {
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
        // The adapter is given mlist itself, and getResult later passes the same list back through
        // setList.
        adapter = new JyjlAdapter(context, mlist);
        listview.setAdapter(adapter);
        // The blocking dialog appears only for the first load. Later pages use the footer, and
        // refreshes use the pull header.
        showProgress();
        getPresenter().getJyjlResult(page + "", "10", Const.deviceId, Const.userBean.telphone, "riverwayhis");
    }

    private void loadData() {
        // Requests the page held in page without setting clearList, so the rows are appended.
        loading.setVisibility(View.VISIBLE);
        getPresenter().getJyjlResult(page + "", "10", Const.deviceId, Const.userBean.telphone, "riverwayhis");
    }

    public void setPtr() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(defaultHeader);
        ptr.addPtrUIHandler(defaultHeader);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets the footer to its loading look and hides it, then reloads from page 1.
                progressBar.setVisibility(View.VISIBLE);
                more.setText("加载中...");
                loading.setVisibility(View.GONE);
                page = 1;
                clearList = true;
                getPresenter().getJyjlResult(page + "", "10", Const.deviceId, Const.userBean.telphone, "riverwayhis");
            }
        });
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        // Also ends the pull-to-refresh animation and hides the footer, whichever loading path
        // started the request.
        DialogUtil.hideDialog();
        ptr.refreshComplete();
        loading.setVisibility(View.GONE);
    }

    @Override
    public void getResult(JyjlListBean data) {
        dismissProgress();
        noMoreData = false;
        loading.setVisibility(View.GONE);
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // Status "-1" shows the exit dialog, and "0" shows the message with the retry view; any
        // other status is taken as success. In the first two cases mlist, page and clearList are
        // left unchanged.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
            tryAgain(data.message);
        } else {
            list = data.rows;
            if (clearList) {
                clearList = false;
                mlist.clear();
            }
            // Example: page 1 returns 10 rows, so page becomes 2; page 2 returns 4 rows, so the
            // end notice shows and page stays 2. If a page of exactly 10 rows was the last one,
            // the next request returns 0 rows and the third branch shows the toast and the end
            // notice.
            if (list.size() < 10 && list.size() > 0) {
                noMoreData = true;
                loading.setVisibility(View.VISIBLE);
                more.setText("没有更多内容了...");
                progressBar.setVisibility(View.GONE);
            } else if (list.size() == 0 && mlist.size() == 0) {
                noMoreData = true;
            } else if (list.size() == 0 && mlist.size() > 0) {
                noMoreData = true;
                showToast("没有更多数据了");
                loading.setVisibility(View.VISIBLE);
                more.setText("没有更多内容了...");
                progressBar.setVisibility(View.GONE);
            } else {
                noMoreData = false;
                page++;
            }
            for (int j = 0; j < list.size(); j++) {
                mlist.add(list.get(j));
            }

            adapter.setList(mlist);
            // With no rows at all, the error state shows a custom empty text and hides its retry
            // button.
            if (mlist.size() == 0) {
                multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
                multiview.setCustomErrorString("暂无数据");
                multiview.setCustomReTryVisible(View.GONE);
            }
        }
    }

    /**
     * Puts the view in its error state with message. Tapping retry shows the content again, opens
     * the progress dialog and reloads from page 1 with clearList set.
     */
    private void tryAgain(final String message) {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(message);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                page = 1;
                clearList = true;
                getPresenter().getJyjlResult(page + "", "10", Const.deviceId, Const.userBean.telphone, "riverwayhis");
            }
        });
    }

    @Override
    public void showError(String error) {
        // Reached by pull-to-refresh and load-more failures as well, so both indicators are
        // stopped before the notice and the retry view appear.
        ptr.refreshComplete();
        loading.setVisibility(View.GONE);
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
        tryAgain(error);
    }
}
