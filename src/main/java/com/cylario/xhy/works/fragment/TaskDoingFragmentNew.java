/*
 * Shows a paged, pull-to-refresh list of task rows and lets the user delete rows after a
 * confirmation dialog. Every list request goes through getPresenter().getTaskListNew with the
 * current page, "wfq", the selected status and river code, clfs and TAG. Replies arrive in
 * getResult or showError, which update the shared page, isClearList and isHasData state, fill
 * mlist and switch the footer and MultiStateView. Loads start from the activity's filter callback,
 * pull-to-refresh, scrolling to the bottom, the retry button, the visibility hint (gated by
 * TaskActivityNew.ISLOADING_task2) and onResume when the "toRefresh2" preference is set. A delete
 * goes from the adapter callback to the dialog, then to deleteEve, then to deleteData, which drops
 * the matching rows and notifies the static DelListener.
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
 * 任务栏列表
 */

@RequiresPresenter(TaskListPresent.class)
public class TaskDoingFragmentNew extends BasePresentFragment<TaskListPresent> implements ITaskListView {
    /**
     * Besides logging, TAG is passed as the last argument of every list request.
     */
    private static final String TAG = TaskDoingFragmentNew.class.getName();
    @BindView(R.id.multiview)
    MultiStateView multiview;
    private Unbinder unbinder;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.listView)
    ListView listView;
    private Context context;
    private View footView;
    private RelativeLayout loading;
    private TextView more;
    private ProgressBar progressBar;

    /**
     * list holds only the most recent page, while mlist gathers all pages and is the list the
     * adapter shows.
     */
    List<TaskListResult.RowsEntity> list = new ArrayList<>(); //获取的
    List<TaskListResult.RowsEntity> mlist= new ArrayList<>();

    /**
     * page is the next page to request: it is reset to 1 on every refresh and advanced in
     * getResult only after a full page.
     */
    private int page = 1;
    TasklistAdapterNew adapter;
    /**
     * Every page-1 request sets isClearList, so that getResult empties mlist before appending and
     * a refresh replaces rows instead of adding to them.
     */
    boolean isClearList = false;
    /**
     * Scroll-triggered loading runs only while isHasData is true; it becomes false once a short or
     * empty page arrives.
     */
    boolean isHasData = true;


    /**
     * Both filters stay empty until the activity callback in initListener sets them.
     */
    private String selectEventStatus="";
    private String selectRiverCode="";
    /**
     * eventId keeps the id confirmed for deletion so that deleteData knows which rows to remove.
     */
    private String eventId="";

    private String clfs ="";


    public static TaskDoingFragmentNew newInstance() {
        TaskDoingFragmentNew fragment = new TaskDoingFragmentNew();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_todo, container, false);
        // Views must be bound before initListener, initView and initData touch multiview, listView
        // or storeHousePtrFrame.
        unbinder = ButterKnife.bind(this, view);

        context = getContext();

        // initView must create the footer views (progressBar, more, loading) before any callback
        // uses them, and initData needs fragment arguments that contain "clfs".
        initListener();
        initView();
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("doing","onActivityCreated");
        // setUserVisibleHint skips loading while the fragment is not yet visible, so the hint is
        // sent again here once the views exist.
        if(getUserVisibleHint()){
            setUserVisibleHint(true);
        }
    }

    private void initListener() {
        // The activity calls this static hook when a filter is chosen, and the list is fetched
        // again from page 1 with the new status and river code.
        TaskActivityNew.setDoingListener(new TaskActivityNew.RefreshTaskListener2() {
            @Override
            public void getData(String eventStatus,String riverCode) {
                showProgress();
                selectEventStatus= eventStatus;
                selectRiverCode= riverCode;
                progressBar.setVisibility(View.VISIBLE);
                more.setText("加载中...");
                loading.setVisibility(View.GONE);
                multiview.setState(MultiStateView.ContentState.CONTENT);
                page = 1;
                isClearList = true;
                getPresenter().getTaskListNew(page + "", "", "wfq", selectEventStatus, selectRiverCode, clfs, TAG);
            }
        });
    }

    private void initView() {
        setPtr();

        footView = LayoutInflater.from(getActivity()).inflate(
                R.layout.footview_loadmore, null);
        // The footer is added here, before initData calls setAdapter.
        listView.addFooterView(footView);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        more = (TextView) footView.findViewById(R.id.more);
        progressBar = (ProgressBar) footView.findViewById(R.id.progress_bar);
        loading.setVisibility(View.GONE);
        //listView滑动状态改变时触发


        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the footer, so with 10 rows it is 11, and the footer is
                // visible when the last visible position is 10.
                if (scrollState == SCROLL_STATE_IDLE)//静止不动时==0
                {
                    //如果最后一个可见的与adapter中的总数相同说明已拖动到最底部了
                    if (view.getLastVisiblePosition() == view.getCount() - 1
                            && isHasData) {
                        loadData();//加载更过的数据
                    }
                }
            }

            //只要List还在滚动，该方法就会一直被调用
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    private void setPtr() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(getActivity());
        storeHousePtrFrame.setHeaderView(defaultHeader);
        storeHousePtrFrame.addPtrUIHandler(defaultHeader);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                progressBar.setVisibility(View.VISIBLE);
                more.setText("加载中...");
                loading.setVisibility(View.GONE);
                multiview.setState(MultiStateView.ContentState.CONTENT);
                page = 1;
                isClearList = true;
                getPresenter().getTaskListNew(page + "", "", "wfq", selectEventStatus, selectRiverCode, clfs, TAG);

            }
        });
    }

    /**
     * No page reset and no isClearList here, so the reply is appended to mlist as the next page.
     */
    private void loadData() {
        loading.setVisibility(View.VISIBLE);
        getPresenter().getTaskListNew(page + "","","wfq", selectEventStatus,selectRiverCode,clfs,TAG);

    }


    private void initData() {
        clfs = getArguments().getString("clfs");
        deviceid = FileUtils.getPhoneDeviceID(getActivity());

        // The adapter receives mlist itself. Its delete callback asks for confirmation, stores the
        // id, then calls deleteEve.
        adapter = new TasklistAdapterNew(getActivity(), mlist, new TasklistAdapterNew.delListener() {
            @Override
            public void delete(final String eventid) {
                LogUtil.printE("onclick", "fragment");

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
     * Status "-1" shows the exit dialog, "0" shows the server message with a retry button, and any
     * other status is treated as rows.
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
                    isClearList = true;
                    getPresenter().getTaskListNew(page + "", "", "wfq", selectEventStatus, selectRiverCode, clfs, TAG);
                }
            });

        } else {
            if (isClearList) {
                isClearList = false;
                mlist.clear();
            }

            list = data.rows;
            // A page size of 10 is assumed. For example, 7 rows set "no more" and leave page
            // unchanged, but those 7 are still appended below.
            if (list.size() < 10&&list.size()>0) {
                isHasData = false;
                loading.setVisibility(View.VISIBLE);
                more.setText("没有更多内容了...");
                progressBar.setVisibility(View.GONE);

            }else if(list.size() == 0&&mlist.size()==0){  //异常状态
                isHasData = false;
                multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
                multiview.setCustomReTryVisible(View.INVISIBLE);
                multiview.setCustomErrorString("暂无数据");
            }else if(list.size()==0&&mlist.size()>0){ //请求不到新的数据

                isHasData=false;
                showToast("没有更多数据了");
                loading.setVisibility(View.VISIBLE);
                more.setText("没有更多内容了...");
                progressBar.setVisibility(View.GONE);
            }else {
                isHasData = true;
                page = page + 1;
            }
            for (int i = 0; i < list.size(); i++) {
                mlist.add(list.get(i));
            }
            adapter.setList(mlist);

        }
    }
    /**
     * This static field is shared by all instances; setListener assigns it, and it runs after each
     * successful delete.
     */
    static DelListener mydelListener=null;
    @Override
    public void showError(String s) {
        // Ends any pull-to-refresh and hides the footer, then shows the error text with a retry
        // button that reloads from page 1.
        storeHousePtrFrame.refreshComplete();
        loading.setVisibility(View.GONE);
        dismissProgress();
        multiview.setCustomErrorString(s);
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomReTryVisible(View.VISIBLE);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                isClearList = true;
                getPresenter().getTaskListNew(page + "", "", "wfq", selectEventStatus, selectRiverCode, clfs, TAG);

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
            // Removes every row whose id equals eventId. The i-- offsets the shift caused by
            // remove, so an adjacent duplicate is not skipped.
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).id.equals(eventId)) {
                    mlist.remove(i);
                    i--;
                }
            }
            adapter.notifyDataSetChanged();

            if(mydelListener!=null){
                mydelListener.getDelLis();
            }

        }


    }

    public interface  DelListener{
        void getDelLis();
    }

    public static void setListener(DelListener delListener){
        mydelListener = delListener;
    }


    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * isVisToUser records the last visibility hint, and onResume reads it to decide whether to
     * reload right away.
     */
    private boolean isVisToUser=false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.printE("doing","setUserVisibleHint");

        // isVisible is false until the view is attached, so earlier hints only reach super;
        // onActivityCreated sends the hint again.
        if (isVisible()) {
            if (isVisibleToUser) {
                isVisToUser = true;
                // The flag is static on the activity. Clearing it after the load stops later hints
                // from reloading until onResume sets it again.
                if (TaskActivityNew.ISLOADING_task2) {//判断是否加载过，只加载1次
                    showProgress();
                    page=1;
                    isClearList=true;
                    getPresenter().getTaskListNew(page + "", "", "wfq", selectEventStatus, selectRiverCode, clfs, TAG);
                    TaskActivityNew.ISLOADING_task2 = false;
                }

            }else {
                isVisToUser =false;
            }

        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.printE(TAG, "onresume");
        // The "toRefresh2" preference sets ISLOADING_task2 again, so the next visible hint
        // reloads. If the fragment is already visible, it reloads now and clears the preference;
        // otherwise the preference stays true.
        boolean refresh = (boolean) SPUtil.get(getActivity().getApplicationContext(), "toRefresh2", false);

        if(refresh){
            TaskActivityNew.ISLOADING_task2=true;
        }

        if(isVisToUser&&refresh){
            SPUtil.putAndApply(getActivity().getApplicationContext(), "toRefresh2", false);
            multiview.setState(MultiStateView.ContentState.CONTENT);
            page = 1;
            isClearList = true;
            getPresenter().getTaskListNew(page + "", "", "wfq", selectEventStatus, selectRiverCode, clfs, TAG);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
    }
}
