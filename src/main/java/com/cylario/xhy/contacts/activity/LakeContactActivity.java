/*
 * Shows a paged contact list that pull-down refreshes and that grows when the user scrolls to the
 * bottom. onCreate binds the views. initData then puts an adapter over mlist and asks the
 * presenter for page 1 with the device id and type "sk". The presenter answers through getResult
 * or showError. Pull-to-refresh, the scroll listener and the retry tap all send that same request
 * with the current page. So page, clearList and noMoreData are the shared state that decides
 * whether a result replaces or extends mlist, and whether another load may start.
 */
package com.cylario.xhy.contacts.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.contacts.adapter.SkContactAdapter;
import com.cylario.xhy.contacts.i.SkContactView;
import com.cylario.xhy.contacts.presenter.SkContactPresent;
import com.cylario.xhy.contacts.vo.SkContactBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * The annotation has the base activity create an SkContactPresent, which the methods below reach
 * through getPresenter().
 */
@RequiresPresenter(SkContactPresent.class)
public class LakeContactActivity extends BasePresentActivity<SkContactPresent> implements SkContactView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    private Context context;
    private SkContactAdapter skContactAdapter;
    /**
     * Page number sent with the next request; refresh resets it to 1, and getResult advances it
     * only after a full page.
     */
    private int page = 1;
    /**
     * Rows of the most recent successful response, before they are appended to mlist.
     */
    private List<SkContactBean.ContactListBean> list;
    /**
     * Rows gathered across pages; the adapter is built over this list and is handed it again after
     * every result.
     */
    private List<SkContactBean.ContactListBean> mlist;
    private Unbinder unbinder;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.main)
    LinearLayout main;
    private RelativeLayout loading;
    private TextView more;
    private ProgressBar progressBar;
    private View footView;
    /**
     * Set by pull-to-refresh so the next successful result clears mlist before appending; old rows
     * stay visible until then, and a failed refresh leaves the flag set for the next success.
     */
    boolean clearList = false;
    /**
     * Stops the scroll listener from requesting another page after a short or empty page;
     * getResult clears it at the start of every response.
     */
    boolean noMoreData = false;
    /**
     * Footer's first text, captured once so loadData can restore it after the end-of-list message
     * has replaced it.
     */
    private CharSequence moreText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_work);
        // Views must be bound before initView and initData touch flSearch, xheader, listview and
        // storeHousePtrFrame.
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();

    }

    private void initView() {
        flSearch.setVisibility(View.GONE);
        setPtr();
        xheader.setTitle("水库巡查员");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);

    }

    private void initData() {
        mlist = new ArrayList<>();
        // The adapter receives mlist itself, so rows later appended to mlist are the rows it
        // shows.
        skContactAdapter = new SkContactAdapter(context, mlist);
        listview.setAdapter(skContactAdapter);
        showProgress();
        // The progress dialog opened here is closed by dismissProgress, which both result
        // callbacks call.
        getPresenter().getSkResult(Const.deviceId, page + "", "sk");


        setPtr();
        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        // The footer counts toward the list's item count, so the bottom check in the scroll
        // listener passes only when the footer itself is visible.
        listview.addFooterView(footView);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        more = (TextView) footView.findViewById(R.id.more);
        moreText = more.getText();
        progressBar = (ProgressBar) footView.findViewById(R.id.progress_bar);
        // The footer stays hidden until a load-more starts or the end of the data is shown.
        loading.setVisibility(View.GONE);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Loading is checked only when scrolling comes to rest, not on every onScroll call.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 当不滚动时
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部
                    if (view.getLastVisiblePosition() == view.getCount() - 1 && !noMoreData) {
                        //加载更多功能的代码
                        loadData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {


            }
        });
    }

    public void setPtr() {

        final PtrClassicDefaultHeader ptrClassicDefaultHeader = new PtrClassicDefaultHeader(this);

        storeHousePtrFrame.setHeaderView(ptrClassicDefaultHeader);

        storeHousePtrFrame.addPtrUIHandler(ptrClassicDefaultHeader);

        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {

            @Override

            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {

                // The presenter fetches page 1 again, while mlist is cleared only when that
                // response succeeds.
                page = 1;
                clearList = true;
                getPresenter().getSkResult(Const.deviceId, page + "", "sk");


            }

        });

    }

    //加载更多
    private void loadData() {
        // Restores the footer text and spinner in case an earlier end-of-list result replaced
        // them.
        more.setText(moreText);
        progressBar.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
        // page already points at the next page, because getResult advanced it after the last full
        // page.
        getPresenter().getSkResult(Const.deviceId, "" + page, "sk");
    }


    @Override
    protected void onDestroy() {
        // Bindings are released before the base class tears the activity down.
        unbinder.unbind();
        super.onDestroy();
    }


    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Also ends any pull-to-refresh animation and hides the footer, so every response path
        // resets the loading indicators.
        storeHousePtrFrame.refreshComplete();

        loading.setVisibility(View.GONE);

    }

    @Override
    public void getResult(SkContactBean data) {
        dismissProgress();
        // Cleared first, then set again by whichever size branch below applies.
        noMoreData = false;
        loading.setVisibility(View.GONE);
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // On the -1 and 0 status branches mlist is left unchanged, so rows already shown stay in
        // place.
        if (data.status.equals("-1")) {
            //登录过期
            DialogUtil.showExitDialog(context);

        } else if (data.status.equals("0")) {
            //查询出错

            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
            // The error state's retry tap requests the same page again.
            tryAgain(data.message);
        } else {
            list = data.contactList;
            if (clearList) {
                clearList = false;
                mlist.clear();
            }
            // A page with 1 to 14 rows is treated as the last one: for example, 7 rows set
            // noMoreData, show the end text in the footer and leave page unchanged.
            if (list.size() < 15 && list.size() > 0) {
                noMoreData = true;
                loading.setVisibility(View.VISIBLE);
                more.setText("没有更多内容了...");
                progressBar.setVisibility(View.GONE);

            } else if (list.size() == 0 && mlist.size() == 0) {
                // An empty first result stops further loads; the empty-state check below handles
                // the display.
                noMoreData = true;
            } else if (list.size() == 0 && mlist.size() > 0) {
                // An empty page after earlier rows means the previous page was exactly full; a
                // toast and the footer's end text report it.
                noMoreData = true;
                showToast("没有更多数据了");
                loading.setVisibility(View.VISIBLE);
                more.setText("没有更多内容了...");
                progressBar.setVisibility(View.GONE);

            } else {
                // Reached only with 15 or more rows; for example, 15 rows on page 1 move page to
                // 2, so the next scroll load asks for page 2.
                noMoreData = false;
                page++;
            }

            // Appending comes after the possible clear, so a refresh result replaces the old rows
            // rather than following them.
            for (int i = 0; i < list.size(); i++) {
                mlist.add(list.get(i));
            }

        }
        skContactAdapter.setList(mlist);

        // Whatever branch ran, an empty mlist shows "暂无数据" with the retry control hidden.
        if (mlist.size() == 0) {
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("暂无数据");
            multiview.setCustomReTryVisible(View.GONE);

        }
    }

    /**
     * Puts the message in the error state and makes a retry tap restore the content view, show the
     * progress dialog and re-request the current page.
     */
    private void tryAgain(String message) {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(message);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiview.setState(MultiStateView.ContentState.CONTENT);

                showProgress();
                getPresenter().getSkResult(Const.deviceId, page + "", "sk");
            }
        });
    }

    @Override
    public void showError(String msg) {
        // dismissProgress also ends the refresh and hides the footer, so a failed load-more leaves
        // no spinner running.
        dismissProgress();
        //开启错误监听
        DialogUtil.showNoticeDialog(this, "出错了",msg,null);
        tryAgain(msg);
    }
}
