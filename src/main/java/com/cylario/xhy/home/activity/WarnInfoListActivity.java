/*
 * Shows a paged list of warning records with pull-to-refresh and load-more on scroll. Every
 * request goes through the presenter's getWarnListResult with a page number and a page size of
 * "10", and each answer comes back to getResult or showError. The page, isClearList and isHasData
 * fields carry state between requests: refresh and retry reset page to 1 and set isClearList, and
 * setData consumes that flag and advances page. It advances page only when a full page arrives.
 * The footer view and the MultiStateView switch between loading, "no more", empty and error
 * displays depending on the status and row counts.
 */
package com.cylario.xhy.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.home.adapter.WarnlistAdapter;
import com.cylario.xhy.home.i.IWarnListView;
import com.cylario.xhy.home.presenter.WarnListPresent;
import com.cylario.xhy.home.vo.WarnListBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

//预警信息页面
@RequiresPresenter(WarnListPresent.class)
public class WarnInfoListActivity extends BasePresentActivity<WarnListPresent> implements IWarnListView {
  
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    private Context context;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    private View footView;
    private RelativeLayout loading;
    private TextView more;
    private ProgressBar progressBar;
    private WarnlistAdapter adapter;
    /**
     * Backing list handed to the adapter. setData clears it and appends to it, and its size
     * decides whether an error replaces the content or only shows as a dialog.
     */
    private List<WarnListBean.RowsEntity> mlist = new ArrayList<>();
    /**
     * Holds the number of the next page to request. setData raises it only after a full page of 10
     * rows, and refresh and retry reset it to 1.
     */
    private int page = 1;  //访问第几页数据接口相关字段赋值为数字
    private Unbinder unbinder;
    /**
     * Set by refresh and by the tryAgain retry, then reset by setData on the next result, so only
     * that one result replaces the list instead of appending to it.
     */
    boolean isClearList = false; //是否清空原始列表
    /**
     * Cleared when a short or empty page arrives, which stops the scroll listener from asking for
     * more until a full page arrives again.
     */
    boolean isHasData = true;  //是否还有数据
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warn_list);
        unbinder = ButterKnife.bind(this);
        initView();
        setPtr();
    }
    
    /**
     *初始化布局
     */
    private void initView() {
        context = this;
        xheader.setTitle("预警信息");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        // The footer is added before the adapter is set below, because older Android versions
        // accept footer views only before setAdapter.
        footView = LayoutInflater.from(this).inflate(R.layout.footview_loadmore, null);
        listView.addFooterView(footView);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        more = (TextView) footView.findViewById(R.id.more);
        progressBar = (ProgressBar) footView.findViewById(R.id.progress_bar);
        // The footer stays hidden until a load-more starts or setData shows the end-of-list text.
        loading.setVisibility(View.GONE);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    //当最下一条的坐标值等于整个控件高度时，即滑到底部
                    if (listView.getLastVisiblePosition() == (listView.getCount() - 1) && isHasData) {
                        loadData();
                    }
                }
            }
            
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
        adapter = new WarnlistAdapter(context, mlist);
        listView.setAdapter(adapter);
        //参数：页数、每页条数
        showProgress();
        // The first request uses page "1". The progress dialog opened here is closed by
        // dismissProgress, which both getResult and showError call.
        getPresenter().getWarnListResult(page + "", "10", "warnlist");//预警信息列表
        
    }
    
    
    /**
     * 设置下拉刷新属性
     */
    public void setPtr() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(header);
        ptr.addPtrUIHandler(header);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Puts the footer back into its loading look and hides it, so an earlier "no more"
                // text does not linger after a refresh.
                progressBar.setVisibility(View.VISIBLE);
                more.setText("加载中...");
                loading.setVisibility(View.GONE);
                page = 1;
                isClearList = true;
                //开始读取数据
                getPresenter().getWarnListResult(page + "", "10", "warnlist");
                
            }
        });
    }
    /**
     * 加载更多数据
     */
    private void loadData() {
        loading.setVisibility(View.VISIBLE);
        // page already points at the next page because setData advanced it after the last full
        // page. isClearList stays false, so these rows are appended.
        getPresenter().getWarnListResult(page + "", "10", "warnlist");//预警信息列表
        
    }
    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }
    @Override
    public void dismissProgress() {
        // Ends the pull-to-refresh spinner here so the initial load, load-more and refresh all
        // finish through one call.
        ptr.refreshComplete();
        DialogUtil.hideDialog();
    }
    
    @Override
    public void getResult(WarnListBean data) {
        dismissProgress();
        loading.setVisibility(View.GONE);
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // Status "-1" triggers the exit dialog and "0" is treated as an error with a retry. Any
        // other status is handled as success.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
            tryAgain(data.message);
        } else {
            setHeaderRight(data.totalRows);
            setData(data.rows);
        }
        // Runs after every branch except status "0", which keeps tryAgain's message and retry; an
        // empty result with nothing shown falls back to the empty state.
        if (mlist.size() == 0 && !data.status.equals("0")) {
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("暂无数据");
            multiview.setCustomReTryVisible(View.GONE);
        }
    }
    @Override
    public void showError(String error) {
        ptr.refreshComplete();
        loading.setVisibility(View.GONE);
        dismissProgress();
        // With rows already on screen, the list is kept and the error only appears in a dialog.
        // Otherwise the error replaces the content, and tapping retry requests page "1" again.
        if (mlist.size() == 0) {
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString(error);
            multiview.setCustomReTryVisible(View.VISIBLE);
            multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiview.setState(MultiStateView.ContentState.CONTENT);
                    showProgress();
                    getPresenter().getWarnListResult("1", "10", "warnlist");//预警信息列表
                }
            });
            
        } else {
            DialogUtil.showNoticeDialog(context, "", error, null);
        }
    }
    
    /**
     * Shows the server message in the error state. Its retry resets page and isClearList so the
     * new answer replaces whatever was listed.
     */
    private void tryAgain(String message) {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(message);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                page = 1;
                isClearList = true;
                getPresenter().getWarnListResult(page + "", "10", "Wdgz");
            }
        });
    }
    
    /**
     * 设置头部 如总数、消息（条数）
     *
     */
    private void setHeaderRight(String count) {
        // A null or empty total leaves the header's right-hand text as it was.
        if (!TextUtils.isEmpty(count)) {
            xheader.setRightText("共" + count + "条", null);
        }
    }
    
    private void setData(List<WarnListBean.RowsEntity> mlist_new) {
        // Clearing happens before the size checks, so after a refresh mlist.size() below counts
        // only what this result adds.
        if (isClearList) {
            isClearList = false;
            mlist.clear();
        }
        // Page 1 returning 7 rows sets "no more" without advancing page. 10 rows sets isHasData
        // and moves page to 2. If page 2 then returns 0 rows while 10 are shown, the third branch
        // shows the toast.
        if (mlist_new.size() < 10 && mlist_new.size() > 0) {
            isHasData = false;
            loading.setVisibility(View.VISIBLE);
            more.setText("没有更多内容了...");
            progressBar.setVisibility(View.GONE);
        } else if (mlist_new.size() == 0 && mlist.size() == 0) {
            isHasData = false;
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("当前暂无预警信息");
            multiview.setCustomErrorImg(R.drawable.no_warn_img);
            multiview.setCustomReTryVisible(View.INVISIBLE);
        } else if (mlist_new.size() == 0 && mlist.size() > 0) {
            isHasData = false;
            showToast("没有更多数据了");
            loading.setVisibility(View.VISIBLE);
            more.setText("没有更多内容了...");
            progressBar.setVisibility(View.GONE);
        } else {
            isHasData = true;
            page = page + 1;
        }
        // Rows are appended in every branch, then the same list object is passed back to the
        // adapter.
        for (int i = 0; i < mlist_new.size(); i++) {
            mlist.add(mlist_new.get(i));
        }
        adapter.setList(mlist);
    }
    @Override
    public void onResume() {
        super.onResume();
        
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreate.
        unbinder.unbind();
    }
}
