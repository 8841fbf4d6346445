package com.cylario.xhy.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.my.adapter.LowerLeverlistAdapter;
import com.cylario.xhy.my.i.IMyxjListView;
import com.cylario.xhy.my.presenter.MyxjPresent;
import com.cylario.xhy.my.vo.MyxjBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * Paged list backed by MyxjPresent. Pages of 10 rows are requested and appended to mlist.
 * Pull-to-refresh and retry start again from page 1.
 */
@RequiresPresenter(MyxjPresent.class)
public class LowerleverListActivity extends BasePresentActivity<MyxjPresent> implements IMyxjListView {
    private Context context;
    private Unbinder unbinder;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.listView)
    ListView listview;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    private View footView;
    private RelativeLayout loading;
    /**
     * This is the 1-based page sent with the next request. It only advances after a page that is
     * not treated as the last one.
     */
    private int page = 1;
    private LowerLeverlistAdapter adapter;
    private List<MyxjBean.RowsBean> mlist;
    private List<MyxjBean.RowsBean> list;
    boolean isClearList = false;  //是否要清空集合
    boolean isHasData = true;  //是否还有数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lowerlever_list);
        unbinder = ButterKnife.bind(this);
        context=this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("我的下级");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        // The footer stays in the list for good; only its loadmore_lay child is shown while a
        // further page loads.
        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        listview.addFooterView(footView);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        loading.setVisibility(View.GONE);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                switch (i) {
                    case SCROLL_STATE_IDLE:
                        // getCount includes the footer, so this fires when the scroll settles with
                        // the footer visible and isHasData still allows another page.
                        if (listview.getLastVisiblePosition() == listview.getCount() - 1 && isHasData) {
                            //加载更多功能的代码
                            loadData();
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        break;
                    case SCROLL_STATE_FLING:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    private void initData() {
        setPtr();
        mlist = new ArrayList<>();
        adapter = new LowerLeverlistAdapter(context, mlist);
        listview.setAdapter(adapter);
        // Only the first load uses the blocking progress dialog; further pages use the footer
        // spinner instead.
        showProgress();
        getPresenter().getData(page + "", "10", "daiyllog");
    }

    public void setPtr() {
        final PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(defaultHeader);
        ptr.addPtrUIHandler(defaultHeader);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loading.setVisibility(View.GONE);
                // Old rows stay on screen until the reply arrives. setData clears them then
                // because isClearList is set.
                page = 1;
                isClearList = true;
                getPresenter().getData(page + "", "10", "myxj");
            }
        });
    }

    private void loadData() {
        loading.setVisibility(View.VISIBLE);
        getPresenter().getData(page + "", "10", "myxj");
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Every finished request ends here, so this one method closes the dialog, the
        // pull-to-refresh header and the footer spinner.
        ptr.refreshComplete();
        loading.setVisibility(View.GONE);
    }

    @Override
    public void getResult(MyxjBean data) {
        dismissProgress();
        // This is reset before the status check, so an error reply leaves scrolling able to
        // request again. setData overrides it on success.
        isHasData = true;
        loading.setVisibility(View.GONE);
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // Status "-1" shows the exit dialog and "0" shows the message with a retry. Any other
        // value is handled as success.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
            tryAgain(data.message);
        } else {
            setData(data);
        }
    }

    /**
     * Merges one page into mlist and decides whether another page may follow.
     */
    private void setData(MyxjBean data) {
        list = data.rows;
        //判断是否有下拉刷新
        if (isClearList) {
            isClearList = false;
            mlist.clear();
        }
        //判断是否加载结束
        if (list.size() < 10 && list.size() > 0) {
            isHasData = false;
        } else if (list.size() == 0 && mlist.size() == 0) {
            isHasData = false;
        } else if (list.size() == 0 && mlist.size() > 0) {
            isHasData = false;
            // The toast only appears when an empty page follows rows already shown, i.e. scrolling
            // past the end.
            showToast(getResources().getString(R.string.no_moredata));
        } else {
            isHasData = true;
            page++;
        }

        for (int i = 0; i < list.size(); i++) {
            mlist.add(list.get(i));
        }

        adapter.setList(mlist);
        //如果集合里没数据，显示提示
        if (mlist.size() == 0) {
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("暂无数据");
            multiview.setCustomReTryVisible(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
        tryAgain(error);
    }

    /**
     * Shows the message in the error state. Tapping retry reloads page 1 with the progress dialog,
     * and old rows are cleared when the reply arrives.
     */
    private void tryAgain(String error) {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(error);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                page = 1;
                isClearList = true;
                getPresenter().getData(page + "", "10", "myxj");
            }
        });
    }


    @Override
    protected void onDestroy() {
        // After unbind the four @BindView fields are null.
        unbinder.unbind();
        super.onDestroy();
    }
}
