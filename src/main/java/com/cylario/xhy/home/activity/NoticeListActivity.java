/*
 * Lists the user's task notices, with pull-to-refresh. onCreate binds the views, sets the header,
 * shows a progress dialog and asks the presenter for "noticetask". The presenter answers through
 * getResult or showError, and both close the dialog and end any refresh in progress. Pulling the
 * PtrFrameLayout repeats the same request. Depending on the result status, getResult shows the
 * exit dialog, an error dialog, or a new adapter over taskRows, with an empty-list message when
 * there are no rows.
 */
package com.cylario.xhy.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.home.adapter.TaskNoticelistAdapter;
import com.cylario.xhy.home.vo.NoticeBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.i.INoticeView;
import com.cylario.xhy.works.presenter.NoticePresent;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import nucleus.factory.RequiresPresenter;

/**
 * nucleus creates a NoticePresent for this activity; getPresenter returns that instance.
 */
@RequiresPresenter(NoticePresent.class)
public class NoticeListActivity extends BasePresentActivity<NoticePresent> implements INoticeView {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;

    private Context context;
    private Unbinder unbinder;
    TaskNoticelistAdapter taskNoticelistAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_notice_list);
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("我的任务");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    private void initData() {
        showProgress();
        getPresenter().getResult("noticetask");
        setRefresh();
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Also ends the pull-to-refresh animation, because the same callbacks serve both the first
        // load and pulls.
        ptr.refreshComplete();
    }

    //刷新
    private void setRefresh() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(defaultHeader);
        // The header is both the visible view and a UI handler, so it follows the pull progress.
        ptr.addPtrUIHandler(defaultHeader);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refreshing does not call showProgress; only the pull header shows that work is
                // in progress.
                getPresenter().getResult("noticetask");
            }
        });
    }

    @Override
    public void getResult(NoticeBean data) {
        dismissProgress();
        // The state is reset to content first, so an empty-list message from an earlier result
        // does not stay on screen.
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // A status of "-1" leads to the exit dialog and "0" to an error dialog with the server
        // message; any other status is treated as success.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            taskNoticelistAdapter = new TaskNoticelistAdapter(this, data.taskRows);
            listView.setAdapter(taskNoticelistAdapter);
            // An empty list still gets its adapter; the state view then covers it with a no-tasks
            // message and hides the retry button.
            if (data.taskRows.size() == 0) {
                multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
                multiview.setCustomErrorString("暂无任务");
                multiview.setCustomReTryVisible(View.GONE);
            }
        }
    }

    @Override
    public void showError(String error) {
        // An error only closes the dialog and stops the refresh; the list keeps whatever it showed
        // before.
        dismissProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
