/*
 * Lets the user pick one river for an event report and returns its name, rvcd and hdbm codes to
 * the caller with result code 4 when the header's 完成 button is tapped. Rivers come from
 * SearchMyriverPresent in pages of 15 that match the search key. Each reply reaches getResult or
 * showError, and setData appends the rows to one shared list shown by the adapter. Requests start
 * from onCreate, the Enter key, scrolling to the bottom, or retry. The fields page, isClearList
 * and isHasData coordinate paging: a new search sets page 1 and isClearList so the next reply
 * replaces the list, and only a full page advances page.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.rivers.i.ISearchMyriverListView;
import com.cylario.xhy.rivers.presenter.SearchMyriverPresent;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.adapter.RiverReportSelectAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 河道选择（上报事件涉及河道）
 */
@RequiresPresenter(SearchMyriverPresent.class)
public class RiverReportSelectListActivity extends BasePresentActivity<SearchMyriverPresent> implements ISearchMyriverListView {

    private static final String TAG = RiverReportSelectListActivity.class.getName();

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lay_tosearch)
    LinearLayout layTosearch;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout ptr;
    private Unbinder unbinder;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    public Context context;
    /**
     * Accumulates the rows of every page loaded since the last reset; the adapter is handed this
     * same list, and setData clears it only when isClearList is set.
     */
    private List<RiverBean.RowsBean> mlist;
    /**
     * Filled by the adapter's check callback from the first entry of each list. They start empty,
     * so tapping 完成 before any check returns empty strings, and an empty list in a later callback
     * leaves the previous value in place.
     */
    private String rivername = "";
    private String riverid = "";
    private String hdbmid = "";
    RiverReportSelectAdapter adapter;
    private View footView;
    private RelativeLayout loading;
    private TextView more;
    private ProgressBar progressBar;
    private String searchkey = "";
    /**
     * Page number sent with the next request; search and retry reset it to 1, and setData advances
     * it only after a full page of 15.
     */
    private int page = 1;
    /**
     * Set before a request whose reply should replace the list instead of appending to it; setData
     * consumes it and clears it.
     */
    boolean isClearList = false;
    /**
     * Gates scroll-triggered loading; setData turns it off once a short or empty page shows the
     * end has been reached.
     */
    boolean isHasData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);
        context = this;
        unbinder = ButterKnife.bind(this);
        xheader.setTitle("请选择");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, RiverwayReportActivity.class);
                i.putExtra("name", rivername);
                i.putExtra("rvcd", riverid);
                i.putExtra("hdbm", hdbmid);
                i.putExtra("tag", android.R.attr.tag);
                setResult(4, i);
                finish();
            }
        });
        // initView creates the footer views that setData updates, so it runs before initData
        // issues the first request.
        initView();
        initAction();
        initData();
    }

    private void initAction() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ENTER key-down starts a search, so the matching key-up sends no second
                // request; returning false still lets the EditText handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchkey = etSearch.getText().toString();
                    // A new search restarts at page 1 and marks the list for clearing, so results
                    // for the previous key are replaced rather than appended.
                    page = 1;
                    isClearList = true;
                    showProgress();
                    getPresenter().searchMyriverResult(searchkey, page + "", "15", "policy");
                    Const.closeSoftInput(RiverReportSelectListActivity.this);
                }
                return false;
            }
        });
    }

    private void initData() {
        mlist = new ArrayList<>();
        adapter = new RiverReportSelectAdapter(context, mlist, new RiverReportSelectAdapter.checkListener() {
            @Override
            public void getdata(List<String> name, List<String> hdbms, List<String> rvcds) {
                if (name.size() > 0)
                    rivername = name.get(0);
                if (hdbms.size() > 0)
                    hdbmid = hdbms.get(0);
                if (rvcds.size() > 0)
                    riverid = rvcds.get(0);
            }
        });
        listview.setAdapter(adapter);
        showProgress();
        // The first request uses the empty search key and page 1; the page size of 15 matches the
        // threshold checked in setData.
        getPresenter().searchMyriverResult(searchkey, page + "", "15", "policy");
    }

    private void initView() {
        layTosearch.setVisibility(View.VISIBLE);
        setPtr();
        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        listview.addFooterView(footView);//数据加载显示
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        more = (TextView) footView.findViewById(R.id.more);//加载更多多少条数据
        progressBar = (ProgressBar) footView.findViewById(R.id.progress_bar);//加载中
        loading.setVisibility(View.GONE);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the footer row, so this test passes only when the footer
                // itself is visible, meaning the user has scrolled to the very end.
                if (scrollState == SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部
                    if (view.getLastVisiblePosition() == view.getCount() - 1 && isHasData) {
                        // 加载更多功能的代码
                        loadData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * No isClearList here, so setData appends the rows; page already points past the last loaded
     * page because setData advanced it.
     */
    private void loadData() {
        loading.setVisibility(View.VISIBLE);
        getPresenter().searchMyriverResult(searchkey, page + "", "15", "policy");
    }

    public void setPtr() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(defaultHeader);
        ptr.addPtrUIHandler(defaultHeader);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh only ends the header animation; it neither resets page nor
                // requests data.
                ptr.refreshComplete();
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
        ptr.refreshComplete();
    }

    @Override
    public void getResult(RiverBean data) {
        dismissProgress();
        // isHasData is set back to true before the status check, so even an error reply re-enables
        // loading on scroll.
        isHasData = true;
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // Status "-1" opens the exit dialog, "0" shows the message and switches to the retry
        // state, and any other status is treated as success carrying rows.
        if (data.status.equals("-1") ) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message,null);
            tryAgain(data.message);
        } else {
            setData(data.rows);
        }
    }

    private void tryAgain(String error) {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(error);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //加载失败的点击事件
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                // Retry reloads from page 1 and replaces the list, the same way a new search does.
                page = 1;
                isClearList = true;
                getPresenter().searchMyriverResult(searchkey, page + "", "15", "policy");
            }
        });
    }

    private void setData(ArrayList<RiverBean.RowsBean> list) {
        if (isClearList) {
            isClearList = false;
            mlist.clear();
        }

        // A result of 1 to 14 rows marks the last page. For example, 7 rows after a full first
        // page stop further loading and show the end text in the footer, while page stays at 2.
        if (list.size() < 15 && list.size() > 0) {//最后多余一页数据
            isHasData = false;
            loading.setVisibility(View.VISIBLE);
            more.setText("没有更多内容了...");
            progressBar.setVisibility(View.GONE);
        } else if (list.size() == 0 && mlist.size() == 0) { //第一次加载后台返回空数据
            isHasData = false;
        } else if (list.size() == 0 && mlist.size() > 0) { //加载更多没有数据
            isHasData = false;
            showToast("没有更多数据了");
            loading.setVisibility(View.VISIBLE);
            more.setText("没有更多内容了...");
            progressBar.setVisibility(View.GONE);
        } else {
            isHasData = true;
            page++;
        }
        for (int i = 0; i < list.size(); i++) {
            mlist.add(list.get(i));
        }
        adapter.setList(mlist);
        // Checked after appending, so the no-data state appears only when nothing at all has been
        // loaded; its retry button is hidden.
        if (mlist.size() == 0) {
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("暂无数据");
            multiview.setCustomReTryVisible(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        // Unlike a status "0" reply, a failed request here only shows the dialog and does not
        // switch the view to the retry state.
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error,null);
        ptr.refreshComplete();
    }
}
