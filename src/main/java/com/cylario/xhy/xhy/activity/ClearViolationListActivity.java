/*
 * Shows a paged list of clearance records that the presenter fetches ten at a time, with
 * pull-to-refresh starting again at page one and scrolling to the bottom requesting the next page.
 * Every reply comes back through getResult, which sends it by status to a logout dialog, a retry
 * screen or setData, and setData appends it to myList, which the adapter shows. Every reload path
 * sets page to 1 and isClearList to true before it asks for data, so the next setData empties
 * myList first. Deleting a row asks the user to confirm, sends the delete through the presenter,
 * and DelResult then reloads from page one.
 */
package com.cylario.xhy.xhy.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mylibrary.utils.SPUtil;
import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.activity.EventRecordListActivity;
import com.cylario.xhy.xhy.adapter.ClearEventRecordAdapter;
import com.cylario.xhy.xhy.i.IClearEventRecordView;
import com.cylario.xhy.xhy.presenter.ClearEventRecordPresent;
import com.cylario.xhy.xhy.vo.ClearRecordBean;
import com.cylario.xhy.xhy.vo.DelResult;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ClearEventRecordPresent.class)
public class ClearViolationListActivity extends BasePresentActivity<ClearEventRecordPresent> implements IClearEventRecordView {
    private static final String TAG = EventRecordListActivity.class.getName();

    private Unbinder unbinder;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;

    ClearEventRecordAdapter adapter;
    public Context context;
    /**
     * Next page to request; setData moves it on only after a full page of ten rows, so a short or
     * empty page gets asked for again from the same number.
     */
    private int page = 1;
    /**
     * Cleared when a short or empty page arrives; while false, reaching the bottom of the list
     * asks for nothing more.
     */
    boolean isHasData = true;
    /**
     * Tells the next setData to empty myList before appending; setData clears the flag, so each
     * reload empties the list only once.
     */
    boolean isClearList = false;
    boolean isRefreshPage = false;

    /*底部加载更多*/
    private View footView;
    private RelativeLayout loading;//footview布局
    private ProgressBar progressBar;
    private TextView more;

    /**
     * list holds only the latest page; myList collects every page since the last reload and is the
     * list the adapter shows.
     */
    private List<ClearRecordBean.ListBean> list;
    private List<ClearRecordBean.ListBean> myList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clearviolation_list);
        // Views must be bound before initView and initData, which use xheader, listview and
        // storeHousePtrFrame at once.
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("填报历史");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        setPtr();

        // The footer is added before initData calls setAdapter, and it stays in the list for good;
        // only its inner loading layout is shown or hidden.
        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        listview.addFooterView(footView);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        more = (TextView) footView.findViewById(R.id.more);
        progressBar = (ProgressBar) footView.findViewById(R.id.progress_bar);
        loading.setVisibility(View.GONE);

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // State 0 is the idle scroll state; getCount includes the footer, so with 10 rows
                // the count is 11 and loading starts once position 10, the footer, is visible.
                if (scrollState == 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (isHasData) loadData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void setPtr() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        storeHousePtrFrame.setHeaderView(header);
        storeHousePtrFrame.addPtrUIHandler(header);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Puts the footer back into its loading look and hides it, undoing any "no more"
                // text that setData showed earlier.
                progressBar.setVisibility(View.VISIBLE);
                more.setText("加载中...");
                loading.setVisibility(View.GONE);//正在加载数据恢复状态
                page = 1;
                isClearList = true;
                getPresenter().getEventRecordResult(page + "", "10", "cleareventrecord");
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadData() {
        //加载更多
        loading.setVisibility(View.VISIBLE);
        // Uses page as setData left it, so after one full page this asks for page 2.
        getPresenter().getEventRecordResult(page + "", "10", "cleareventrecord");

    }

    private void initData() {
        myList = new ArrayList<>();
        page = 1;
        isClearList = true;
        showProgress();

        getPresenter().getEventRecordResult(page + "", "10", "cleareventrecord");

        // The adapter keeps the same myList object that setData later fills, and then hands it
        // back through setList.
        adapter = new ClearEventRecordAdapter(context, myList, new ClearEventRecordAdapter.DelListener() {
            @Override
            public void del(String id) {
                DialogUtil.showSelectDialog(context, "提示", "确定删除本次填报记录？", new ITipDialogListener() {
                    @Override
                    public void confirm(View view) {

                        // Waits 200 ms after the user confirms, then shows the progress dialog and
                        // sends the delete for this row's id; DelResult handles the reply.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showProgress();
                                getPresenter().delEventRecordResult(id, "del");
                            }
                        }, 200);
                    }

                    @Override
                    public void cancle(View view) {

                    }
                });
            }
        });
        listview.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Also ends the pull-to-refresh animation, so every reply path that dismisses progress
        // also stops the header.
        storeHousePtrFrame.refreshComplete();
    }

    @Override
    public void getResult(ClearRecordBean data) {
        dismissProgress();
        loading.setVisibility(View.GONE);
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // "-1" shows the logout dialog, "0" shows the server message with a retry, and any other
        // status counts as success.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            tryAgain(data.message);
        } else {
            setData(data);
        }
    }

    private void tryAgain(String message) {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(message);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads from page one and empties the list, just as pull-to-refresh does.
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                page = 1;
                isClearList = true;
                getPresenter().getEventRecordResult(page + "", "10", "cleareventrecord");
            }
        });
    }

    private void setData(ClearRecordBean response) {
        if (isClearList) {
            isClearList = false;
            myList.clear();
        }
        list = response.list;
        // A page of 1 to 9 rows is the last one: the footer shows "no more" and page stays put.
        // With 10 rows the else branch moves page on; if the total was exactly 20, page 3 comes
        // back empty and the third branch shows the toast.
        if ((list.size() < 10) && (list.size() > 0)) {
            isHasData = false;
            loading.setVisibility(View.VISIBLE);
            more.setText("没有更多内容了...");
            progressBar.setVisibility(View.GONE);
        } else if ((list.size() == 0) && (myList.size() == 0)) {
            isHasData = false;
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomReTryVisible(View.INVISIBLE);
            multiview.setCustomErrorString("暂无填报信息");
        } else if ((list.size() == 0) && (myList.size() > 0)) {
            isHasData = false;
            showToast("没有更多数据了");
            loading.setVisibility(View.VISIBLE);
            more.setText("没有更多内容了...");
            progressBar.setVisibility(View.GONE);
        } else {
            isHasData = true;
            page++;
        }
        // Rows are appended after the branches, so a short last page is still shown.
        for (int i = 0; i < list.size(); i++) {
            myList.add(list.get(i));
        }
        adapter.setList(myList);
    }


    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
        storeHousePtrFrame.refreshComplete();
        loading.setVisibility(View.GONE);
        // Shows the error both as a dialog and as the retry state in the multi-state view.
        tryAgain(error);
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // When the "toRefreshEvent1" preference is true, reloads page one and then sets it back to
        // false, so each time it is set it causes only one reload.
        boolean refreshevent = (boolean) SPUtil.get(context.getApplicationContext(), "toRefreshEvent1", false);
        if (!isRefreshPage && refreshevent) {
            page = 1;
            isClearList = true;
            showProgress();
            getPresenter().getEventRecordResult(page + "", "10", "cleareventrecord");

            SPUtil.putAndApply(context, "toRefreshEvent1", false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void DelResult(DelResult response) {
        loading.setVisibility(View.GONE);
        multiview.setState(MultiStateView.ContentState.CONTENT);
        if (response.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else {
            showToast(response.message);
            // Reloads from page one after any status other than "-1"; the reply then goes through
            // getResult, which closes the progress dialog opened before the delete.
            page = 1;
            isClearList = true;
            getPresenter().getEventRecordResult(page + "", "10", "cleareventrecord");
        }
    }
}
