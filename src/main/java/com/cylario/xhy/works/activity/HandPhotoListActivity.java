/*
 * Shows a paged list of shared photos, requesting ten rows at a time through the presenter and
 * adding each page to mlist, which the adapter displays. A load starts in four ways: on first open
 * in initData, on pull-to-refresh, on resume while the static Rrfresh flag is set, and when
 * scrolling stops on the last row. The reset paths set page back to 1 and set clearList, so
 * getResult empties mlist before adding rows. getResult uses the returned row count to decide
 * whether more pages exist, and advances page only for a full page. Like and unlike taps record
 * the row in zdindex and update that row when the result arrives; getList tells showError whether
 * the failed request was a list load.
 */
package com.cylario.xhy.works.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.NetStateUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.adapter.HandPhotoListAdapter;
import com.cylario.xhy.works.i.IHandPhotoView;
import com.cylario.xhy.works.presenter.HandPhotoPresent;
import com.cylario.xhy.works.vo.HandPhotoBean;
import com.cylario.xhy.works.vo.HandPhotoPlBean;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(HandPhotoPresent.class)
public class HandPhotoListActivity extends BasePresentActivity<HandPhotoPresent> implements IHandPhotoView{
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.xheader)
    XHeader xheader;
    HandPhotoListAdapter adapter;
    private HandPhotoListActivity context;
    /**
     * Read in onResume: when true, the list reloads from page 1 once and the flag is cleared.
     */
    public static boolean Rrfresh=false;
    private ArrayList<String> image_paths = new ArrayList<>();
    /**
     * Next page to request, starting at 1; getResult increments it only after a page of ten or
     * more rows.
     */
    private int page = 1;
    private View footView;
    private RelativeLayout loading;
    private TextView more;
    private ProgressBar progressBar;
    /**
     * Rows of the most recent response only; mlist below collects every page and is the list the
     * adapter shows.
     */
    private List<HandPhotoBean.RowsBean> list;
    private List<HandPhotoBean.RowsBean> mlist;
    /**
     * Set by the reset paths; the next successful getResult clears mlist before appending and then
     * resets this flag.
     */
    boolean clearList = false;
    /**
     * Blocks scroll-triggered loads after a short or empty page; getResult sets it back to false
     * at the start of each response.
     */
    boolean noMoreData = false;
    private  ImageView dzzan;
    /**
     * Position of the row whose like was last toggled; the like result handlers update this row
     * after a size check.
     */
    private int zdindex=0;
    /**
     * True for list requests and false for like requests, so showError shows the retry state only
     * when a list load fails.
     */
    private boolean getList=false;
    /**
     * Row opened in the comment screen; onActivityResult writes the returned count into this
     * position.
     */
    private int selitem=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_photo_list);
        ButterKnife.bind(this);
        context = this;
        // initView adds the footer before initData calls setAdapter, the order that older ListView
        // versions require for footers.
        initView();
        initData();
    }

    private void initView() {
        setPtr();

        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        listview.addFooterView(footView);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        more = (TextView) footView.findViewById(R.id.more);
        progressBar = (ProgressBar) footView.findViewById(R.id.progress_bar);
        // The footer stays hidden until a page load or the end-of-list text shows it.
        loading.setVisibility(View.GONE);

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the footer, so this fires when the footer is the last visible
                // position: with 10 rows the count is 11 and the last visible position must be 10.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    //此时是滑动到最底部了
                    if (!noMoreData) {
                        // Requests the current page, which getResult has already advanced after
                        // the previous full page.
                        loadData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Same reset as pull-to-refresh: the footer goes back to its loading text and is hidden,
        // page returns to 1, and clearList makes getResult replace rows instead of appending.
        if(Rrfresh){
            progressBar.setVisibility(View.VISIBLE);
            more.setText("加载中...");
            loading.setVisibility(View.GONE);
            page = 1;
            clearList = true;
            getList=true;
            getPresenter().getHandPhootListResult(Const.userBean.id, "" + page, "10",Const.deviceId,Const.userBean.telphone,"handphotolist");
            Rrfresh=false;
        }
    }
    private void initData() {
        xheader.setTitle("美景分享");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setRightText("发布",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!NetStateUtil.hasNetWorkConnection(context)){
                    showToast("当前无可以网络");
                }else {
                    openActivity(HandPhotoActivity.class, null);
                }
            }
        });

        mlist = new ArrayList<>();
        // Flag "1" means the row is already liked, so the tap sends an unlike; any other value
        // sends a like.
        adapter = new HandPhotoListAdapter(context, mlist, new HandPhotoListAdapter.ZanListener() {
            @Override
            public void setZan(String xmhhid, String flag, int index,ImageView dzan) {
                showProgress();
                dzzan=dzan;
                zdindex=index;
                if (flag.equals("1")) {
                    // Cleared so a failed like does not put the list into its retry state.
                    getList=false;
                    getPresenter().cancleHandPhootZanResult(Const.userBean.id,xmhhid,Const.deviceId,Const.userBean.telphone,"zan");
                } else {
                    getList=false;
                    getPresenter().getHandPhootZanResult(Const.userBean.id,xmhhid,Const.deviceId,Const.userBean.telphone,"zan");
                }
            }
        }, new HandPhotoListAdapter.Xmhhlistener() {
            @Override
            public void selelistener(int item,HandPhotoBean.RowsBean bean) {
                // The position and request code 0 let onActivityResult find the row when the
                // comment screen returns.
                selitem=item;
                Intent intent = new Intent(context,HandPhotoPlActivity.class);
                intent.putExtra("bean",bean);
                startActivityForResult(intent,0);
            }
        });

        listview.setAdapter(adapter);

        showProgress();
        getList=true;
        // The arguments are the user id, the page as a string, a page size of "10", the device id,
        // the phone number and a tag.
        getPresenter().getHandPhootListResult(Const.userBean.id, "" + page, "10",Const.deviceId,Const.userBean.telphone,"handphotolist");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (data!=null) {
                String count=data.getStringExtra("count");
                // The size check skips a stored position that is no longer in mlist.
                if (mlist.size()>selitem){
                    mlist.get(selitem).plcount=count;
                    adapter.setList(mlist);
                }
            }
        }
    }

    private void loadData() {
        // No reset here, so the response appends; dismissProgress hides the footer again when any
        // result arrives.
        loading.setVisibility(View.VISIBLE);
        getList=true;
        getPresenter().getHandPhootListResult(Const.userBean.id, "" + page, "10",Const.deviceId,Const.userBean.telphone,"handphotolist");
    }
    public void setPtr() {
        final PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        storeHousePtrFrame.setHeaderView(defaultHeader);
        storeHousePtrFrame.addPtrUIHandler(defaultHeader);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                progressBar.setVisibility(View.VISIBLE);
                more.setText("加载中...");
                loading.setVisibility(View.GONE);
                page = 1;
                clearList = true;
                getList=true;
                getPresenter().getHandPhootListResult(Const.userBean.id, "" + page, "10",Const.deviceId,Const.userBean.telphone,"handphotolist");
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelEventBus(this);
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        storeHousePtrFrame.refreshComplete();
        loading.setVisibility(View.GONE);
    }

    @Override
    public void getResult(HandPhotoBean data) {
        dismissProgress();
        noMoreData=false;
        loading.setVisibility(View.GONE);
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // Status "-1" opens the exit dialog, "0" shows the message and the retry state, and any
        // other status is handled as success.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context,"出错了",data.message,null);
            tryAgain(data.message);
        }else {
            list = data.rows;
            // mlist is cleared only on success, so a failed refresh keeps the rows already shown.
            if(clearList) {
                clearList = false;
                mlist.clear();
            }
            // A page of 1 to 9 rows is the last one: for example, 7 rows sets noMoreData and shows
            // the end text, and page stays as it was.
            if (list.size()<10 && list.size()>0){
                noMoreData=true;
                loading.setVisibility(View.VISIBLE);
                more.setText("没有更多内容了...");
                progressBar.setVisibility(View.GONE);
            }else if (list.size()==0 && mlist.size()==0){
                noMoreData=true;
            }else if (list.size()==0 && mlist.size()>0){
                noMoreData=true;
                showToast("没有更多数据了");
                loading.setVisibility(View.VISIBLE);
                more.setText("没有更多内容了...");
                progressBar.setVisibility(View.GONE);
            }else {
                noMoreData=false;
                page++;
            }
            for (int i = 0; i <list.size() ; i++) {
                mlist.add(list.get(i));
            }

            adapter.setList(mlist);
            // The empty state shows a no-data message with the retry button hidden.
            if (mlist.size() == 0) {
                multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
                multiview.setCustomErrorString("暂无数据");
                multiview.setCustomReTryVisible(View.GONE);
            }
        }
    }

    private void tryAgain(String error) {
        // Tapping retry reloads from page 1 with clearList set, the same reset as pull-to-refresh
        // but with the progress dialog.
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(error);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                page = 1;
                clearList = true;
                getList=true;
                getPresenter().getHandPhootListResult(Const.userBean.id, "" + page, "10",Const.deviceId,Const.userBean.telphone,"handphotolist");
            }
        });
    }
    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(this,"出错了",error,null);
        // A failed like only shows the dialog; only a failed list load puts the view into its
        // retry state.
        if(getList) {

            storeHousePtrFrame.refreshComplete();
            loading.setVisibility(View.GONE);
            getList=false;
            tryAgain(error);
        }
    }

    @Override
    public void getZanResult(HandPhotoPlBean data) {
        dismissProgress();
        // On status "1" the row at zdindex gains one like and its flag becomes "1"; status "0"
        // shows the server message as a toast.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("1")) {
            if (mlist != null && mlist.size()>zdindex) {
                HandPhotoBean.RowsBean result = mlist.get(zdindex);
                result.zancount+=1;
                result.zanflag="1";
                mlist.set(zdindex,result);
                adapter.setList(mlist);
            }
        }else if (data.status.equals("0")) {
            showToast(data.message);
        }
    }

    @Override
    public void cancleZanResult(HandPhotoPlBean data) {
        dismissProgress();
        // On status "1" the row at zdindex loses one like, its flag becomes "0", and the icon
        // stored in dzzan is set back to the unliked drawable.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("1")) {
            if (mlist != null && mlist.size()>zdindex) {
                HandPhotoBean.RowsBean result = mlist.get(zdindex);
                result.zancount-=1;
                result.zanflag="0";
                mlist.set(zdindex,result);
                adapter.setList(mlist);
                dzzan.setBackgroundResource(R.drawable.xmhh_zan);
            }
        }else if (data.status.equals("0")) {
            showToast(data.message);
        }

    }
}
