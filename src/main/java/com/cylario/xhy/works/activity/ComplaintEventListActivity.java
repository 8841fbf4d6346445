/*
 * Shows a paged list of complaint records that the presenter fetches. The first page loads on
 * create, and the next page loads when scrolling stops on the last row. Pull-to-refresh and error
 * retry reset `page` to 1 and set `clearList`, so the next result replaces the list instead of
 * extending it. Every result arrives in `getComplaint`, which appends rows to `mlist`, advances
 * `page` only after a full page, and sets `noMoreData` to stop further scroll loads. The list
 * header shows a notice kept in preferences, and the footer shows the loading or end-of-list
 * state.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.utils.SPUtil;
import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.adapter.ComplaintAdapter;
import com.cylario.xhy.works.i.IRiverwayHisEventRecordView;
import com.cylario.xhy.works.presenter.RiverwayHisEventRecordPresent;
import com.cylario.xhy.works.vo.ComplaintBean;
import com.cylario.xhy.works.vo.RiverwayEventRecordBean;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(RiverwayHisEventRecordPresent.class)
public class ComplaintEventListActivity extends BasePresentActivity<RiverwayHisEventRecordPresent>implements IRiverwayHisEventRecordView{

    @BindView(R.id.xheader)
    XHeader xheader;
    private Context context;
    @BindView(R.id.listView)
    ListView listview;
    private ComplaintAdapter adapter;
    private RelativeLayout loading;
    private View footView;
    private View headerView;
    private TextView more;
    private TextView tvNotice;
    private ProgressBar progressBar;
    /**
     * 1-based page number, sent to the presenter as a string. It only goes up after a response
     * with 10 or more rows.
     */
    private int page=1;
    @BindView(R.id.ptr)
    PtrFrameLayout storeHousePtrFrame;
    /**
     * Set by refresh and retry so that the next successful response empties `mlist` before
     * appending. Without it, a refresh would duplicate the rows.
     */
    boolean clearList=false;
    @BindView(R.id.multiview)
    MultiStateView multiview;
     /**
      * Blocks scroll-triggered loads once a short or empty page arrives. Only a later response
      * with 10 or more rows sets it back to false.
      */
     boolean noMoreData=false;
    /**
     * All rows shown so far. The same list instance is handed to the adapter and passed again
     * through `setList` after each response.
     */
    List<ComplaintBean.RowsEntity> mlist=new ArrayList<>();
     /**
      * Rows of the most recent response only.
      */
     List<ComplaintBean.RowsEntity> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riverway_event_list);
        ButterKnife.bind(this);
        context=this;
        initView();
        initData();
    }

    private void initData() {
        showProgress();
        getPresenter().getComlpaintResult(page+"","");

    }

    private void initView() {
        xheader.setTitle("公众投诉");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        // The header and footer are added before `setAdapter`, because older Android versions
        // reject `addHeaderView` after an adapter is set.
        headerView= LayoutInflater.from(this).inflate(R.layout.item_headerview,null);
        listview.addHeaderView(headerView);
        footView= LayoutInflater.from(this).inflate(R.layout.footview_loadmore,null);
        listview.addFooterView(footView);
        loading= (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        more= (TextView) footView.findViewById(R.id.more);
        tvNotice= (TextView) headerView.findViewById(R.id.tv_notice_header);
        progressBar= (ProgressBar) footView.findViewById(R.id.progress_bar);
        // The footer stays hidden until a next-page load or the end-of-list state makes it
        // visible.
        loading.setVisibility(View.GONE);

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // scrolled to the last item: load the next page
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        if (noMoreData)return;
                        loadData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {



            }
        });
        setPtr();
        adapter = new ComplaintAdapter(this,mlist);
        listview.setAdapter(adapter);
    }

    /**
     * Requests the current value of `page`, which the previous full response has already advanced.
     */
    private void loadData() {
        loading.setVisibility(View.VISIBLE);
        getPresenter().getComlpaintResult(page+"","");
    }
    /**
     * The classic header is registered both as the pull view and as a UI handler, so it animates
     * while the user pulls.
     */
    public void setPtr() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        storeHousePtrFrame.setHeaderView(defaultHeader);
        storeHousePtrFrame.addPtrUIHandler(defaultHeader);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restores the spinner and loading text that the end-of-list state replaced, then
                // hides the footer until results arrive.
                progressBar.setVisibility(View.VISIBLE);
                more.setText("加载中...");
                loading.setVisibility(View.GONE);
                multiview.setState(MultiStateView.ContentState.CONTENT);
                page=1;
                clearList=true;
                getPresenter().getComlpaintResult(page+"","");
            }
        });
    }
    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Called on both the success and error paths, so the pull-to-refresh header always
        // collapses after a request finishes.
        storeHousePtrFrame.refreshComplete();

    }

    @Override
    public void getResult(RiverwayEventRecordBean data) {

    }

    /**
     * Besides the notice dialog, switches the screen to its error state with a retry tap target.
     */
    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context,"出错了",error,null);
        tryAgain(error);
    }

    private void tryAgain(String error) {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(error);
        // Retry shows the progress dialog and reloads from page 1, with `clearList` set so stale
        // rows are dropped.
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                page=1;
                clearList=true;
                getPresenter().getComlpaintResult(page+"","");
            }
        });
    }

    /**
     * Status "-1" opens the exit dialog, status "0" shows the server message with a retry button,
     * and any other status is treated as data. Example: page 1 returns 10 rows, so `page` becomes
     * 2. Page 2 then returns 4 rows, so `noMoreData` is set, the footer shows the end text, and
     * `mlist` holds 14 rows.
     */
    @Override
    public void getComplaint(ComplaintBean data) {
        storeHousePtrFrame.refreshComplete();
        dismissProgress();
        loading.setVisibility(View.GONE);
        multiview.setState(MultiStateView.ContentState.CONTENT);
        if (data.status.equals("-1")){
            DialogUtil.showExitDialog(this);
        }else if (data.status.equals("0")){
            multiview.setCustomErrorString(data.message);
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomReTryVisible(View.VISIBLE);
            // Unlike `tryAgain`, this retry does not open the progress dialog.
            multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page=1;
                    clearList=true;
                    getPresenter().getComlpaintResult(page+"","");
                }
            });
        }else {
            // `clearList` is consumed only on this data branch. After a "0" or "-1" status it
            // stays set, and the next successful response still clears the list.
            if (clearList){
                clearList=false;
                mlist.clear();
            }
            list=data.rows;
            // Between 1 and 9 rows is treated as the last page. The footer stays visible with end
            // text instead of the spinner.
            if (list.size()< 10&&list.size()>0){
                noMoreData=true;
                loading.setVisibility(View.VISIBLE);
                more.setText("没有更多内容了...");
                progressBar.setVisibility(View.GONE);
            } else if (list.size()==0&&mlist.size()==0){
                noMoreData=true;
                multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
                multiview.setCustomReTryVisible(View.INVISIBLE);
                multiview.setCustomErrorString("还没有投诉事件");
            }else if (list.size()==0&&mlist.size()>0){
                noMoreData=true;
                showToast("没有更多数据了");
                loading.setVisibility(View.VISIBLE);
                more.setText("没有更多内容了...");
                progressBar.setVisibility(View.GONE);
            }else {
                noMoreData=false;
                page++;
            }
            // Rows are appended after the branch, so the end-of-list and empty checks above see
            // `mlist` without the new rows.
            for (int i=0;i<list.size();i++){
                mlist.add(list.get(i));
            }
            // The stored "eventnotice" text is shown only when there are rows and the text is
            // non-empty. If there are rows but no notice, the header's visibility is left
            // unchanged.
            if (mlist.size()>0){
                if (!TextUtils.isEmpty((String) SPUtil.get(context,"eventnotice",""))){
                    tvNotice.setText((String) SPUtil.get(context,"eventnotice",""));
                    tvNotice.setVisibility(View.VISIBLE);
                }
            }else {
                tvNotice.setVisibility(View.GONE);
            }
            adapter.setList(mlist);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
