/*
 * Shows a paged list of HomeHzxxBean rows that loads more on scroll and refreshes on pull,
 * requesting ten rows at a time from HzpmPresent. The same getHzxx request is sent from four
 * places: the first load in initData, a pull-down refresh, reaching the footer while the list is
 * idle, and the retry tap set up by tryAgain. Answers come back through getResult or showError,
 * and both call dismissProgress to clear every loading indicator. The fields page, isClearList and
 * isHasData are shared by these paths. Refresh and retry reset page to 1 and set isClearList so
 * setData drops old rows, and setData advances page and decides whether more loads are allowed.
 */
package com.cylario.xhy.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.home.adapter.HomeHzpmAdapter;
import com.cylario.xhy.home.i.IHzpmView;
import com.cylario.xhy.home.presenter.HzpmPresent;
import com.cylario.xhy.home.vo.HomeHzxxBean;
import com.cylario.xhy.util.DialogUtil;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(HzpmPresent.class)
public class HzpmListActivity extends BasePresentActivity<HzpmPresent> implements IHzpmView {

    private Unbinder unbinder;
    private Context context;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.listView)
    ListView listview;
    private View footView;
    private RelativeLayout rlLoading;
    /**
     * Backing list handed to the adapter; rows build up across pages until a refresh or retry
     * clears it.
     */
    private List<HomeHzxxBean.RowsBean> myList;
    private HomeHzpmAdapter adapter;
    /**
     * Next page to request, 1-based and sent as a string; setData advances it only after a full
     * page of ten.
     */
    private int page = 1;
    /**
     * Set by refresh and retry, then read and reset by the next setData, so the list is cleared
     * only when a successful answer arrives.
     */
    private boolean isClearList = false;
    /**
     * Gates scroll-triggered loads; setData clears it once a short or empty page shows the end was
     * reached.
     */
    private boolean isHasData = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hzpmlist);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        context = this;
        tvTitle.setText("河长排名");

        // The footer holds the load-more spinner; it starts hidden and only loadData shows it.
        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        listview.addFooterView(footView);
        rlLoading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        rlLoading.setVisibility(View.GONE);
    }

    private void initData(){
        setPtr();
        myList=new ArrayList<>();
        adapter=new HomeHzpmAdapter(context,myList);
        listview.setAdapter(adapter);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the footer, so this matches when the footer row is the last
                // visible one, that is, the user has scrolled to the bottom.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    if (isHasData) {
                        loadData();
                    }
                }

            }
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        showProgress();
        getPresenter().getHzxx(""+page,"10","hzxx");
    }

    private void setPtr() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(defaultHeader);
        ptr.addPtrUIHandler(defaultHeader);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(
                    PtrFrameLayout frame) {
                rlLoading.setVisibility(View.GONE);
                page = 1;
                isClearList=true;
                getPresenter().getHzxx(""+page,"10","hzxx");
            }
        });
    }

    private void loadData() {
        rlLoading.setVisibility(View.VISIBLE);
        getPresenter().getHzxx(""+page,"10","hzxx");
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        ptr.refreshComplete();
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void getResult(HomeHzxxBean data) {
        dismissProgress();
        // Reset before the status check; on the "-1" and "0" statuses it stays true.
        isHasData = true;
        multiview.setState(MultiStateView.ContentState.CONTENT);
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message,null);
            tryAgain(data.message);
        } else {
            setData(data.rows);
        }
        adapter.setList(myList);
        // This runs after the status branches. With an empty list and no error status, this text
        // and the hidden retry are shown.
        if(myList.size()==0 && !data.status.equals("0")){
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("暂无数据");
            multiview.setCustomReTryVisible(View.GONE);
        }
    }
    private void setData(List<HomeHzxxBean.RowsBean> pageList){
        if (isClearList) {
            isClearList = false;
            myList.clear();
        }

        // Example: a 10-row page moves page from 1 to 2 and keeps loading on; a 7-row page turns
        // loading off and leaves page as it is. An empty page also turns loading off, and shows a
        // toast only when earlier rows exist.
        if(pageList.size()<10&&pageList.size()>0){
            isHasData = false;
        }else if(pageList.size()==0&&myList.size()==0){
            isHasData = false;
        }else if(pageList.size()==0&&myList.size()>0){
            isHasData = false;
            showToast("没有更多数据了");
        }else {
            isHasData = true;
            page++;
        }

        // Rows are appended after the clear above, so a refresh replaces the list with page 1.
        for (int i = 0; i < pageList.size(); i++) {
            myList.add(pageList.get(i));
        }
    }
    @Override
    public void showError(String error) {
        dismissProgress();

        DialogUtil.showNoticeDialog(context, "出错了", error, null);
        tryAgain(error);
    }

    /**
     * Switches the multi-state view to its error state with the message and a retry button; a tap
     * restarts from page 1 with the progress dialog showing, and the list is cleared once a
     * successful answer arrives.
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
                isClearList=true;
                getPresenter().getHzxx(""+page,"10","hzxx");
            }
        });

    }

    @OnClick(R.id.tv_back)
    public void onClick(){
        finish();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }


}
