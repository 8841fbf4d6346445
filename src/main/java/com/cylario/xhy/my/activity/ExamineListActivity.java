/*
 * Shows the user's past assessment records as a paged list. The presenter fetches a page by
 * number, the reply comes back through getResult or showError, and setData merges the rows and
 * decides whether another page exists. Paging state lives in page, isClearList and isHasData,
 * which the scroll listener, pull-to-refresh, retry and setData all read or change. The
 * multi-state view switches between the list and an error panel, and that panel also serves as the
 * empty-list message.
 */
package com.cylario.xhy.my.activity;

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
import com.cylario.xhy.my.adapter.ExaminelistAdapter;
import com.cylario.xhy.my.i.IExamineListView;
import com.cylario.xhy.my.presenter.ExamineListPresent;
import com.cylario.xhy.my.vo.PersionalAssessHisBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 考核记录: the current user's past assessment results in pages of 10, newest pages appended
 * below. Pull-to-refresh and retry start again from page 1.
 */
@RequiresPresenter(ExamineListPresent.class)
public class ExamineListActivity extends BasePresentActivity<ExamineListPresent> implements IExamineListView {
    /**
     * Passed as the request tag; ExamineListPresent cancels requests under this tag when it is
     * destroyed.
     */
    private static final String TAG = ExamineListActivity.class.getName();
    /**
     * Rows asked for per page; a shorter page is the last one.
     */
    private static final int PAGE_SIZE = 10;

    private Context context;
    private Unbinder unbinder;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.listView)
    ListView listview;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    /**
     * The footer's load-more row is visible only while a scroll-triggered request is pending;
     * dismissProgress hides it on every reply or error.
     */
    private RelativeLayout loading;
    /**
     * The 1-based page sent with the next request. It only advances after a full page.
     */
    private int page = 1;
    private ExaminelistAdapter adapter;
    private List<PersionalAssessHisBean.RowsEntity> mlist;
    /**
     * Set by refresh and retry; setData clears mlist once and resets the flag, so only the first
     * reply after a restart replaces the rows.
     */
    boolean isClearList = false;  //是否要清空集合
    /**
     * Gates the scroll listener; setData clears it after a short or empty page, which stops
     * further scroll loads until the next reply sets it again.
     */
    boolean isHasData = true;  //是否还有数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_list);
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("考核记录");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        // initView runs before initData calls setAdapter, which older Android releases require for
        // addFooterView.
        View footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        listview.addFooterView(footView);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        loading.setVisibility(View.GONE);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // getCount includes the footer, so this fires when scrolling settles with the
                // footer in view and more pages may follow.
                if (scrollState == SCROLL_STATE_IDLE
                        && listview.getLastVisiblePosition() == listview.getCount() - 1 && isHasData) {
                    loadData();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
    }

    private void initData() {
        // The refresh handler is installed before the first request, so a pull during the initial
        // load already resets paging.
        setPtr();
        mlist = new ArrayList<>();
        adapter = new ExaminelistAdapter(context, mlist);
        listview.setAdapter(adapter);
        // The first load uses the blocking dialog rather than the footer row; dismissProgress
        // closes either one.
        showProgress();
        getPresenter().getData(page + "", PAGE_SIZE + "", TAG);
    }

    public void setPtr() {
        // The default header is both the pull view and a UI handler, so it can update its own text
        // through the pull, release and refresh stages.
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(defaultHeader);
        ptr.addPtrUIHandler(defaultHeader);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loading.setVisibility(View.GONE);
                page = 1;
                isClearList = true;
                // Old rows stay on screen until the reply arrives, because setData only clears
                // mlist at that point.
                getPresenter().getData(page + "", PAGE_SIZE + "", TAG);
            }
        });
    }

    private void loadData() {
        // Requests the current value of page, which setData has already moved past the last full
        // page it received.
        loading.setVisibility(View.VISIBLE);
        getPresenter().getData(page + "", PAGE_SIZE + "", TAG);
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        // Called on every reply and error, so it ends the refresh animation and hides the footer
        // whichever request started them.
        DialogUtil.hideDialog();
        ptr.refreshComplete();
        loading.setVisibility(View.GONE);
    }

    @Override
    public void getResult(PersionalAssessHisBean data) {
        dismissProgress();
        // Reset before the status check, so an error reply leaves scrolling able to ask again;
        // setData decides on success.
        isHasData = true;
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // The status string picks the outcome: "-1" opens the exit dialog, "0" shows the message
        // with a retry panel, and any other value is treated as success.
        if ("-1".equals(data.status)) {
            DialogUtil.showExitDialog(context);
        } else if ("0".equals(data.status)) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
            tryAgain(data.message);
        } else {
            // A null row list is handled as an empty page, so setData never receives null.
            setData(data.rows == null ? new ArrayList<PersionalAssessHisBean.RowsEntity>() : data.rows);
        }
    }

    /**
     * Merges one page into mlist and decides whether another page may follow.
     */
    private void setData(List<PersionalAssessHisBean.RowsEntity> list) {
        if (isClearList) {
            isClearList = false;
            mlist.clear();
        }
        // With PAGE_SIZE 10: page 1 returns 10 rows, so page becomes 2; page 2 then returns 4
        // rows, so isHasData turns false, 14 rows are shown and page stays 2.
        if (list.size() < PAGE_SIZE && list.size() > 0) {
            isHasData = false;
        } else if (list.size() == 0 && mlist.size() == 0) {
            isHasData = false;
        } else if (list.size() == 0 && mlist.size() > 0) {
            isHasData = false;
            showToast(getResources().getString(R.string.no_moredata));
        } else {
            isHasData = true;
            page++;
        }
        // Rows are added after the checks so that mlist.size() above still counts only the rows
        // received before this page.
        mlist.addAll(list);
        adapter.setList(mlist);
        // Reached only when both the kept rows and this page are empty; the retry button is hidden
        // because there is nothing to reload.
        if (mlist.size() == 0) {
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("暂无考核记录");
            multiview.setCustomReTryVisible(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
        tryAgain(error);
    }

    /**
     * Shows the message in the error state; retry reloads page 1 and clears the old rows when the
     * reply arrives.
     */
    private void tryAgain(String error) {
        // Each call installs a new retry listener that replaces the previous one.
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(error);
        multiview.setCustomReTryVisible(View.VISIBLE);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                page = 1;
                // The retry reply then replaces any stale rows instead of being appended after
                // them.
                isClearList = true;
                getPresenter().getData(page + "", PAGE_SIZE + "", TAG);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields; a second unbind would throw, so onDestroy must remain its
        // only caller.
        unbinder.unbind();
        super.onDestroy();
    }
}
