/*
 * Searches the user's rivers and lakes by keyword and shows the matches as a paged list with
 * pull-to-refresh and load-more. Three triggers request page 1 and replace the list: the header's
 * search button, Enter in the search field, and a pull-down. Scrolling to the bottom while
 * isHasData is true requests the current page and appends the results. Every request goes through
 * the presenter with a page size of 10, and its answer arrives in getResult or showError, both of
 * which call dismissProgress to end any spinner. getResult converts lake rows into river rows, and
 * setData merges them into mlist, advances page and hands the list to whichever adapter initData
 * chose from the SOURCE extra.
 */
package com.cylario.xhy.rivers.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.rivers.adapter.RiverSelectListAdapter;
import com.cylario.xhy.rivers.adapter.RiverhhListAdapter;
import com.cylario.xhy.rivers.i.ISearchMyriverListView;
import com.cylario.xhy.rivers.presenter.SearchMyriverPresent;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SearchMyriverPresent.class)
public class MyRiverListSearchActivity extends BasePresentActivity<SearchMyriverPresent> implements ISearchMyriverListView {
    private Context context;
    private Unbinder unbinder;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.listView)
    ListView listview;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;

    private View footView;
    private RelativeLayout loading;

    private RiverSelectListAdapter inspAdapter;
    private RiverhhListAdapter rivInfoAdapter;
    /**
     * Single list shared with the adapter; setData changes it in place and then passes it to the
     * adapter.
     */
    private List<RiverBean.RowsBean> mlist;

    /**
     * Taken from the SOURCE extra. Only INSPECTION and RIVERINFO create an adapter; any other
     * value leaves the ListView without one.
     */
    private String sourceVlaue = "";
    /**
     * Next page to request, counted from 1. Each new search or refresh resets it to 1, and it
     * advances only after a full page.
     */
    private int page = 1;
    /**
     * Set by a new search or refresh so that the next setData drops the old rows before adding new
     * ones; setData resets it after clearing.
     */
    boolean isClearList = false;
    /**
     * Gates load-more on scroll; it becomes false once a short or empty page shows the results are
     * exhausted.
     */
    boolean isHasData = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serarch);
        unbinder = ButterKnife.bind(this);
        context = this;

        initView();
        setPtr();
        initData();
    }
    private void initView(){
        etSearch.setHint("河湖");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setRightText("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the load-more footer and marks the next result to replace the list rather
                // than append to it.
                loading.setVisibility(View.GONE);
                page = 1;
                isClearList = true;
                showProgress();
                getPresenter().searchMyriverResult(etSearch.getText().toString(),"" + page, "10", "riverwayhis");
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    loading.setVisibility(View.GONE);
                    page = 1;
                    isClearList = true;
                    showProgress();
                    getPresenter().searchMyriverResult(etSearch.getText().toString(),"" + page, "10", "riverwayhis");
                }

                // Returning false lets the EditText handle the key as well.
                return false;
            }
        });
        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        // The footer is added before any adapter is set; it holds the load-more spinner that
        // loadData shows.
        listview.addFooterView(footView);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        loading.setVisibility(View.GONE);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 当不滚动时
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 判断滚动到底部
                    if (view.getLastVisiblePosition() == view.getCount() - 1 && isHasData) {
                        // getCount includes the footer row, so this fires when the footer comes
                        // into view. The requested page was already advanced by the previous full
                        // result.
                        loadData();
                    }

                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }
    private void setPtr() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(defaultHeader);
        ptr.addPtrUIHandler(defaultHeader);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loading.setVisibility(View.GONE);
                page = 1;
                isClearList = true;

                // No dialog is shown here; the pull header's own indicator is stopped by
                // ptr.refreshComplete in dismissProgress.
                getPresenter().searchMyriverResult(etSearch.getText().toString(),"" + page, "10", "riverwayhis");

            }
        });
    }
    private void initData(){
        mlist = new ArrayList<>();
        // Without a SOURCE extra, neither adapter is created.
        if (getIntent().hasExtra("SOURCE") ){
            sourceVlaue = getIntent().getStringExtra("SOURCE");
            if (TextUtils.equals(sourceVlaue,"INSPECTION")){
                inspAdapter = new RiverSelectListAdapter(context,mlist);
                listview.setAdapter(inspAdapter);
            }else if (TextUtils.equals(sourceVlaue,"RIVERINFO")){
                rivInfoAdapter = new RiverhhListAdapter(context,mlist);
                listview.setAdapter(rivInfoAdapter);
            }
        }

    }
    private void loadData() {
        loading.setVisibility(View.VISIBLE);
        // Requests the current page without setting isClearList, so the results are appended.
        getPresenter().searchMyriverResult(etSearch.getText().toString(),"" + page, "10", "riverwayhis");
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Ends a pull-to-refresh and also hides the footer, so one call closes whichever indicator
        // the request started.
        ptr.refreshComplete();
        loading.setVisibility(View.GONE);
    }

    @Override
    public void getResult(RiverBean data) {
        dismissProgress();
        // Resets the load-more gate before setData decides its real value.
        isHasData = true;
        multiview.setState(MultiStateView.ContentState.CONTENT);

        // Statuses -1 and 0 stop here without touching the list; any other status is treated as
        // success.
        if (data.status.equals("-1")){
            DialogUtil.showExitDialog(context);
        }else if(data.status.equals("0")){
            DialogUtil.showNoticeDialog(context,"出错了",data.message ,null);
        }else{
            // Each lake row is copied into a RowsBean with type "2" and appended to data.rows.
            // Lakes therefore follow the rivers and count toward the page-size check in setData:
            // 10 river rows plus 3 lakes make 13 items.
            if(data.lakeRows.size()>0){
                for (int i=0;i<data.lakeRows.size();i++){
                    RiverBean.LakeRowsEntity lakeRowsEntity = data.lakeRows.get(i);
                    RiverBean.RowsBean rowsBean = new RiverBean.RowsBean();

                    rowsBean.rvnm = lakeRowsEntity.lakeName;
                    rowsBean.hdmc = "";
                    // Lake fields are placed into the river fields the adapters read, with the
                    // local river as start position and the chief name as end position.
                    rowsBean.startpos = lakeRowsEntity.localRiver;
                    rowsBean.endpos = lakeRowsEntity.chiefName;
                    rowsBean.rvcd = lakeRowsEntity.rvcd;
                    rowsBean.hdbm = lakeRowsEntity.lakeCode;
                    rowsBean.photo = lakeRowsEntity.photoUrl;
                    rowsBean.type = "2"; //湖泊
                    data.rows.add(rowsBean);
                }
            }
            setData(data.rows);

        }

    }
    private void setData(List<RiverBean.RowsBean> list){
        if ( isClearList ){
            isClearList = false;
            mlist.clear();
        }
        // Page size 10 decides the outcome. 1 to 9 items marks the last page. 0 items with an
        // empty list means no results. 0 items after earlier pages shows a no-more toast. 10 or
        // more items keeps loading on and moves page, for example, from 1 to 2.
        if ( list.size() < 10 && list.size() > 0){
            isHasData = false;
        }else if (list.size() == 0 && mlist.size() == 0){
            isHasData = false;
        }else if (list.size() == 0 && mlist.size()> 0){
            isHasData = false;
            showToast("没有更多数据了");
        }else {
            isHasData = true;
            page++;
        }

        for (int i = 0; i < list.size(); i++) {
            mlist.add(list.get(i));
        }

        // Both adapters receive the same mlist; if neither was created, this step is skipped and
        // the rows stay only in mlist.
        if (TextUtils.equals(sourceVlaue,"INSPECTION")){
            inspAdapter.setList(mlist);
        }else if (TextUtils.equals(sourceVlaue,"RIVERINFO")){
            rivInfoAdapter.setList(mlist);
        }

        // An empty list after merging switches the state view to an error page with a custom
        // message and no retry button.
        if (mlist.size() == 0){
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("暂无数据");
            multiview.setCustomReTryVisible(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        // Also stops any spinner before showing the error text in a dialog.
        dismissProgress();
        DialogUtil.showNoticeDialog(context,"出错了",error,null);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }

}
