/*
 * Shows a paged list of event records in a pull-to-refresh ListView and lets the user delete an
 * event after a confirm dialog. Every load goes through request() with the current page. The
 * presenter answers into getResult, which hands the rows to setData, or into showError. The first
 * load, pull-to-refresh, scroll-to-bottom, retry, delete and resume paths all share page,
 * isClearList and isHasData. A fresh load sets page to 1 and isClearList to true before it
 * requests; setData then clears the old rows once and moves page on only after a full page.
 * deletingId ties a delete request to its answer in deleteData or showError.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.mylibrary.utils.SPUtil;
import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.my.vo.ChangePhoneNumResult;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.adapter.EventRecordAdapter;
import com.cylario.xhy.works.i.IEventRecordView;
import com.cylario.xhy.works.presenter.EventRecordPresent;
import com.cylario.xhy.works.vo.EventRecordBean;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 事件记录：extra "ismy" 为 "my" 时只列出自己上报的事件，为空时列出全部可见事件。分页加载，
 * 自己上报且未处理的事件可以删除。
 */
@RequiresPresenter(EventRecordPresent.class)
public class EventRecordListActivity extends BasePresentActivity<EventRecordPresent> implements IEventRecordView {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Sent as the rows per page; setData treats any page shorter than 10 as the last one, so the
     * two numbers must stay equal.
     */
    private static final String PAGE_SIZE = "10";
    private static final String TAG_LIST = "eventrecord";

    private Context context;
    /**
     * The raw "ismy" extra, with null read as empty; it picks the title and is passed on with
     * every list request.
     */
    private String ismy = "";
    private String userid = "";
    /**
     * Next page to request; advanced only after a full page.
     */
    private int page = 1;
    /**
     * Set by every request that starts a fresh list; setData clears the rows once and resets it.
     */
    private boolean isClearList = false;
    /**
     * Gates the scroll-to-bottom load; false once a page comes back short or empty.
     */
    private boolean isHasData = true;
    /**
     * Id of the event whose delete is waiting for the server's answer.
     */
    private String deletingId = "";

    /**
     * The load-more footer row: loading is its container, more its text and progressBar its
     * spinner, switched between the loading look and the end-of-list look.
     */
    private View footView;
    private RelativeLayout loading;
    private TextView more;
    private ProgressBar progressBar;

    /**
     * Backing list of the adapter; rows pile up page after page until a fresh load clears them.
     */
    private List<EventRecordBean.RowsBean> myList = new ArrayList<>();
    private EventRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_record_list);
        getUnbinder(this);
        // context and ismy are set before initView, because the title and the footer inflation use
        // them.
        context = this;
        ismy = StringUtil.setNulltonullstr(getIntent().getStringExtra("ismy"));
        // Read from shared preferences, with "" when no user id is stored.
        userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("my".equals(ismy) ? "我的上报" : "事件记录");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        setPtr();

        // The footer is added here, before initData sets the adapter, and stays hidden until a
        // load-more starts or the end of the list is reached.
        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        listview.addFooterView(footView);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        more = (TextView) footView.findViewById(R.id.more);
        progressBar = (ProgressBar) footView.findViewById(R.id.progress_bar);
        loading.setVisibility(View.GONE);
        // getCount() includes the footer. With 10 rows plus the footer, getCount() is 11, so a
        // last visible position of 10 means the footer is on screen.
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page when scrolling stops with the footer row in view.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1 && isHasData) {
                    loadData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void setPtr() {
        // The classic header is both the header view and a UI handler, so it follows the pull
        // progress.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        storeHousePtrFrame.setHeaderView(header);
        storeHousePtrFrame.addPtrUIHandler(header);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restores the loading look, because an earlier end of list may have left the
                // no-more text in the footer.
                progressBar.setVisibility(View.VISIBLE);
                more.setText("加载中...");
                loading.setVisibility(View.GONE);
                page = 1;
                isClearList = true;
                request();
            }
        });
    }

    private void initData() {
        // The adapter's delete callback opens a confirm dialog. Only on confirm is the id stored,
        // so that deleteData can remove the row and showError can tell a failed delete from a
        // failed load.
        adapter = new EventRecordAdapter(context, myList, new EventRecordAdapter.delListener() {
            @Override
            public void delete(final String id) {
                DialogUtil.TaskDialog(context, "", "确定要删除该事件吗？", "删除", "取消", new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        showProgress();
                        deletingId = id;
                        getPresenter().deleteEve(id, "delete");
                    }

                    @Override
                    public void cancle(View v) {
                    }
                });
            }
        });
        listview.setAdapter(adapter);
        // First load: page 1 with the list to be cleared, under the progress dialog.
        page = 1;
        isClearList = true;
        showProgress();
        request();
    }

    private void loadData() {
        // Requests the current page, which setData has already moved past the last full page.
        loading.setVisibility(View.VISIBLE);
        request();
    }

    private void request() {
        // The single place lists are requested; page goes as a 1-based string and the phone number
        // comes from Const.userBean.
        getPresenter().getEventRecordResult(userid, page + "", PAGE_SIZE, Const.deviceId,
                StringUtil.setNulltonullstr(Const.userBean.telphone), "", "", ismy, TAG_LIST);
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Also ends pull-to-refresh, so the header collapses however the request was started.
        storeHousePtrFrame.refreshComplete();
    }

    @Override
    public void getResult(EventRecordBean data) {
        dismissProgress();
        loading.setVisibility(View.GONE);
        // Content state is set first to clear an earlier error view; setData may switch back to
        // the empty state.
        multiview.setState(MultiStateView.ContentState.CONTENT);
        if ("-1".equals(data.status)) {
            DialogUtil.showExitDialog(context);
        } else if ("0".equals(data.status)) {
            tryAgain(StringUtil.setNulltostr(data.message));
        } else {
            // Null rows count as an empty page.
            setData(data.rows == null ? new ArrayList<EventRecordBean.RowsBean>() : data.rows);
        }
    }

    /**
     * 10 rows a page: a short page is the last one, an empty first page shows the empty state, an
     * empty later page only tells there is no more.
     */
    private void setData(List<EventRecordBean.RowsBean> list) {
        // Clears only once per fresh load, so later pages append.
        if (isClearList) {
            isClearList = false;
            myList.clear();
        }
        // A page of 1 to 9 rows is the last. Example: page 2 returns 3 rows, so isHasData turns
        // false, the footer shows the end text and page stays 2.
        if (list.size() < 10 && list.size() > 0) {
            isHasData = false;
            loading.setVisibility(View.VISIBLE);
            more.setText("没有更多内容了...");
            progressBar.setVisibility(View.GONE);
        } else if (list.size() == 0 && myList.size() == 0) {
            // An empty first page leaves the footer hidden; the empty view is set below.
            isHasData = false;
        } else if (list.size() == 0) {
            isHasData = false;
            showToast("没有更多数据了");
            loading.setVisibility(View.VISIBLE);
            more.setText("没有更多内容了...");
            progressBar.setVisibility(View.GONE);
        } else {
            // A full page of 10 rows: page 1 becomes 2, and the next scroll to the footer asks for
            // page 2.
            isHasData = true;
            page++;
        }
        myList.addAll(list);
        adapter.setList(myList);
        // No rows at all after the merge shows a no-records message without a retry button.
        if (myList.size() == 0) {
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("暂无事件记录");
            multiview.setCustomReTryVisible(View.GONE);
        }
    }

    /**
     * Shows the message with a retry button that reloads from page 1 and clears the list.
     */
    private void tryAgain(String message) {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(message);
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
    public void showError(String msg) {
        dismissProgress();
        loading.setVisibility(View.GONE);
        DialogUtil.showNoticeDialog(context, "出错了", msg, null);
        // A failed delete leaves the list as it is; a failed load offers a retry.
        if (TextUtils.isEmpty(deletingId)) {
            tryAgain(msg);
        }
        // Cleared in every case, so a later error is handled as a load error.
        deletingId = "";
    }

    @Override
    public void deleteData(ChangePhoneNumResult data) {
        dismissProgress();
        if ("-1".equals(data.status)) {
            DialogUtil.showExitDialog(context);
        } else if ("0".equals(data.status)) {
            DialogUtil.showNoticeDialog(context, "", StringUtil.setNulltostr(data.message), null);
        } else {
            // Walks backwards so that removing a row doesn't shift the indices still to be
            // checked; every row with the id goes.
            for (int i = myList.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(myList.get(i).id, deletingId)) {
                    myList.remove(i);
                }
            }
            // The row disappears at once, and then page 1 is reloaded to replace the list.
            adapter.setList(myList);
            showToast(TextUtils.isEmpty(data.message) ? "删除成功" : data.message);
            // The task lists show the same events.
            SPUtil.putAndApply(getApplicationContext(), "toRefresh1", true);
            SPUtil.putAndApply(getApplicationContext(), "toRefresh2", true);
            page = 1;
            isClearList = true;
            progressBar.setVisibility(View.VISIBLE);
            more.setText("加载中...");
            request();
            // This check runs on the local list before the reload answers; setData checks again
            // when it does.
            if (myList.size() == 0) {
                multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
                multiview.setCustomErrorString("暂无事件记录");
                multiview.setCustomReTryVisible(View.GONE);
            }
        }
        deletingId = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // A report or edit that succeeded raises "toRefreshEvent2"; the list reloads once.
        boolean refresh = (boolean) SPUtil.get(getApplicationContext(), "toRefreshEvent2", false);
        if (refresh) {
            // The flag is cleared before reloading, so the next resume does not reload again.
            SPUtil.putAndApply(getApplicationContext(), "toRefreshEvent2", false);
            page = 1;
            isClearList = true;
            progressBar.setVisibility(View.VISIBLE);
            more.setText("加载中...");
            showProgress();
            request();
        }
    }
}
