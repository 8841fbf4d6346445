/*
 * Shows a searchable, paged list of river patrol history records, with pull-down refresh and
 * loading on scroll to the bottom. Every request goes through the presenter's getRiverwayHis with
 * the current page, a page size of 20, the search box text, personType and a fixed tag, and the
 * answer comes back to getResult. The search button, the pull-down and the error retry all reset
 * page to 1 and set isClearList, so setData empties riverWayLists before appending. Scroll loading
 * keeps both and appends. setData also advances page and uses isHasData to decide whether another
 * page may be requested.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DialogUtil;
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
 * 河道巡查历史搜索列表
 */
@RequiresPresenter(RiverwayHisPresent.class)
public class RiverwayHisListSearchActivity extends BasePresentActivity<RiverwayHisPresent> implements IRiverwayHisView {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.listView)
    ListView listview;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fra)
    FrameLayout fra;
    @BindView(R.id.multiview)
    MultiStateView multiview;

    /**
     * Next page to request. It starts at 1, is reset to 1 by each fresh query, and goes up only
     * after a full page of 20 rows arrives.
     */
    private int page = 1;//页数

    private Context context;

    /**
     * Backing list shared with the adapter; setData appends to it and hands it back through
     * setList.
     */
    private List<RiverwayHisBean.RowsBean> riverWayLists;
    private RiverwayHislistAdapter adapter;
    /**
     * Filter sent with every request; it stays empty unless the launching intent carries the
     * "ismy" extra.
     */
    private String personType = "";
    /**
     * Set by each fresh query and consumed by the next setData, which clears the old rows once
     * before adding the new page.
     */
    boolean isClearList = false;//解决查询时判空
    /**
     * Gates scroll loading; setData sets it false when a page comes back short or empty.
     */
    boolean isHasData = true;//是否还有数据
    /**
     * Footer row holding the spinner and loading or end text. rlLoading is its container and is
     * shown or hidden by loading, by dismissal and by the end-of-list states.
     */
    private View footView;
    private RelativeLayout rlLoading;
    private TextView tvMore;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No request is sent from onCreate, so the list stays empty until the search button or a
        // pull-down starts the first query. Views must be bound by getUnbinder before initView and
        // setPtr touch them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riverway_his_serarch);
        getUnbinder(this);
        initView();
        setPtr();

        initData();
    }

    private void initView() {
        context = this;
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setRightText("搜索", new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Hides the footer, shows the blocking progress dialog, then starts again from
                // page 1 with the typed keyword.
                rlLoading.setVisibility(View.GONE);
                page = 1;
                isClearList = true;
                showProgress();
                getPresenter().getRiverwayHis(page + "", "20", etSearch.getText().toString(), personType, "riverwayhis");
            }
        });

        //加载数据
        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        // The footer is added here, before initData sets the adapter, which older Android versions
        // require for addFooterView.
        listview.addFooterView(footView);
        rlLoading = (RelativeLayout)footView.findViewById(R.id.loadmore_lay);
        tvMore = (TextView)footView.findViewById(R.id.more);
        progressBar = (ProgressBar)footView.findViewById(R.id.progress_bar);
        rlLoading.setVisibility(View.GONE);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {//滚到底部加载更多
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // getCount includes the footer, so this fires when the footer row is on screen
                    // after scrolling stops; isHasData stops further requests once the end is
                    // reached.
                    if (view.getLastVisiblePosition() == (view.getCount() - 1) && isHasData) {
                        loadData();
                    }
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /***
     * 设置下拉
     */
    private void setPtr() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(defaultHeader);
        ptr.addPtrUIHandler(defaultHeader);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restores the footer spinner and loading text, which setData replaces with the
                // end message when the list runs out.
                progressBar.setVisibility(View.VISIBLE);
                tvMore.setText("加载中...");
                rlLoading.setVisibility(View.GONE);
                page = 1;
                isClearList = true;
                getPresenter().getRiverwayHis(page + "", "20", etSearch.getText().toString(), personType, "riverwayhis");
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadData() {
        // Uses the page already advanced by setData, for example 2 after a first full page of 20.
        rlLoading.setVisibility(View.VISIBLE);
        getPresenter().getRiverwayHis(page + "", "20", etSearch.getText().toString(), personType, "riverwayhis");
    }


    private void initData() {
        if (getIntent().hasExtra("ismy")) {
            personType = getIntent().getStringExtra("ismy");
        }


        riverWayLists = new ArrayList<>();
        adapter = new RiverwayHislistAdapter(context, riverWayLists);
        listview.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        // Runs on every result or error: closes the dialog, ends any pull-down refresh and hides
        // the footer. setData may show the footer again with the end message.
        DialogUtil.hideDialog();
        ptr.refreshComplete();
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void getResult(RiverwayHisBean data) {
        dismissProgress();
        // The content state and isHasData are reset first, so an earlier error or empty view does
        // not stay once a new answer arrives.
        isHasData = true;
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // Status "-1" opens the exit dialog, and "0" shows the server message plus the retry view.
        // Any other status is treated as rows to display.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
            tryAgain(data.message);
        } else {
            setData(data.rows);
        }
    }

    private void tryAgain(String error) {
        // Puts the view into its error state with the given text; tapping retry restarts from page
        // 1 with the list cleared.
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(error);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                page = 1;
                isClearList = true;
                // Retry sends the keyword currently in the search box.
                getPresenter().getRiverwayHis(page + "", "20", etSearch.getText().toString(), personType, "riverwayhis");
            }
        });
    }

    private void setData(List<RiverwayHisBean.RowsBean> list) {
        if (isClearList) {//解决查询时判空
            isClearList = false;
            riverWayLists.clear();
        }

        // A page of 20 advances page, while 1 to 19 rows marks the last page. Example: the first
        // query returns 20 rows and page becomes 2. Scrolling then requests page 2, which returns
        // 7 rows, so isHasData turns false, 27 rows are shown and the footer shows the end text.
        if (list.size() < 20 && list.size() > 0) {
            isHasData = false;
            rlLoading.setVisibility(View.VISIBLE);
            tvMore.setText("没有更多内容了...");
            progressBar.setVisibility(View.GONE);
        } else if (list.size() == 0 && riverWayLists.size() == 0) {
            //同时为0，没数据
            isHasData = false;
        } else if (list.size() == 0) {
            // An empty page after earlier rows gets a toast and the end footer.
            isHasData = false;
            showToast("没有更多数据了");
            rlLoading.setVisibility(View.VISIBLE);
            tvMore.setText("没有更多内容了...");
            progressBar.setVisibility(View.GONE);
        } else {
            isHasData = true;
            page++;
        }
        for (int i = 0; i < list.size(); i++) {
            riverWayLists.add(list.get(i));
        }
        adapter.setList(riverWayLists);
        // With no rows at all, the list is replaced by the empty state and no retry button is
        // offered.
        if (riverWayLists.size() == 0) {
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("暂无数据");
            multiview.setCustomReTryVisible(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        // Errors from the presenter take the same path as status "0": a dialog plus the retry
        // view.
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
        tryAgain(error);
    }

    /**
     * The detail, daily record, report and photo callbacks belong to the shared view interface and
     * do nothing on this screen.
     */
    @Override
    public void getRiverwayHisDetail(RiverwayHisDetailBean data) {

    }

    @Override
    public void getDailyRecord(DailyRecDetBean data) {

    }

    @Override
    public void updateBzInfo(DaiylRecordReportBean data) {

    }

    @Override
    public void queryReportPhoto(RiverPhotoBean data) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
