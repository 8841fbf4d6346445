/*
 * Shows a paged list of tasks in a pull-to-refresh list and reloads or extends it whenever a
 * trigger asks for data. Triggers include a filter callback registered with TaskActivityNew, a
 * pull gesture, scrolling to the footer, an error retry, becoming the visible page while the
 * activity's static reload flag is set, and resuming with the stored "toRefresh3" preference set.
 * Every trigger sends the same presenter request, which differs only in the current page. The
 * answer arrives in getResult or showError. The fields page, isClearList and isHasData carry
 * paging state between a request and its answer, and mlist accumulates the rows shown by the
 * adapter.
 */
package com.cylario.xhy.works.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

@RequiresPresenter(TaskListPresent.class)
public class TaskDoneFragmentNew extends BasePresentFragment<TaskListPresent> implements ITaskListView {

    /**
     * Passed as the last argument of every list request this fragment makes.
     */
    private final static String TAG = TaskDoneFragmentNew.class.getName();

    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.listView)
    ListView listView;
    private Unbinder unbinder;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;

    /**
     * list only ever holds the rows of the latest answer, while mlist is the running content
     * shared with the adapter and grows by one page per successful load.
     */
    List<TaskListResult.RowsEntity> list = new ArrayList<TaskListResult.RowsEntity>();
    List<TaskListResult.RowsEntity> mlist = new ArrayList<TaskListResult.RowsEntity>();
    TasklistAdapterNew adapter;
    private View footView;
    private TextView more;
    private RelativeLayout loading;
    /**
     * Number of the next page to request; every full reload resets it to 1, and only an answer
     * with 10 or more rows advances it.
     */
    private int page = 1;
    /**
     * isClearList tells the next successful answer to replace mlist instead of appending;
     * isHasData allows scroll-to-bottom loading and is true only after a full page.
     */
    boolean isClearList = false;
    boolean isHasData = false;
    /**
     * Tracks the last visibility hint given while the view was visible; onResume reloads right
     * away only when this is true.
     */
    private boolean isVisToUser = false;
    private Context context;
    private ProgressBar progressBar;

    public static TaskDoneFragmentNew newInstance() {
        TaskDoneFragmentNew singleFragment = new TaskDoneFragmentNew();
        return singleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_task_todo, container, false);
        unbinder = ButterKnife.bind(this, v);
        context = getContext();
        initListener();
        // initView adds the footer before initData calls setAdapter, the order older ListView
        // versions require for footers.
        initView();
        initData();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.e("todo", "onActivityCreated");
        // Re-runs the visibility handling when this fragment is already the selected page, so the
        // reload-flag check in setUserVisibleHint gets a chance once the view exists; it still
        // does nothing unless isVisible() is true.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }

    }

    /**
     * Filter values sent with every request; they stay empty until the activity's filter callback
     * supplies a status and a river code, and clfs comes from the arguments in initData.
     */
    private String selectRiverCode = "";
    private String selectEventStatus = "";
    private String clfs = "";

    private void initListener() {
        // Registered through a static setter on TaskActivityNew, so a filter change there reloads
        // page 1 with the new status and river code and shows the blocking progress dialog as well
        // as resetting the footer.
        TaskActivityNew.setDoneListener(new TaskActivityNew.RefreshTaskListener3() {
            @Override
            public void getData(String sta, String bm) {
                selectRiverCode = bm;
                selectEventStatus = sta;
                showProgress();
                progressBar.setVisibility(View.VISIBLE);
                more.setText("加载中...");
                loading.setVisibility(View.GONE);
                multiview.setState(MultiStateView.ContentState.CONTENT);
                page = 1;
                isClearList = true;
                getPresenter().getTaskListNew(page + "", "", "wzj", selectEventStatus, selectRiverCode, clfs, TAG);

            }
        });
    }

    private void initView() {

        setPtr();
        // The footer holds the load-more spinner and the end-of-list text. Because it is part of
        // the list, getCount() below includes it.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.footview_loadmore, null);
        listView.addFooterView(footView);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        more = (TextView) footView.findViewById(R.id.more);
        progressBar = (ProgressBar) footView.findViewById(R.id.progress_bar);
        loading.setVisibility(View.GONE);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires when scrolling stops (state 0 is idle) with the footer as the last visible
                // row, which means the user has reached the end of the loaded rows.
                if (scrollState == 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // 滚动到底部且还有数据时加载下一页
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

    /**
     * Pull-to-refresh restarts from page 1 without the progress dialog; the header keeps spinning
     * until getResult or showError calls refreshComplete.
     */
    private void setPtr() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        storeHousePtrFrame.setHeaderView(header);
        storeHousePtrFrame.addPtrUIHandler(header);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //刷新数据
                progressBar.setVisibility(View.VISIBLE);
                more.setText("加载中...");
                loading.setVisibility(View.GONE);
                multiview.setState(MultiStateView.ContentState.CONTENT);
                page = 1;
                isClearList = true;
                getPresenter().getTaskListNew(page + "", "", "wzj", selectEventStatus, selectRiverCode, clfs, TAG);
            }
        });
    }

    /**
     * 滚动数据加载更多
     */
    private void loadData() {
        // Requests the page number left by the last full answer, e.g. 2 after a first page of 10
        // rows, and leaves isClearList false so the rows are appended.
        loading.setVisibility(View.VISIBLE);
        getPresenter().getTaskListNew(page + "", "", "wzj", selectEventStatus, selectRiverCode, clfs, TAG);
    }

    private void initData() {
        // The fragment must be created with arguments containing "clfs"; newInstance sets none, so
        // the caller has to supply them.
        clfs = getArguments().getString("clfs");
        deviceid = FileUtils.getPhoneDeviceID(getActivity());
        // The adapter is built on mlist itself, so clearing or appending to mlist changes what it
        // holds before setList refreshes it.
        adapter = new TasklistAdapterNew(getActivity(), mlist, null);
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

    @Override
    public void getResult(TaskListResult data) {
        // Every answer first ends the pull-to-refresh animation, the dialog and the footer
        // spinner, so no trigger leaves them running.
        storeHousePtrFrame.refreshComplete();
        dismissProgress();
        loading.setVisibility(View.GONE);
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // Status "-1" leads to the exit dialog and "0" to an error page with a retry that reloads
        // page 1; any other status is treated as success.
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
                    isClearList = true;
                    getPresenter().getTaskListNew(page + "", "", "wzj", selectEventStatus, selectRiverCode, clfs, TAG);
                }
            });
        } else {
            // The flag is consumed here so that only the first answer after a reload replaces the
            // old rows.
            if (isClearList) {
                isClearList = false;//清除数据
                mlist.clear();
            }
            list = data.rows;
            // Pages are taken to hold 10 rows. For example, with page 1 returning 10 rows, page
            // becomes 2 and isHasData true; if page 2 then returns 4 rows, loading stops, the
            // footer shows the end text and mlist holds 14 rows.
            if (list.size() < 10 && list.size() > 0) {
                isHasData = false;
                loading.setVisibility(View.VISIBLE);
                more.setText("没有更多内容了...");
                progressBar.setVisibility(View.GONE);
            } else if ((list.size() == 0) && (mlist.size() == 0)) {
                isHasData = false;
                multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
                multiview.setCustomReTryVisible(View.INVISIBLE);
                multiview.setCustomErrorString("暂无数据");
            } else if ((list.size() == 0) && (mlist.size() > 0)) {
                isHasData = false;
                showToast("没有更多数据了");
                loading.setVisibility(View.VISIBLE);
                more.setText("没有更多内容了...");
                progressBar.setVisibility(View.GONE);
            } else {
                isHasData = true;
                page++;
            }
            // Rows are appended in every success branch, including the short last page, before the
            // adapter is refreshed.
            for (int i = 0; i < list.size(); i++) {
                mlist.add(list.get(i));
            }
            adapter.setList(mlist);

        }
    }

    @Override
    public void showError(String error) {
        // Clears all loading indicators the same way as getResult, then shows the error text with
        // a retry that reloads page 1 with the current filters.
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
                isClearList = true;
                getPresenter().getTaskListNew(page + "", "", "wzj", selectEventStatus, selectRiverCode, clfs, TAG);
            }
        });
    }

    @Override
    public void deleteData(ChangePhoneNumResult result) {

    }


    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.printE("done", "setUserVisibleHint");
        // The reload only happens once the fragment's view is visible, and it happens only while
        // TaskActivityNew.ISLOADING_task3 is set; the flag is cleared after the request so
        // switching back to this page does not reload again.
        if (isVisible()) {
            if (isVisibleToUser) {
                isVisToUser = true;
                if (TaskActivityNew.ISLOADING_task3) {
                    showProgress();
                    page = 1;
                    isClearList = true;
                    getPresenter().getTaskListNew(page + "", "", "wzj", selectEventStatus, selectRiverCode, clfs, TAG);
                    TaskActivityNew.ISLOADING_task3 = false;//全局标志设为false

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
        // A true "toRefresh3" preference raises the activity's static flag, so a later switch to
        // this page reloads even if this resume does not.
        boolean refresh = (Boolean) SPUtil.get(getActivity().getApplicationContext(), "toRefresh3", false);
        if (refresh) {
            TaskActivityNew.ISLOADING_task3 = true;//需要刷新时改变全局标志
        }
        // When this page is already the visible one, the preference is reset and page 1 is
        // reloaded at once; otherwise the reload waits for setUserVisibleHint.
        if (isVisToUser && refresh) {
            SPUtil.putAndApply(getActivity().getApplicationContext(), "toRefresh3", false);
            multiview.setState(MultiStateView.ContentState.CONTENT);
            page = 1;
            isClearList = true;
            getPresenter().getTaskListNew(page + "", "", "wzj", selectEventStatus, selectRiverCode, clfs, TAG);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }


}
