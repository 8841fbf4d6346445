/*
 * Lists the user's rivers and lakes in pages of 10 fetched through MyriverPresent, showing the
 * total count above the list. In each reply, the lake entries are converted into river rows with
 * type "2" and appended after the river rows before paging is judged. Pull-to-refresh, retry, and
 * onResume while Const.isRefreshInspState is set all reset page to 1 and set isClearList so the
 * reply replaces the list. Scrolling to the bottom requests the next page. The search field opens
 * MyRiverListSearchActivity instead of filtering this list.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.rivers.activity.MyRiverListSearchActivity;
import com.cylario.xhy.rivers.adapter.RiverSelectListAdapter;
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

/**
 * 河湖长制我的河道
 */
@RequiresPresenter(MyriverPresent.class)
public class RiverSelectListActivity extends BasePresentActivity<MyriverPresent> implements IMyriverView {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.main)
    LinearLayout main;
    private Unbinder unbinder;
    public Context context;
    private RiverSelectListAdapter adapter;
    /**
     * Holds every row loaded since the last reset; the adapter shows this same list, and setData
     * clears it only after isClearList was set.
     */
    private List<RiverBean.RowsBean> mlist;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private View footView;
    private RelativeLayout loading;
    private TextView more;
    private ProgressBar progressBar;
    /**
     * isClearList makes the next reply replace the list; isHasData stops scroll loading after the
     * last page; page is the next page to request.
     */
    boolean isClearList = false;
    boolean isHasData = true;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myriver);
        unbinder = ButterKnife.bind(this);
        initView();
        // setPtr follows initView because its refresh handler writes to the footer views created
        // there.
        setPtr();
        initData();
    }

    private void initView() {
        context = this;
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        listview.addFooterView(footView);//数据加载显示
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        more = (TextView) footView.findViewById(R.id.more);//加载更多多少条数据
        progressBar = (ProgressBar) footView.findViewById(R.id.progress_bar);//加载中
        loading.setVisibility(View.GONE);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the footer row, so loading starts only when the footer is
                // visible at the end of the list and more pages remain.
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
     * Appends the next page: page was already advanced by setData and isClearList stays false.
     */
    private void loadData() {
        loading.setVisibility(View.VISIBLE);
        getPresenter().getMyriverResult(page + "", "10", "policy");
    }

    public void setPtr() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        storeHousePtrFrame.setHeaderView(defaultHeader);
        storeHousePtrFrame.addPtrUIHandler(defaultHeader);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restores the footer's progress bar and loading text, which setData may have
                // replaced with the end text. It then hides the footer and requests page 1 with
                // isClearList so the reply replaces the list.
                progressBar.setVisibility(View.VISIBLE);
                more.setText("加载中...");
                loading.setVisibility(View.GONE);
                page = 1;
                isClearList = true;
                getPresenter().getMyriverResult(page + "", "10", "policy");
            }
        });
    }

    private void initData() {
        mlist = new ArrayList<>();
        adapter = new RiverSelectListAdapter(context, mlist);
        listview.setAdapter(adapter);
        showProgress();
        // The page size of 10 here must match the threshold used in setData.
        getPresenter().getMyriverResult(page + "", "10", "policy");
    }

    /**
     * Opens a separate search screen tagged with source INSPECTION; this list itself is never
     * filtered.
     */
    @OnClick(R.id.search)
    public void onClick() {
        Intent intent = new Intent(context, MyRiverListSearchActivity.class);
        intent.putExtra("SOURCE", "INSPECTION");
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        storeHousePtrFrame.refreshComplete();
        // Hiding the footer here runs before setData in getResult, so the end text that setData
        // shows afterwards stays visible.
        loading.setVisibility(View.GONE);
    }

    @Override
    public void getResult(RiverBean data) {
        dismissProgress();
        // Reset before the status check so any reply re-enables loading on scroll until setData
        // decides otherwise.
        isHasData = true;
        multiview.setState(MultiStateView.ContentState.CONTENT);
        if (data.status.equals("-1") ) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message,null);
            tryAgain(data.message);
        } else {
            // The total shown comes from the reply's totalrows, not from the number of rows loaded
            // so far.
            tvNum.setText("共" + data.totalrows + "条", null);
            // Each lake becomes a row with type "2". Its lakeName goes into rvnm, lakeCode into
            // hdbm, and localRiver and chiefName into startpos and endpos. These rows are appended
            // after the river rows of the same reply.
            if (data.lakeRows.size() > 0) {
                for (int i = 0; i < data.lakeRows.size(); i++) {
                    RiverBean.LakeRowsEntity entity = data.lakeRows.get(i);
                    RiverBean.RowsBean lake = new RiverBean.RowsBean();
                    lake.rvnm = entity.lakeName;
                    lake.hdmc = "";
                    lake.startpos = entity.localRiver;
                    lake.endpos = entity.chiefName;
                    lake.rvcd = entity.rvcd;
                    lake.hdbm = entity.lakeCode;
                    lake.photo = entity.photoUrl;
                    lake.type = "2";
                    data.rows.add(lake);
                }
            }
            // setData measures the combined list, so 8 river rows plus 3 lake rows count as 11, a
            // full page, and page is advanced.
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
                page = 1;
                isClearList = true;
                getPresenter().getMyriverResult(page + "", "10", "policy");
            }
        });
    }

    private void setData(ArrayList<RiverBean.RowsBean> list) {
        if (isClearList) {
            isClearList = false;
            mlist.clear();
        }

        // Fewer than 10 but more than zero rows mark the last page: loading stops and the footer
        // shows the end text.
        if (list.size() < 10 && list.size() > 0) {//最后多余一页数据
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
            // Only a page of 10 or more rows reaches here, so 10 rows on page 1 make the next
            // request page 2.
            page++;
        }
        for (int i = 0; i < list.size(); i++) {
            mlist.add(list.get(i));
        }
        adapter.setList(mlist);
        // Checked after appending, so 暂无数据 appears only when nothing at all has been loaded; its
        // retry button is hidden.
        if (mlist.size() == 0) {
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("暂无数据");
            multiview.setCustomReTryVisible(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(this, "出错了", error,null);
        storeHousePtrFrame.refreshComplete();
        loading.setVisibility(View.GONE);
        // A failed request also switches to the error state, whose retry reloads page 1 and
        // replaces the list.
        tryAgain(error);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so with the flag set the first open sends this
        // request as well as the one from initData.
        if (Const.isRefreshInspState) {
            page = 1;
            isClearList = true;
            getPresenter().getMyriverResult(page + "", "10", "policy");
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
