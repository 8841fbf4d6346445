/*
 * Shows a paged list of patrol records fetched through RiverwayHisPresent and extends it as the
 * user scrolls. Every load goes through request(), and the presenter answers with getResult or
 * showError; getResult closes the busy indicators, checks the status and hands the rows to
 * setData. page, isClearList and isHasData are shared by every path: the first load,
 * pull-to-refresh and the retry tap set page to 1 and raise isClearList, while scrolling to the
 * footer loads the current page only while isHasData holds.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.adapter.RiverwayHislistAdapter;
import com.cylario.xhy.works.i.IRiverwayHisView;
import com.cylario.xhy.works.presenter.RiverwayHisPresent;
import com.cylario.xhy.works.vo.DailyRecDetBean;
import com.cylario.xhy.works.vo.DaiylRecordReportBean;
import com.cylario.xhy.works.vo.RiverPhotoBean;
import com.cylario.xhy.works.vo.RiverwayHisBean;
import com.cylario.xhy.works.vo.RiverwayHisDetailBean;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 巡河记录列表：extra "ismy" 为 "my" 时只列出自己的巡河，为空时列出全部。分页加载；
 * 标题栏“搜索”打开巡河记录搜索（带同样的 "ismy"）。
 */
@RequiresPresenter(RiverwayHisPresent.class)
public class RiverwayHisListActivity extends BasePresentActivity<RiverwayHisPresent> implements IRiverwayHisView {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.listView)
    ListView listview;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    @BindView(R.id.multiview)
    MultiStateView multiview;

    /**
     * The short-page test in setData uses the same count of 20.
     */
    private static final String PAGE_SIZE = "20";
    private static final String TAG_LIST = "riverwayhis";

    private Context context;
    private String personType = "";
    /**
     * Next page to request; it starts at 1 and rises only when setData receives 20 or more rows.
     */
    private int page = 1;
    /**
     * One-shot flag consumed by the next setData, which then drops the old rows before adding the
     * new ones.
     */
    private boolean isClearList = false;
    private boolean isHasData = true;

    private View footView;
    private RelativeLayout rlLoading;
    private TextView tvMore;
    private ProgressBar progressBar;

    private List<RiverwayHisBean.RowsBean> riverWayLists = new ArrayList<>();
    private RiverwayHislistAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riverway_his_list);
        // initView and setPtr dereference the @BindView fields, so the views must be bound before
        // those calls.
        getUnbinder(this);
        context = this;
        personType = StringUtil.setNulltonullstr(getIntent().getStringExtra("ismy"));
        initView();
        setPtr();
        page = 1;
        isClearList = true;
        showProgress();
        request();
    }

    private void initView() {
        xheader.setTitle("my".equals(personType) ? "我的巡河" : "巡河记录");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setRightText("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RiverwayHisListSearchActivity.class);
                intent.putExtra("ismy", personType);
                startActivity(intent);
            }
        });

        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        // Added before setAdapter, since ListView on older API levels rejects footers added
        // afterwards.
        listview.addFooterView(footView);
        rlLoading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        tvMore = (TextView) footView.findViewById(R.id.more);
        progressBar = (ProgressBar) footView.findViewById(R.id.progress_bar);
        rlLoading.setVisibility(View.GONE);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the footer, so the last position is the footer itself: with 20
                // rows the count is 21 and the test passes once position 20 is visible.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1 && isHasData) {
                    rlLoading.setVisibility(View.VISIBLE);
                    request();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        adapter = new RiverwayHislistAdapter(context, riverWayLists);
        listview.setAdapter(adapter);
    }

    private void setPtr() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(defaultHeader);
        ptr.addPtrUIHandler(defaultHeader);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restores the footer's spinner and loading text, which setData replaces with the
                // end-of-data message.
                progressBar.setVisibility(View.VISIBLE);
                tvMore.setText("加载中...");
                rlLoading.setVisibility(View.GONE);
                page = 1;
                isClearList = true;
                // Old rows stay on screen until the response arrives and setData clears them.
                request();
            }
        });
    }

    private void request() {
        getPresenter().getRiverwayHis(page + "", PAGE_SIZE, "", personType, TAG_LIST);
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Also ends any pull-to-refresh and hides the footer, so one call closes whichever loader
        // started the request.
        ptr.refreshComplete();
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void getResult(RiverwayHisBean data) {
        // Runs before setData, so an end-of-data footer that setData shows is not hidden again.
        dismissProgress();
        // Reset on every reply, so an error reply leaves load-more enabled; setData lowers it
        // again for short or empty pages.
        isHasData = true;
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // Status -1 opens the exit dialog, 0 shows the message and the retry state, and anything
        // else counts as data, with null rows taken as an empty page.
        if ("-1".equals(data.status)) {
            DialogUtil.showExitDialog(context);
        } else if ("0".equals(data.status)) {
            DialogUtil.showNoticeDialog(context, "出错了", StringUtil.setNulltostr(data.message), null);
            tryAgain(StringUtil.setNulltostr(data.message));
        } else {
            setData(data.rows == null ? new ArrayList<RiverwayHisBean.RowsBean>() : data.rows);
        }
    }

    /**
     * 20 rows a page, as the search screen pages them.
     */
    private void setData(List<RiverwayHisBean.RowsBean> list) {
        if (isClearList) {
            isClearList = false;
            riverWayLists.clear();
        }
        // Example: a first page of 20 rows takes the last branch and page becomes 2; a second page
        // of 7 rows lands here, so isHasData goes false with 27 rows shown and page left at 2.
        if (list.size() < 20 && list.size() > 0) {
            isHasData = false;
            rlLoading.setVisibility(View.VISIBLE);
            tvMore.setText("没有更多内容了...");
            progressBar.setVisibility(View.GONE);
        } else if (list.size() == 0 && riverWayLists.size() == 0) {
            isHasData = false;
        } else if (list.size() == 0) {
            isHasData = false;
            showToast("没有更多数据了");
            rlLoading.setVisibility(View.VISIBLE);
            tvMore.setText("没有更多内容了...");
            progressBar.setVisibility(View.GONE);
        } else {
            isHasData = true;
            page++;
        }
        riverWayLists.addAll(list);
        adapter.setList(riverWayLists);
        // The empty state reuses the error view with its retry button hidden.
        if (riverWayLists.size() == 0) {
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("暂无数据");
            multiview.setCustomReTryVisible(View.GONE);
        }
    }

    /**
     * The retry tap restarts from page 1 and clears the list when the reply comes in.
     */
    private void tryAgain(String error) {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(error);
        multiview.setCustomReTryVisible(View.VISIBLE);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                page = 1;
                isClearList = true;
                request();
            }
        });
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        // Follows the same path as a status-0 reply: notice dialog, then the retry state.
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
        tryAgain(error);
    }

    @Override
    public void queryReportPhoto(RiverPhotoBean photoBean) {
    }

    @Override
    public void getRiverwayHisDetail(RiverwayHisDetailBean bean) {
    }

    @Override
    public void getDailyRecord(DailyRecDetBean bean) {
    }

    @Override
    public void updateBzInfo(DaiylRecordReportBean bean) {
    }
}
