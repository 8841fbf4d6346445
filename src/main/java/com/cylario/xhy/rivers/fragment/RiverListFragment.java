/*
 * Shows a paged list of rivers, with lake rows merged in, fetched through the presenter ten rows
 * at a time. The first load, pull-to-refresh, scrolling to the footer and the retry button all
 * send the same request. They share page, clearList and noMoreData: refresh and retry reset page
 * to 1 and set clearList, so the next successful getResult replaces the list rather than appending
 * to it. getResult then decides from the row count whether more pages exist.
 */
package com.cylario.xhy.rivers.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentFragment;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.my.activity.MessageActivity;
import com.cylario.xhy.rivers.activity.ArcGisActivity;
import com.cylario.xhy.rivers.activity.MyRiverListSearchActivity;
import com.cylario.xhy.rivers.adapter.RiverhhListAdapter;
import com.cylario.xhy.rivers.i.IMyriverView;
import com.cylario.xhy.rivers.presenter.MyriverPresent;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

//河湖列表
@RequiresPresenter(MyriverPresent.class)
public class RiverListFragment extends BasePresentFragment<MyriverPresent> implements IMyriverView {
    /**
     * Prefixed to "riverlist" to make the request tag sent with each list request.
     */
    private static final String TAG = RiverListFragment.class.getName();
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lv_hhlist)
    ListView lvHhlist;
    private Unbinder unbinder;
    @BindView(R.id.main)
    LinearLayout main;//整个界面
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;//刷新
    public Context context;
    RiverhhListAdapter adapter;
    /**
     * list holds only the rows of the latest response; mlist collects every row shown so far and
     * is the list given to the adapter.
     */
    private List<RiverBean.RowsBean> list;
    private List<RiverBean.RowsBean> mlist;
    private String rvcd = "";
    private String rvnm = "";
    //初始页数
    private int page = 1;
    /**
     * Set before a page-1 request so that its result clears mlist first; noMoreData below stops
     * the scroll listener from asking for further pages.
     */
    boolean clearList = false;//是否清空list
    //布尔 是否还有更多的数据
    boolean noMoreData = false;
    //列表底部加载更多
    private View footView;
    private RelativeLayout loading;
    private TextView more;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    private ProgressBar progressBar;


    public static RiverListFragment newInstance() {
        RiverListFragment fragment = new RiverListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_river_list, container, false);
        context = getActivity();
        // Binding has to run before initView and initData, because both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        seHeader();
        setPtr();
        // The footer holds the loading row and stays as the list's last item, so getCount includes
        // it.
        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        lvHhlist.addFooterView(footView);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        more = (TextView) footView.findViewById(R.id.more);
        progressBar = (ProgressBar) footView.findViewById(R.id.progress_bar);
        loading.setVisibility(View.GONE);
        lvHhlist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the footer visible. For example, with 10
                // rows and the footer, getCount is 11 and the footer sits at position 10.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) { // 最后条目显示
                    if (!noMoreData) {
                        loadData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void seHeader() {
        xheader.setLeftText("地图", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(ArcGisActivity.class, null);
            }
        });
        // Uses the count in Const at creation time; setMsgCount can be called again later to
        // update the badge.
        setMsgCount(Const.msgCount);
    }

    public void setMsgCount(int number) {
        // Skips the update when the header view is not bound yet or has already been released.
        if (xheader != null) {
            xheader.setRightTipNum(R.drawable.msg_icon, number, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MessageActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    public void setPtr() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        storeHousePtrFrame.setHeaderView(header);
        storeHousePtrFrame.addPtrUIHandler(header);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh hides the footer's loading row and restarts from page 1 with clearList
                // set.
                loading.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                more.setText("加载中...");
                page = 1;
                clearList = true;
                getPresenter().getMyriverResult("" + page, "10", TAG + "riverlist");
            }
        });
    }

    private void loadData() {
        loading.setVisibility(View.VISIBLE);
        getPresenter().getMyriverResult("" + page, "10", TAG + "riverlist");
    }

    private void initData() {
        mlist = new ArrayList<>();
        adapter = new RiverhhListAdapter(context, mlist);
        lvHhlist.setAdapter(adapter);
        //请求河湖列表
        showProgress();
        // The first request shows a blocking dialog, which dismissProgress closes when a result or
        // an error arrives.
        getPresenter().getMyriverResult("" + page, "10", TAG + "riverlist");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings so the view fields no longer hold the destroyed views.
        unbinder.unbind();
    }

    @OnClick(R.id.et_search)
    public void onClick() {
        Intent intent = new Intent(context, MyRiverListSearchActivity.class);
        // Tells the search screen that it was opened from the river list.
        intent.putExtra("SOURCE", "RIVERINFO");
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Ends the pull-to-refresh animation and hides the footer's loading row, whichever path
        // started the request.
        storeHousePtrFrame.refreshComplete();
        loading.setVisibility(View.GONE);
    }

    @Override
    public void getResult(RiverBean data) {
        dismissProgress();
        noMoreData = false;
        loading.setVisibility(View.GONE);
        //显示内容
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // The status code selects the outcome: "-1" shows the exit dialog, "0" shows the server
        // message with a retry view, and any other value is treated as success.
        if (data.status.equals("-1")) {//未登陆
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {//请求出错
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
            tryAgain(data.message);
        } else {
            // The clear runs only on the result that follows a refresh or retry, and clearList is
            // then reset so that later pages append.
            if (clearList) {
                clearList = false;
                mlist.clear();
            }
            //湖泊数据并入列表
            if (data.lakeRows.size() > 0) {
                // Each lake becomes a RowsBean of type "2" and is added after the river rows of
                // the same response.
                for (int i = 0; i < data.lakeRows.size(); i++) {
                    RiverBean.LakeRowsEntity lakeRowsEntity = data.lakeRows.get(i);
                    RiverBean.RowsBean river = new RiverBean.RowsBean();
                    river.rvnm = lakeRowsEntity.lakeName;
                    river.hdmc = lakeRowsEntity.administrative;
                    river.startpos = lakeRowsEntity.localRiver;
                    river.endpos = lakeRowsEntity.chiefName;
                    river.rvcd = lakeRowsEntity.rvcd;
                    river.hdbm = lakeRowsEntity.lakeCode;
                    river.photo = lakeRowsEntity.photoUrl;
                    river.type = "2";
                    data.rows.add(river);
                }
            }
            //分页加载
            list = data.rows;
            // The count includes the merged lakes. For example, 7 rivers and 2 lakes make 9, so
            // paging stops, while 8 rivers and 2 lakes make 10, so page goes up. An empty page
            // ends paging, and shows a toast when rows are already listed.
            if (list.size() < 10 && list.size() > 0) { //服务器没有更多数据
                noMoreData = true;
            } else if (list.size() == 0 && mlist.size() == 0) {   //第一页，listview以上没有数据
                noMoreData = true;
            } else if (list.size() == 0 && mlist.size() > 0) {   //已有数据，但下一页获取数据为空
                noMoreData = true;
                showToast("没有更多数据了");
            } else {
                noMoreData = false;
                page += 1;
            }
            for (int i = 0; i < list.size(); i++) {
                mlist.add(list.get(i));
            }
            adapter.setList(mlist);
            // When nothing has loaded at all, an empty-state message replaces the list, with its
            // retry button hidden.
            if (mlist.size() == 0) {
                multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
                multiview.setCustomErrorString("暂无数据");
                multiview.setCustomReTryVisible(View.GONE);
            }
        }
    }

    private void tryAgain(String msg) {
        // The retry button reloads page 1 and replaces the whole list.
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(msg);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                page = 1;
                clearList = true;
                getPresenter().getMyriverResult("" + page, "10", "riverlist");
            }
        });
    }

    @Override
    public void showError(String e) {
        // A failed request is handled the same way as a status "0" reply.
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", e, null);
        tryAgain(e);
    }
}
