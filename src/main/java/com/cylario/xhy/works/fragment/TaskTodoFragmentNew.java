/*
 * Shows a paged, pull-to-refresh list of tasks fetched through TaskListPresent with the fixed type
 * "dwcl", filtered by a status and code pushed in from TaskActivityNew and by "clfs" read from the
 * fragment arguments. Each request goes out with the current page; getResult merges rows into
 * mlist, decides whether more pages exist, and hands mlist to the adapter, while showError and the
 * error branches switch the MultiStateView to a retry screen. Reloads from page 1 come from the
 * activity filter callback, pull-to-refresh, retry taps, becoming visible while
 * TaskActivityNew.ISLOADING_task1 is set, and onResume when the "toRefresh1" preference is set.
 * Deleting a row goes through a confirm dialog, the presenter, and then deleteData.
 */
package com.cylario.xhy.works.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import com.cylario.xhy.base.BasePresentFragment;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.my.vo.ChangePhoneNumResult;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.FileUtils;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.works.activity.TaskActivityNew;
import com.cylario.xhy.works.adapter.TasklistAdapterNew;
import com.cylario.xhy.works.i.ITaskListView;
import com.cylario.xhy.works.presenter.TaskListPresent;
import com.cylario.xhy.works.vo.TaskListResult;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 任务处置Fragment
 */
@RequiresPresenter(TaskListPresent.class)
public class TaskTodoFragmentNew extends BasePresentFragment<TaskListPresent> implements ITaskListView {

    private static final String TAG = TaskTodoFragmentNew.class.getName();
    /**
     * list holds only the rows of the most recent page, while mlist accumulates every page and is
     * the list shared with the adapter.
     */
    private List<TaskListResult.RowsEntity> list = new ArrayList<>();
    private List<TaskListResult.RowsEntity> mlist = new ArrayList<>();

    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    private Unbinder unbinder;
    private Context context;
    private View headerView;
    private View footView;
    private RelativeLayout loading;

    // 请求页码
    private int page = 1;
    private TasklistAdapterNew adapter;
    /**
     * Set before each page-1 request so that the next successful result clears mlist before
     * appending; getResult resets it, and a failed request leaves the old rows in place.
     */
    boolean isCleatList = false;
    /**
     * Gates the scroll-to-end load; it becomes false once a page comes back short or empty.
     */
    boolean isHasData = true;// 是否有更多数据
    private TextView more;
    private ProgressBar progressBar;
    private TextView tvNotice;
    private String selectEventStatus ="";
    private String selectRiverCode = "";
    private String clfs = "";

    /**
     * Tracks the last visibility hint received while the view was visible, so onResume can decide
     * whether to reload right away.
     */
    private boolean isVisToUser = false;
    /**
     * Remembers the id confirmed for deletion so deleteData can remove the matching rows when the
     * server replies.
     */
    private String eventId= "";

    public static TaskTodoFragmentNew newInstance() {
        TaskTodoFragmentNew fragment_todo = new TaskTodoFragmentNew();
        return fragment_todo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_task_todo, container, false);
        // Binding must come first because initListener, initView and initData all touch the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        initListener();
        initView();
        initData();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.printV(TAG, "onActivityCreated");
        // Repeats the hint once the view exists, because a call to setUserVisibleHint made before
        // that point is skipped by its isVisible() check, and the pending ISLOADING_task1 load
        // would otherwise be lost.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }

    }

    private void initListener() {
        // Registered in a static slot on the activity; when the activity delivers new filters, the
        // list restarts from page 1 with a blocking progress dialog.
        TaskActivityNew.setTodoListener(new TaskActivityNew.RefreshTaskListener1() {
            @Override
            public void getData(String sta, String bm) {
                selectEventStatus = sta;
                selectRiverCode = bm;
                showProgress();
                progressBar.setVisibility(View.VISIBLE);
                more.setText("加载中...");
                loading.setVisibility(View.GONE);
                multiview.setState(MultiStateView.ContentState.CONTENT);
                page = 1;
                isCleatList = true;
                getPresenter().getTaskListNew(page + "","","dwcl",selectEventStatus,selectRiverCode,clfs, TAG);
            }
        });
    }

    private void initView() {
        setPtr();
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_headerview, null);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.footview_loadmore, null);
        listView.addHeaderView(headerView);
        listView.addFooterView(footView);
        tvNotice = (TextView) headerView.findViewById(R.id.tv_notice_header);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        more = (TextView) footView.findViewById(R.id.more);
        progressBar = (ProgressBar) footView.findViewById(R.id.progress_bar);
        loading.setVisibility(View.GONE);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the header and footer rows, so with 10 rows the count is 12
                // and the load fires when index 11, the footer, is the last visible position.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {//当停止滑动状态&&达到最后一个item，才进行加载
                    if (isHasData) {
                        loadData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void setPtr() {
        PtrClassicDefaultHeader ptrHeader = new PtrClassicDefaultHeader(getActivity());
        storeHousePtrFrame.setHeaderView(ptrHeader);
        storeHousePtrFrame.addPtrUIHandler(ptrHeader);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                progressBar.setVisibility(View.VISIBLE);
                more.setText("加载中...");
                loading.setVisibility(View.GONE);
                multiview.setState(MultiStateView.ContentState.CONTENT);
                page = 1;
                isCleatList = true;
                getPresenter().getTaskListNew(page + "","","dwcl",selectEventStatus,selectRiverCode,clfs, TAG);
            }
        });
    }

    /**
     * Requests whatever page getResult last advanced to and shows the footer spinner until the
     * result or error hides it.
     */
    private void loadData() {
        loading.setVisibility(View.VISIBLE);
        getPresenter().getTaskListNew(page + "","","dwcl",selectEventStatus,selectRiverCode,clfs, TAG);
    }

    private void initData() {
        // Requires a non-null arguments Bundle; newInstance sets none, so whoever creates the
        // fragment must supply one with "clfs".
        clfs = getArguments().getString("clfs");
        deviceid = FileUtils.getPhoneDeviceID(getActivity());
        // The adapter receives the same mlist instance that getResult and deleteData mutate; its
        // delete callback only confirms and forwards the request, and the outcome arrives in
        // deleteData.
        adapter = new TasklistAdapterNew(getActivity(), mlist, new TasklistAdapterNew.delListener() {
            @Override
            public void delete(final String eventid) {
                LogUtil.printE("onclick","fragment");
                DialogUtil.TaskDialog(getActivity(), "", "确定要删除该事件吗？", "删除", "取消", new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        showProgress();
                        eventId = eventid;
                        getPresenter().deleteEve(eventid, "delete");
                    }

                    @Override
                    public void cancle(View v) {

                    }
                });
            }
        });
        listView.setAdapter(adapter);

    }


    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(getActivity());
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
    }

    /**
     * Every outcome first ends the pull-to-refresh animation and hides the dialog and footer;
     * status "-1" shows the exit dialog, "0" shows a retry screen, and anything else is treated as
     * rows.
     */
    @Override
    public void getResult(TaskListResult data) {
        storeHousePtrFrame.refreshComplete();
        dismissProgress();
        loading.setVisibility(View.GONE);
        multiview.setState(MultiStateView.ContentState.CONTENT);

        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(getActivity());
        } else if (data.status.equals("0")) {
            multiview.setCustomErrorString(data.message);
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomReTryVisible(View.VISIBLE);
            multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page = 1;
                    isCleatList = true;
                    getPresenter().getTaskListNew(page + "","","dwcl",selectEventStatus,selectRiverCode,clfs, TAG);
                }
            });

        } else {

            if (isCleatList) {
                isCleatList = false;
                mlist.clear();
            }
            list = data.rows;

            // Fewer than 10 rows is read as the last page. For example, page 1 returns 10 rows, so
            // page becomes 2; page 2 returns 4 rows, so isHasData turns false and page stays 2. A
            // final page of exactly 10 rows triggers one more request, which lands in the
            // empty-page branch below.
            if (list.size() < 10 && list.size() > 0) {
                isHasData = false;
                loading.setVisibility(View.VISIBLE);
                more.setText("没有更多内容了...");
                progressBar.setVisibility(View.GONE);
            } else if (list.size() == 0 && mlist.size() == 0) {
                isHasData = false;
                multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
                multiview.setCustomReTryVisible(View.INVISIBLE);
                multiview.setCustomErrorString("暂无数据");
            } else if (list.size() == 0 && mlist.size() > 0) {
                isHasData = false;
                showToast("没有更多数据了");
                loading.setVisibility(View.VISIBLE);
                more.setText("没有更多内容了...");
                progressBar.setVisibility(View.GONE);
            } else {
                isHasData = true;
                page++;
            }
            // Appending happens after the branch checks, so those checks see mlist before this
            // page's rows are added.
            for (int m = 0; m < list.size(); m++) {
                mlist.add(list.get(m));
            }

            // The notice header text comes from the "eventnotice" preference; when that string is
            // empty and rows exist, the header keeps whatever visibility it already had.
            if (mlist.size() > 0) {
                if (!TextUtils.isEmpty((String) SPUtil.get(context, "eventnotice", "")))
                {
                    tvNotice.setText((String) SPUtil.get(context, "eventnotice", ""));
                    tvNotice.setVisibility(View.VISIBLE);
                }
            } else {
                tvNotice.setVisibility(View.GONE);
            }


            adapter.setList(mlist);
        }
    }

    @Override
    public void showError(String error) {
        // Mirrors the status "0" branch of getResult, with the retry button restarting from page
        // 1.
        storeHousePtrFrame.refreshComplete();
        loading.setVisibility(View.GONE);
        dismissProgress();
        multiview.setCustomErrorString(error);
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomReTryVisible(View.VISIBLE);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                isCleatList = true;
                getPresenter().getTaskListNew(page + "","","dwcl",selectEventStatus,selectRiverCode,clfs, TAG);
            }
        });

    }

    @Override
    public void deleteData(ChangePhoneNumResult data) {
        dismissProgress();

        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(getActivity());
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(getActivity(), "", data.message, null);
        } else {
            // Stepping i back after a removal re-checks the element that slid into the same index,
            // so every row carrying eventId is removed.
            for (int i=0;i<mlist.size();i++){
                if(mlist.get(i).id.equals(eventId)){
                    mlist.remove(i);
                    i--;
                }
            }
            adapter.notifyDataSetChanged();

            // Lets TaskDoingFragmentNew react to the deletion through its static listener, when
            // one is registered.
            if (TaskDoingFragmentNew.mydelListener != null)
            {
                TaskDoingFragmentNew.mydelListener.getDelLis();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.printE("todo","setUserVisibleHint");
        // The hint is acted on only when the fragment is currently visible; the superclass call
        // below runs either way.
        if(isVisible()) {
            if (isVisibleToUser) {
                isVisToUser = true;
                // ISLOADING_task1 works as a one-shot request: the first time the fragment becomes
                // visible with it set, page 1 reloads and the flag is cleared.
                if (TaskActivityNew.ISLOADING_task1) {
                    showProgress();
                    page = 1;
                    isCleatList = true;
                    getPresenter().getTaskListNew(page + "","","dwcl",selectEventStatus,selectRiverCode,clfs, TAG);
                    TaskActivityNew.ISLOADING_task1 = false;
                }
            } else {
                isVisToUser = false;
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.printE(TAG, "onresume");
        // The "toRefresh1" preference asks for a reload. If it is set, the reload is queued
        // through ISLOADING_task1 for the next time the fragment becomes visible, and when the
        // fragment is already visible it runs right away and the preference is cleared.
        boolean isRef = (boolean) SPUtil.get(getActivity().getApplicationContext(), "toRefresh1", false);
            if (isRef) {
                TaskActivityNew.ISLOADING_task1 = true;
            }
            if (isVisToUser && isRef) {
            SPUtil.putAndApply(getActivity().getApplicationContext(), "toRefresh1", false);
            multiview.setState(MultiStateView.ContentState.CONTENT);
            page = 1;
            isCleatList = true;
            getPresenter().getTaskListNew(page + "","","dwcl",selectEventStatus,selectRiverCode,clfs, TAG);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings together with the view; the static listener
        // registered in initListener is not removed here.
        unbinder.unbind();
    }

}
