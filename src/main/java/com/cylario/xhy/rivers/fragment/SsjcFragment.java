/*
 * Shows a river's real-time monitoring stations in five tabs: water regime, rainfall, outfalls,
 * water-quality stations and cameras. All five share one RecyclerView that swaps adapters, under a
 * pull-to-refresh frame. Each tab keeps its own accumulated list, page counter, refresh flag and
 * more-data flag, and its own view callback (getSqData, getYqData, getPwkData, getSzczResult,
 * getVideoData) fills that list. The callbacks first stop the refresh header and progress dialog,
 * then append or replace rows by the response status. The video callback also logs in to the
 * camera platform through VMSNetSDK on a background thread and reports the result over EventBus.
 */
package com.cylario.xhy.rivers.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentFragment;
import com.cylario.xhy.bean.CommonBean;
import com.cylario.xhy.rivers.adapter.SsjcPwkAdpter;
import com.cylario.xhy.rivers.adapter.SsjcSqAdpter;
import com.cylario.xhy.rivers.adapter.SsjcSzAdpter;
import com.cylario.xhy.rivers.adapter.SsjcVideoAdpter;
import com.cylario.xhy.rivers.adapter.SsjcYqAdpter;
import com.cylario.xhy.rivers.data.Config;
import com.cylario.xhy.rivers.data.TempData;
import com.cylario.xhy.rivers.i.IriverSsjcView;
import com.cylario.xhy.rivers.presenter.RiverSsjcPresent;
import com.cylario.xhy.rivers.vo.RiverSsjcPwkBean;
import com.cylario.xhy.rivers.vo.RiverSsjcSqBean;
import com.cylario.xhy.rivers.vo.RiverSsjcVideoBean;
import com.cylario.xhy.rivers.vo.RiverSsjcYqBean;
import com.cylario.xhy.rivers.vo.SzczBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.LogUtil;
import com.hikvision.vmsnetsdk.ServInfo;
import com.hikvision.vmsnetsdk.VMSNetSDK;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 河流实时监测
 */
@RequiresPresenter(RiverSsjcPresent.class)
public class SsjcFragment extends BasePresentFragment<RiverSsjcPresent> implements IriverSsjcView {

    /**
     * Passed as the last argument of every presenter request made here.
     */
    private static final String TAG = SsjcFragment.class.getName();
    public static boolean loginCmaera = false;
    @BindView(R.id.rv_ssjc)
    RecyclerView rvSsjc;
    @BindView(R.id.tv_ssjc_tab1)
    TextView tvSsjcTab1;
    @BindView(R.id.tv_ssjc_tab2)
    TextView tvSsjcTab2;
    @BindView(R.id.tv_ssjc_tab3)
    TextView tvSsjcTab3;
    @BindView(R.id.tv_ssjc_tab4)
    TextView tvSsjcTab4;
    @BindView(R.id.tv_ssjc_tab5)
    TextView tvSsjcTab5;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    /**
     * Index order matches the 0-based position given to setTabCheck: tab 1 at index 0 through tab
     * 5 at index 4.
     */
    private List<TextView> tvTabHeader;//标签列表
    /**
     * Holds only four header layouts, one per tab 1 to 4; the video tab has no header entry.
     */
    private List<LinearLayout> layTabHeader;//头部
    private Context context;
    private Unbinder unbinder;
    /**
     * Stays "" when the fragment has no arguments; otherwise it is read from the "riverHlbm"
     * argument in initData.
     */
    private String riverHlbm = ""; //河流代码
    /**
     * 1-based tab number from 1 to 5, unlike the 0-based positions used by setTabCheck and
     * setHeaderVis; refresh and the data callbacks compare against it.
     */
    private int clickIndex = 1;//当前选中标签
    //水情
    private List<RiverSsjcSqBean.HdsqrowsBean> sqAllList = new ArrayList<>();
    /**
     * Holds only the most recent page from the server; sqAllList accumulates every page and is the
     * list the adapter displays.
     */
    private List<RiverSsjcSqBean.HdsqrowsBean> sqlist = new ArrayList<>();
    /**
     * Next page to request; it advances only after a full page arrives and is reset to 1 by
     * pull-to-refresh.
     */
    private int sqPage = 1;
    /**
     * Set by pull-to-refresh so the next answer replaces the shown rows instead of appending to
     * them; the callback clears it once it has been used.
     */
    private boolean isClearListSq = false;
    /**
     * Read by the load-more listener: while true it requests sqPage, and once false it calls
     * loadMoreEnd instead.
     */
    private boolean haveMoreDataSq = true;

    //雨情部分
    private List<RiverSsjcYqBean.YqrowsBean> yqAllList = new ArrayList<>();
    private List<RiverSsjcYqBean.YqrowsBean> yqlist = new ArrayList<>();
    private int yqPage = 1;
    private boolean isClearListYq = false;
    private boolean haveMoreDataYq = true;

    //排污口
    private List<RiverSsjcPwkBean.PwkrowsBean> pwkAllList = new ArrayList<>();
    private List<RiverSsjcPwkBean.PwkrowsBean> pwklist = new ArrayList<>();
    private int pwkPage = 1;
    private boolean isClearListPwk = false;
    private boolean haveMoreDataPwk = true;

    //水质
    private List<SzczBean.ListEntity> szczAllList = new ArrayList<>();
    private List<SzczBean.ListEntity> szczlist = new ArrayList<>();
    private int szczPage = 1;
    private boolean isClearListSzcz = false;
    private boolean haveMoreDataSzcz = true;

    //视频
    private List<RiverSsjcVideoBean.VideorowsBean> videoAllList = new ArrayList<>();
    private List<RiverSsjcVideoBean.VideorowsBean> videolist = new ArrayList<>();
    private int videoPage = 1;
    private boolean isClearListVideo = false;
    private boolean haveMoreDataVideo = true;


    /**
     * Built once in intView over the matching AllList fields; a tab switch only reattaches one of
     * these to rvSsjc.
     */
    SsjcSqAdpter ssjcSqAdpter;
    SsjcYqAdpter ssjcYqAdpter;
    SsjcPwkAdpter ssjcPwkAdpter;
    SsjcSzAdpter ssjcSzAdpter;
    SsjcVideoAdpter ssjcVideoAdpter;
    @BindView(R.id.lay_sq)
    LinearLayout laySq;
    @BindView(R.id.lay_yq)
    LinearLayout layYq;
    @BindView(R.id.lay_pwk)
    LinearLayout layPwk;
    @BindView(R.id.lay_sz)
    LinearLayout laySz;
    @BindView(R.id.lay_emptyview)
    LinearLayout layEmptyview;
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.error_title)
    TextView errorTitle;

    /**
     * Takes no arguments, so the river code must be supplied through setArguments under the key
     * "riverHlbm" before the view is created.
     */
    public static SsjcFragment newInstance() {
        SsjcFragment fragment = new SsjcFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife binding must come before intView and initData, since both use the bound
        // views. context is set first because the layout manager and refresh header are built from
        // it.
        View view = inflater
                .inflate(R.layout.fragment_riverinfo_ssjc, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        intView();
        initData();
        return view;
    }

    /**
     * Selects tab 1 and shows its header to match the initial clickIndex of 1. It creates all five
     * adapters up front so that load-more listeners can be attached to each before any data
     * arrives.
     */
    private void intView() {
        tvSsjcTab1.setSelected(true);
        laySq.setVisibility(View.VISIBLE);
        rvSsjc.setLayoutManager(new LinearLayoutManager(context));
        ssjcSqAdpter = new SsjcSqAdpter(R.layout.activity_yhyd_sq_list_item, sqAllList);
        ssjcYqAdpter = new SsjcYqAdpter(R.layout.activity_yhyd_yq_list_item, yqAllList);
        ssjcPwkAdpter = new SsjcPwkAdpter(R.layout.activity_yhyd_pwk_list_item, pwkAllList);
        ssjcSzAdpter = new SsjcSzAdpter(R.layout.activity_yhyd_sz_list_item, szczAllList);
        ssjcVideoAdpter = new SsjcVideoAdpter(R.layout.item_yhyd, videoAllList);
        // Only the water-regime adapter is attached at first; onClick swaps in the others.
        rvSsjc.setAdapter(ssjcSqAdpter);
        setRefresh();
        setLoadMore();
    }

    /**
     * Pull-to-refresh acts only on the tab named by clickIndex. It resets that tab's page to 1,
     * sets its clear flag and re-enables paging, then requests the first page again.
     */
    private void setRefresh() {
        final PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(context);
        ptr.setHeaderView(defaultHeader);
        ptr.addPtrUIHandler(defaultHeader);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Example: after tapping tab 3, setTabCheck(2) stores clickIndex 3, so a pull
                // resets pwkPage and calls getPwkResult for page 1.
                switch (clickIndex) {
                    case 1:
                        isClearListSq = true;
                        haveMoreDataSq = true;
                        sqPage = 1;
                        getPresenter().getSqResult(riverHlbm, "" + sqPage, TAG);
                        break;
                    case 2:
                        isClearListYq = true;
                        haveMoreDataYq = true;
                        yqPage = 1;
                        getPresenter().getYqResult(riverHlbm, "" + yqPage, TAG);
                        break;
                    case 3:
                        isClearListPwk = true;
                        haveMoreDataPwk = true;
                        pwkPage = 1;
                        getPresenter().getPwkResult(riverHlbm, "" + pwkPage, TAG);
                        break;
                    case 4:
                        isClearListSzcz = true;
                        haveMoreDataSzcz = true;
                        szczPage = 1;
                        getPresenter().getSzResult(riverHlbm, "" + szczPage, TAG);
                        break;
                    case 5:
                        isClearListVideo = true;
                        haveMoreDataVideo = true;
                        videoPage = 1;
                        getPresenter().getVideoResult(riverHlbm, "" + videoPage, TAG);
                        break;
                }

            }
        });
    }

    /**
     * Registers one load-more listener per adapter, each bound to rvSsjc. The listener of the tab
     * on screen decides whether to fetch the next page or mark the list ended.
     */
    private void setLoadMore() {
        ssjcSqAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check is posted to rvSsjc and runs on the main thread after the adapter's
                // callback returns, not inside it.
                rvSsjc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When a full page of 20 arrived last time this is true and sqPage already
                        // points at the next page, so the request asks for that page rather than
                        // repeating one.
                        if (haveMoreDataSq) {
                            getPresenter().getSqResult(riverHlbm, "" + sqPage, TAG);
                        } else {
                            ssjcSqAdpter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvSsjc);
        ssjcYqAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvSsjc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (haveMoreDataYq) {
                            getPresenter().getYqResult(riverHlbm, "" + yqPage, TAG);
                        } else {
                            ssjcYqAdpter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvSsjc);
        ssjcPwkAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvSsjc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (haveMoreDataPwk) {
                            getPresenter().getPwkResult(riverHlbm, "" + pwkPage, TAG);
                        } else {
                            ssjcPwkAdpter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvSsjc);
        ssjcSzAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvSsjc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (haveMoreDataSzcz) {
                            getPresenter().getSzResult(riverHlbm, "" + szczPage, TAG);
                        } else {
                            ssjcSzAdpter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvSsjc);
        ssjcVideoAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvSsjc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (haveMoreDataVideo) {
                            getPresenter().getVideoResult(riverHlbm, "" + videoPage, TAG);
                        } else {
                            ssjcVideoAdpter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvSsjc);
    }

    /**
     * Collects the tab labels and header layouts into lists so setTabCheck and setHeaderVis can
     * walk them by position. It then reads the river code and requests the first water-regime
     * page, which getSqData handles.
     */
    private void initData() {
        tvTabHeader = new ArrayList<>();
        layTabHeader = new ArrayList<>();
        tvTabHeader.add(tvSsjcTab1);
        tvTabHeader.add(tvSsjcTab2);
        tvTabHeader.add(tvSsjcTab3);
        tvTabHeader.add(tvSsjcTab4);
        tvTabHeader.add(tvSsjcTab5);

        layTabHeader.add(laySq);
        layTabHeader.add(layYq);
        layTabHeader.add(layPwk);
        layTabHeader.add(laySz);
        Bundle bundle = getArguments();
        if (bundle != null) {
            riverHlbm = bundle.getString("riverHlbm");
        }
        // Only the first tab is loaded on creation; the other tabs load lazily when first tapped.
        getPresenter().getSqResult(riverHlbm, "" + sqPage, TAG);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Each tab tap selects its label, shows its header and attaches its adapter. The tab fetches
     * from the server only when its accumulated list is empty, so returning to a loaded tab reuses
     * the rows already held.
     */
    @OnClick({R.id.tv_ssjc_tab1, R.id.tv_ssjc_tab2, R.id.tv_ssjc_tab3,
            R.id.tv_ssjc_tab4, R.id.tv_ssjc_tab5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ssjc_tab1:
                setTabCheck(0);
                setHeaderVis(0);
                // The empty view reflects the cached list before any request, so on a first visit
                // it shows until the response updates it.
                setEmpty(sqAllList.size());
                if (sqAllList.size() == 0) {
                    showProgress();
                    // The current page counter is used here, not a forced 1; an empty list with no
                    // full page received still has a counter of 1.
                    getPresenter().getSqResult(riverHlbm, "" + sqPage, TAG);
                }
                rvSsjc.setAdapter(ssjcSqAdpter);
                break;
            case R.id.tv_ssjc_tab2:
                setTabCheck(1);
                setHeaderVis(1);
                setEmpty(yqAllList.size());
                if (yqAllList.size() == 0) {
                    showProgress();
                    getPresenter().getYqResult(riverHlbm, "" + yqPage, TAG);
                }
                rvSsjc.setAdapter(ssjcYqAdpter);
                break;
            case R.id.tv_ssjc_tab3:
                setTabCheck(2);
                setHeaderVis(2);
                setEmpty(pwkAllList.size());
                if (pwkAllList.size() == 0) {
                    showProgress();
                    getPresenter().getPwkResult(riverHlbm, "" + pwkPage, TAG);
                }
                rvSsjc.setAdapter(ssjcPwkAdpter);
                break;
            case R.id.tv_ssjc_tab4:
                setTabCheck(3);
                setHeaderVis(3);
                setEmpty(szczAllList.size());
                if (szczAllList.size() == 0) {
                    showProgress();
                    getPresenter().getSzResult(riverHlbm, "" + szczPage, TAG);
                }
                rvSsjc.setAdapter(ssjcSzAdpter);
                break;
            case R.id.tv_ssjc_tab5:
                setTabCheck(4);
                setHeaderVis(4);
                setEmpty(videoAllList.size());
                if (videoAllList.size() == 0) {
                    showProgress();
                    getPresenter().getVideoResult(riverHlbm, "" + videoPage, TAG);
                }
                rvSsjc.setAdapter(ssjcVideoAdpter);
                break;
        }
    }

    /**
     * 设置选中标签
     *
     * @param position
     */
    private void setTabCheck(int position) {
        // Converts the 0-based position to the 1-based clickIndex, e.g. position 0 gives 1 for the
        // water-regime tab.
        clickIndex = position + 1;
        for (int j = 0; j < tvTabHeader.size(); j++) {
            if (position == j) {
                tvTabHeader.get(j).setSelected(true);
            } else {
                tvTabHeader.get(j).setSelected(false);
            }
        }
    }

    /**
     * Shows the header whose index equals position and hides the rest. With position 4 (video) no
     * index matches among the four headers, so all four are hidden.
     */
    private void setHeaderVis(int position) {
        for (int j = 0; j < layTabHeader.size(); j++) {
            if (position == j) {
                layTabHeader.get(j).setVisibility(View.VISIBLE);
            } else {
                layTabHeader.get(j).setVisibility(View.GONE);
            }
        }
    }

    /**
     * A size of zero shows the shared empty view; errorTitle holds whichever tab text was set
     * last.
     */
    private void setEmpty(int size) {
        if (size == 0) {
            layEmptyview.setVisibility(View.VISIBLE);
        } else {
            layEmptyview.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
    }

    @Override
    public void getResult(CommonBean data) {

    }

    @Override
    public void showError(String error) {
        // Ends both the pull-to-refresh and the progress dialog, then finishes load-more on the
        // adapter attached at that moment, which is the tab on screen and not necessarily the tab
        // that made the request.
        ptr.refreshComplete();
        dismissProgress();
        ((BaseQuickAdapter) rvSsjc.getAdapter()).loadMoreComplete();
        showToast(error);
    }

    @Override
    public void getSqData(RiverSsjcSqBean data) {
        // Both indicators stop before the status check, so they end even when the exit dialog is
        // shown or the rows are ignored.
        ptr.refreshComplete();
        dismissProgress();
        // Status "-1" opens the exit dialog and "0" leaves the list unchanged; any other status is
        // taken as success and its rows are processed.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (!data.status.equals("0")) {
            // A pending pull-to-refresh empties the accumulated list here, before the paging
            // checks, so those checks see an empty list.
            if (isClearListSq) {
                isClearListSq = false;
                sqAllList.clear();
            }
            sqlist = data.hdsqrows;
            // Paging assumes the 20 rows per page that ApiService asks for. Only a full page
            // advances sqPage and keeps load-more active. A short page ends paging. An empty page
            // also ends it, with a toast only when rows are already shown.
            if (sqlist.size() < 20 && sqlist.size() > 0) {
                haveMoreDataSq = false;
            } else if (sqlist.size() == 0 && sqAllList.size() == 0) {
                haveMoreDataSq = false;
            } else if (sqlist.size() == 0 && sqAllList.size() > 0) {
                haveMoreDataSq = false;
                showToast("没有更多数据了");
            } else {
                haveMoreDataSq = true;
                sqPage++;
            }
            // Rows are appended only after the paging flags are set, so the size checks above saw
            // the list without this page. Example: a first answer with 0 rows hits the no-toast
            // branch because sqAllList is still empty.
            for (int i = 0; i < sqlist.size(); i++) {
                sqAllList.add(sqlist.get(i));
            }
            // The adapter is handed the same accumulated list it was built with, so it shows every
            // page received so far.
            ssjcSqAdpter.setNewData(sqAllList);
            // The empty view and its text are updated only when this response's tab is the one
            // currently shown.
            if (clickIndex == 1) {
                errorTitle.setText("暂无水情测站");
                setEmpty(sqAllList.size());
            }
        }
    }

    @Override
    public void getYqData(RiverSsjcYqBean data) {
        // Follows the same status, refresh and paging rules as getSqData, with the rainfall list
        // and a page size of 20.
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (!data.status.equals("0")) {
            if (isClearListYq) {
                isClearListYq = false;
                yqAllList.clear();
            }
            yqlist = data.yqrows;
            // Example: a first page of 20 rows sets haveMoreDataYq and moves yqPage to 2. A
            // following page of 7 rows clears the flag, so the next load-more calls loadMoreEnd.
            if (yqlist.size() < 20 && yqlist.size() > 0) {
                haveMoreDataYq = false;
            } else if (yqlist.size() == 0 && yqAllList.size() == 0) {
                haveMoreDataYq = false;
            } else if (yqlist.size() == 0 && yqAllList.size() > 0) {
                haveMoreDataYq = false;
                showToast("没有更多数据了");
            } else {
                haveMoreDataYq = true;
                yqPage++;
            }
            for (int i = 0; i < yqlist.size(); i++) {
                yqAllList.add(yqlist.get(i));
            }
            ssjcYqAdpter.setNewData(yqAllList);
            if (clickIndex == 2) {
                errorTitle.setText("暂无雨情测站");
                setEmpty(yqAllList.size());
            }
        }
    }

    @Override
    public void getPwkData(RiverSsjcPwkBean data) {
        // Same handling as getSqData, applied to the outfall rows and pwkPage.
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (!data.status.equals("0")) {
            if (isClearListPwk) {
                isClearListPwk = false;
                pwkAllList.clear();
            }
            pwklist = data.pwkrows;
            if (pwklist.size() < 20 && pwklist.size() > 0) {
                haveMoreDataPwk = false;
            } else if (pwklist.size() == 0 && pwkAllList.size() == 0) {
                haveMoreDataPwk = false;
            } else if (pwklist.size() == 0 && pwkAllList.size() > 0) {
                haveMoreDataPwk = false;
                showToast("没有更多数据了");
            } else {
                haveMoreDataPwk = true;
                pwkPage++;
            }
            for (int i = 0; i < pwklist.size(); i++) {
                pwkAllList.add(pwklist.get(i));
            }
            ssjcPwkAdpter.setNewData(pwkAllList);
            if (clickIndex == 3) {
                errorTitle.setText("暂无排污口测站");
                setEmpty(pwkAllList.size());
            }
        }
    }

    @Override
    public void getSzczResult(SzczBean data) {
        // Same status handling as the other tabs, but the rows come from data.list.
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (!data.status.equals("0")) {
            if (isClearListSzcz) {
                isClearListSzcz = false;
                szczAllList.clear();
            }
            szczlist = data.list;
            // Any flag or page value chosen in this chain is overwritten by the forced false
            // below. The empty-page toast can still appear when earlier rows exist.
            if (szczlist.size() < 10 && szczlist.size() > 0) {
                haveMoreDataSzcz = false;
            } else if (szczlist.size() == 0 && szczAllList.size() == 0) {
                haveMoreDataSzcz = false;
            } else if (szczlist.size() == 0 && szczAllList.size() > 0) {
                haveMoreDataSzcz = false;
                showToast("没有更多数据了");
            } else {
                haveMoreDataSzcz = true;
                szczPage++;
            }
            // The station list is not paged (getSzCzData sends no page): each answer holds every
            // station, so it replaces the rows shown and there is no next page to ask for.
            szczAllList.clear();
            haveMoreDataSzcz = false;
            for (int i = 0; i < szczlist.size(); i++) {
                szczAllList.add(szczlist.get(i));
            }
            ssjcSzAdpter.setNewData(szczAllList);
            if (clickIndex == 4) {
                errorTitle.setText("暂无水质测站");
                setEmpty(szczAllList.size());
            }
        }
    }

    @Override
    public void getVideoData(RiverSsjcVideoBean data) {
        // The rows are handled like the other tabs. Login then runs for every status other than
        // "-1", including "0", and once for each page received.
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else {
            if (!data.status.equals("0")) {

                if (isClearListVideo) {
                    isClearListVideo = false;
                    videoAllList.clear();
                }
                videolist = data.videorows;
                if (videolist.size() < 20 && videolist.size() > 0) {
                    haveMoreDataVideo = false;
                } else if (videolist.size() == 0 && videoAllList.size() == 0) {
                    haveMoreDataVideo = false;
                } else if (videolist.size() == 0 && videoAllList.size() > 0) {
                    haveMoreDataVideo = false;
                    showToast("没有更多数据了");
                } else {
                    haveMoreDataVideo = true;
                    videoPage++;
                }
                for (int i = 0; i < videolist.size(); i++) {
                    videoAllList.add(videolist.get(i));
                }
                ssjcVideoAdpter.setNewData(videoAllList);
                if (clickIndex == 5) {
                    errorTitle.setText("暂无摄像头监测站");
                    setEmpty(videoAllList.size());
                }
            }
            // Passes the whole response so the platform address and account fields in it can be
            // used.
            loginVideoPlat(data);
        }
    }

    /**
     * Set from each video response in loginVideoPlat; servInfo is replaced with a fresh instance
     * on every login attempt.
     */
    private String username;
    private String password;
    private String servAddr;
    private ServInfo servInfo;


    /**
     * Stores the platform address and account in Config, then stops with a toast at the first
     * empty value among address, username, password and MAC address. After that it starts a
     * background login whose outcome is posted as an EventBus event and stored in
     * Const.isLoginCamera.
     */
    private void loginVideoPlat(RiverSsjcVideoBean data) {
        username = data.username;
        password = data.password;
        servAddr = data.serverAddr;
        // Config receives the values before the emptiness checks, so it holds them even when login
        // is later abandoned.
        Config.getIns().setServerAddr(servAddr);
        Config.getIns().setUsername(username);
        Config.getIns().setPassword(password);

        if (servAddr.length() <= 0) {
            showToast("地址为空");
            return;
        } else {
            Config.getIns().setServerAddr(servAddr);
        }
        if (username.length() <= 0) {
            showToast("用户名为空");
            return;
        }
        if (password.length() <= 0) {
            showToast("密码为空");
            return;
        }
        // Only an empty result stops login. getMacAddr returns "" only when wlan0 exists but
        // reports no hardware address; otherwise it returns a formatted or default value.
        final String macAddress = getMacAddr();
        if (macAddress.length() == 0) {
            showToast("mac地址为空");
            return;
        }
        // Host part of the server address. It is null when the address is empty, but the length
        // check above already returned in that case.
        final String mDomainAddress = clearDomainAddress(servAddr);
        servInfo = new ServInfo();
        // Final local copies let the anonymous Runnable capture the values. The thread also keeps
        // the ServInfo it was given even if a later response replaces the servInfo field.
        final String loginAddr = servAddr;
        final String loginUser = username;
        final String loginPassword = password;
        final ServInfo loginInfo = servInfo;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // login fills loginInfo on success; that object is then stored in TempData for
                // later use.
                boolean ret = VMSNetSDK.getInstance().login(loginAddr, loginUser, loginPassword, macAddress, loginInfo, mDomainAddress);
                if (ret) {
                    TempData.getInstance().setLoginData(loginInfo);
                    // The Integer 4 signals success and 5 signals failure to EventBus subscribers.
                    // Both are posted from this background thread.
                    EventBus.getDefault().post(4);
                    Const.isLoginCamera = true;
                    LogUtil.printE("login", "success");
                } else {
                    EventBus.getDefault().post(5);
                    Const.isLoginCamera = false;
                    LogUtil.printE("login", "failed");
                }
            }
        }).start();

    }

    /**
     * Looks only at the interface named wlan0, compared case-insensitively. Other interfaces are
     * skipped, and when none matches or any exception is raised, the preset default string is
     * returned.
     */
    public String getMacAddr() {
        String macAddress = "02:00:00:00:00:00";
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;

                byte[] macBytes = nif.getHardwareAddress();
                // Returns "" instead of the default when wlan0 is present without a hardware
                // address.
                if (macBytes == null)
                    return "";

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon. A negative byte
                    // prints as its unsigned value, e.g. -85 becomes "AB".
                    res1.append(String.format("%02X:", b));
                }

                // Drops the trailing colon, so six bytes yield 17 characters such as
                // "0A:1B:2C:3D:4E:5F".
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }

                Log.e("mac", res1.toString());
                return res1.toString();
            }

            return macAddress;
        } catch (Exception ex) {
        }
        return macAddress;
    }

    private String clearDomainAddress(String domainAddress) {
        if (TextUtils.isEmpty(domainAddress)) {
            return null;
        }

        if (domainAddress.contains("http://") || domainAddress.contains("https://")) {
            // Splitting on "//" and taking element 1 keeps the text after the scheme separator, up
            // to any later "//".
            String[] splits = domainAddress.split("//");
            if (splits.length >= 2)
                domainAddress = splits[1];
        }

        // A port is cut at the first colon. Without a colon, a path is cut at the first slash, and
        // an address with neither is returned as it stands.
        if (domainAddress.contains(":")) {
            String[] str_address = domainAddress.split(":");
            return str_address[0];
        } else if (!domainAddress.contains(":") && domainAddress.contains("/")) {
            String[] str_address = domainAddress.split("/");
            return str_address[0];
        }

        return domainAddress;
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings before the view is torn down, so bound view fields are
        // not used after this point.
        unbinder.unbind();
        super.onDestroyView();
    }
}
