/*
 * Shows eight tabs for one river: seven paged lists fetched through RiverYhycPresent, and an
 * eighth tab that loads a web page. A tab click sets clickIndex and swaps which of seven
 * BaseQuickAdapter instances the single RecyclerView shows. It fetches a tab's page only when that
 * tab's accumulated list is still empty. Each list keeps its own page number,
 * clear-on-next-response flag and more-data flag. Pull-to-refresh resets these for the tab named
 * by clickIndex, and each adapter's load-more listener requests the stored page. The presenter
 * answers through the IriverYhycView callbacks, which append rows, advance or stop paging, and
 * update the shared empty view only while their own tab is showing.
 */
package com.cylario.xhy.rivers.fragment;

import com.cylario.xhy.api.ApiConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentFragment;
import com.cylario.xhy.bean.CommonBean;
import com.cylario.xhy.rivers.adapter.YhycDutyAdpter;
import com.cylario.xhy.rivers.adapter.YhycProblemAdpter;
import com.cylario.xhy.rivers.adapter.YhycSsjhAdpter;
import com.cylario.xhy.rivers.adapter.YhycStepAdpter;
import com.cylario.xhy.rivers.adapter.YhycTargetAdpter;
import com.cylario.xhy.rivers.adapter.YhycTargetTaskAdpter;
import com.cylario.xhy.rivers.adapter.YhycTaskAdpter;
import com.cylario.xhy.rivers.i.IriverYhycView;
import com.cylario.xhy.rivers.presenter.RiverYhycPresent;
import com.cylario.xhy.rivers.vo.RiverYhycDutyBean;
import com.cylario.xhy.rivers.vo.RiverYhycProblemBean;
import com.cylario.xhy.rivers.vo.RiverYhycSsjhBean;
import com.cylario.xhy.rivers.vo.RiverYhycStepBean;
import com.cylario.xhy.rivers.vo.RiverYhycTargetBean;
import com.cylario.xhy.rivers.vo.RiverYhycTargetTaskBean;
import com.cylario.xhy.rivers.vo.RiverYhycTaskBean;
import com.cylario.xhy.util.DialogUtil;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * nucleus creates the RiverYhycPresent that getPresenter() returns, and every fetch in this class
 * goes through that presenter.
 */
@RequiresPresenter(RiverYhycPresent.class)
public class YhycFragment extends BasePresentFragment<RiverYhycPresent> implements IriverYhycView {
    /**
     * Passed as the last argument of every presenter request in this class.
     */
    private static final String TAG = YhycFragment.class.getName();
    /**
     * The eight tab headers; initData puts them into tvTabHeader in this order, so tab N sits at
     * position N-1.
     */
    @BindView(R.id.tv_yhyc_tab1)
    TextView tvYhycTab1;
    @BindView(R.id.tv_yhyc_tab2)
    TextView tvYhycTab2;
    @BindView(R.id.tv_yhyc_tab3)
    TextView tvYhycTab3;
    @BindView(R.id.tv_yhyc_tab4)
    TextView tvYhycTab4;
    @BindView(R.id.tv_yhyc_tab5)
    TextView tvYhycTab5;
    @BindView(R.id.tv_yhyc_tab6)
    TextView tvYhycTab6;
    @BindView(R.id.tv_yhyc_tab7)
    TextView tvYhycTab7;
    @BindView(R.id.tv_yhyc_tab8)
    TextView tvYhycTab8;
    /**
     * One RecyclerView serves all seven list tabs; onClick swaps its adapter rather than each tab
     * having a view of its own.
     */
    @BindView(R.id.rv_yhyc)
    RecyclerView rvYhyc;
    /**
     * Pull-to-refresh container whose handler is set in setRefresh; every data callback and
     * showError calls refreshComplete on it.
     */
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    /**
     * Loaded only by tab 8, through loadWebview.
     */
    @BindView(R.id.wv_pifu)
    WebView wvPifu;
    /**
     * Holds wvPifu; setTabCheck makes it visible only for position 7 and hides it for every other
     * tab.
     */
    @BindView(R.id.lay_pifu)
    LinearLayout layPifu;
    /**
     * Shared empty view for all tabs, toggled by setEmpty; the data callbacks change errorTitle
     * inside it to suit the tab on screen.
     */
    @BindView(R.id.lay_emptyview)
    LinearLayout layEmptyview;
    @BindView(R.id.error_img)
    ImageView errorImg;
    /**
     * Built in initData; setTabCheck walks it to mark exactly one header selected.
     */
    private List<TextView> tvTabHeader;
    /**
     * Each adapter is built in intView over its tab's accumulated list, so rows appended to that
     * list in place show up once setNewData is called with it.
     */
    YhycProblemAdpter yhycProblemAdpter;
    YhycTargetAdpter yhycTargetAdpter;
    YhycTaskAdpter yhycTaskAdpter;
    YhycStepAdpter yhycStepAdpter;
    YhycDutyAdpter yhycDutyAdpter;
    YhycTargetTaskAdpter yhycTargetTaskAdpter;
    YhycSsjhAdpter yhycSsjhAdpter;
    @BindView(R.id.error_title)
    TextView errorTitle;

    /**
     * Stays "" when the fragment has no arguments; a Bundle that lacks the key makes getString
     * return null instead.
     */
    private String riverHlbm = "";//河流编码
    /**
     * 1-based tab number, set by setTabCheck to position + 1, so it runs from 1 to 8; refresh and
     * the data callbacks read it to learn which tab is on screen.
     */
    private int clickIndex = 1;

    /**
     * Rows of every page loaded so far, and the list the problem adapter was built on; prolist
     * below only holds the rows of the latest response. The other six tabs use the same pairing of
     * an accumulated list and a per-response list.
     */
    private List<RiverYhycProblemBean.WtrowsBean> proAllList = new ArrayList<>();//问题清单集合列表

    private List<RiverYhycProblemBean.WtrowsBean> prolist = new ArrayList<>();//问题清单集合列表
    /**
     * Next page to request: starts at 1, rises by one only after a full page arrives, and goes
     * back to 1 on refresh.
     */
    private int proPage = 1;                        //刷新加载当前页
    /**
     * Set by refresh and consumed by the next problem response, which clears proAllList just
     * before appending, so the old rows stay on screen until new ones arrive.
     */
    private boolean isClearListPro = false;               //true:清除原来的数据集
    /**
     * Read by the load-more listener: false makes it call loadMoreEnd instead of fetching.
     */
    private boolean haveMoreDataPro = true;               //true:有更多数据

    private List<RiverYhycTargetBean.MbrowsBean> targetAllList = new ArrayList<>();//目标清单集合列表

    private List<RiverYhycTargetBean.MbrowsBean> targetlist = new ArrayList<>();//目标清单集合列表
    private int targetPage = 1;                        //刷新加载当前页
    private boolean isClearListTarget = false;               //true:清除原来的数据集
    private boolean haveMoreDataTarget = true;               //true:有更多数据

    private List<RiverYhycTaskBean.RwrowsBean> taskAllList = new ArrayList<>();//任务清单集合列表

    private List<RiverYhycTaskBean.RwrowsBean> tasklist = new ArrayList<>();//任务清单集合列表
    private int taskPage = 1;                        //刷新加载当前页
    private boolean isClearListTask = false;               //true:清除原来的数据集
    private boolean haveMoreDataTask = true;               //true:有更多数据

    private List<RiverYhycStepBean.CsrowsBean> stepAllList = new ArrayList<>();//措施清单集合列表

    private List<RiverYhycStepBean.CsrowsBean> steplist = new ArrayList<>();//措施清单集合列表
    private int stepPage = 1;                        //刷新加载当前页
    private boolean isClearListStep = false;               //true:清除原来的数据集
    private boolean haveMoreDataStep = true;               //true:有更多数据

    private List<RiverYhycDutyBean.ZrrowsBean> dutyAllList = new ArrayList<>();//责任清单集合列表

    private List<RiverYhycDutyBean.ZrrowsBean> dutylist = new ArrayList<>();//责任清单集合列表
    private int dutyPage = 1;                        //刷新加载当前页
    private boolean isClearListDuty = false;               //true:清除原来的数据集
    private boolean haveMoreDataDuty = true;               //true:有更多数据

    private List<RiverYhycTargetTaskBean.MbrwrowsBean> targetTaskAllList = new ArrayList<>();//目标任务集合列表

    private List<RiverYhycTargetTaskBean.MbrwrowsBean> targetTasklist = new ArrayList<>();//目标任务集合列表
    private int targetTaskPage = 1;                        //刷新加载当前页
    private boolean isClearListTargetTask = false;               //true:清除原来的数据集
    private boolean haveMoreDataTargetTask = true;               //true:有更多数据

    private List<RiverYhycSsjhBean.SsjhrowsBean> ssjhAllList = new ArrayList<>();//实时计划集合列表

    private List<RiverYhycSsjhBean.SsjhrowsBean> ssjhlist = new ArrayList<>();//实时计划集合列表
    private int ssjhPage = 1;                        //刷新加载当前页
    private boolean isClearListSsjh = false;               //true:清除原来的数据集
    private boolean haveMoreDataSsjh = true;               //true:有更多数据


    private Context context;
    private Unbinder unbinder;

    /**
     * Sets no arguments; initData picks up riverHlbm only from a Bundle the caller attaches to the
     * returned fragment.
     */
    public static YhycFragment newInstance() {
        YhycFragment fragment = new YhycFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_riverinfo_yhyc, container, false);
        // Views must be bound before intView and initData, which both use the bound fields; the
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Set before intView because the layout manager, the refresh header and the progress
        // dialog all take this context.
        context = getActivity();
        intView();
        // Runs after intView, so the adapters and listeners already exist when the first problem
        // request is sent.
        initData();
        return view;
    }

    /**
     * 初始化视图组件
     */

    private void intView() {
        // Tab 1 starts selected to match clickIndex 1 and the problem adapter attached below.
        tvYhycTab1.setSelected(true);
        rvYhyc.setLayoutManager(new LinearLayoutManager(context));
        // All seven adapters share the item_yhyd layout and are each handed their tab's
        // accumulated list, which the data callbacks later grow in place.
        yhycProblemAdpter = new YhycProblemAdpter(R.layout.item_yhyd, proAllList);
        yhycTargetAdpter = new YhycTargetAdpter(R.layout.item_yhyd, targetAllList);
        yhycTaskAdpter = new YhycTaskAdpter(R.layout.item_yhyd, taskAllList);
        yhycStepAdpter = new YhycStepAdpter(R.layout.item_yhyd, stepAllList);
        yhycDutyAdpter = new YhycDutyAdpter(R.layout.item_yhyd, dutyAllList);
        yhycTargetTaskAdpter = new YhycTargetTaskAdpter(R.layout.item_yhyd, targetTaskAllList);
        yhycSsjhAdpter = new YhycSsjhAdpter(R.layout.item_yhyd, ssjhAllList);

        rvYhyc.setAdapter(yhycProblemAdpter);

        // Both need the adapters created above; setLoadMore attaches one listener to each of the
        // seven.
        setRefresh();
        setLoadMore();
    }

    /**
     * Installs the classic header both as the header view and as a UI handler, then sets a handler
     * that restarts the current tab from its first page.
     */
    private void setRefresh() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(context);
        ptr.setHeaderView(defaultHeader);
        ptr.addPtrUIHandler(defaultHeader);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Only clickIndex values 1 to 7 match a case, so a pull on tab 8 sends no request.
                // Each case sets its clear flag, re-enables paging and asks for page "1"; the old
                // rows are removed only when that response is handled.
                switch (clickIndex) {
                    case 1:
                        isClearListPro = true;
                        haveMoreDataPro = true;
                        proPage = 1;
                        getPresenter().getProblemResult(riverHlbm, "" + proPage, TAG);
                        break;
                    case 2:
                        isClearListTarget = true;
                        haveMoreDataTarget = true;
                        targetPage = 1;
                        getPresenter().getTargetResult(riverHlbm, "" + targetPage, TAG);
                        break;
                    case 3:
                        isClearListTask = true;
                        haveMoreDataTask = true;
                        taskPage = 1;
                        getPresenter().getTaskResult(riverHlbm, "" + taskPage, TAG);
                        break;
                    case 4:
                        isClearListStep = true;
                        haveMoreDataStep = true;
                        stepPage = 1;
                        getPresenter().getStepResult(riverHlbm, "" + stepPage, TAG);
                        break;
                    case 5:
                        isClearListDuty = true;
                        haveMoreDataDuty = true;
                        dutyPage = 1;
                        getPresenter().getDutyResult(riverHlbm, "" + dutyPage, TAG);
                        break;
                    case 6:
                        isClearListTargetTask = true;
                        haveMoreDataTargetTask = true;
                        targetTaskPage = 1;
                        getPresenter().getTargetTaskResult(riverHlbm, "" + targetTaskPage, TAG);
                        break;
                    case 7:
                        isClearListSsjh = true;
                        haveMoreDataSsjh = true;
                        ssjhPage = 1;
                        getPresenter().getSsjhResult(riverHlbm, "" + ssjhPage, TAG);
                        break;
                }

            }
        });
    }

    /**
     * Gives each of the seven adapters its own listener bound to rvYhyc, so whichever adapter is
     * attached reports the scroll to the end of its list. The runnable, posted 1 ms later, either
     * fetches that tab's stored page or calls loadMoreEnd when the tab's more-data flag is false.
     * The stored page is already the next one, because the callbacks advance it after a full page:
     * once page 1 brings 20 rows, proPage is 2 and the next load-more asks for "2".
     */
    private void setLoadMore() {
        yhycProblemAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvYhyc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (haveMoreDataPro) {
                            getPresenter().getProblemResult(riverHlbm, "" + proPage, TAG);
                        } else {
                            yhycProblemAdpter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvYhyc);

        yhycTargetAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvYhyc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (haveMoreDataTarget) {
                            getPresenter().getTargetResult(riverHlbm, "" + targetPage, TAG);
                        } else {
                            yhycTargetAdpter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvYhyc);

        yhycTaskAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvYhyc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (haveMoreDataTask) {
                            getPresenter().getTaskResult(riverHlbm, "" + taskPage, TAG);
                        } else {
                            yhycTaskAdpter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvYhyc);

        yhycStepAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvYhyc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (haveMoreDataStep) {
                            getPresenter().getStepResult(riverHlbm, "" + stepPage, TAG);
                        } else {
                            yhycStepAdpter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvYhyc);

        yhycDutyAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvYhyc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (haveMoreDataDuty) {
                            getPresenter().getDutyResult(riverHlbm, "" + dutyPage, TAG);
                        } else {
                            yhycDutyAdpter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvYhyc);

        yhycTargetTaskAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvYhyc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (haveMoreDataTargetTask) {
                            getPresenter().getTargetTaskResult(riverHlbm, "" + targetTaskPage, TAG);
                        } else {
                            yhycTargetTaskAdpter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvYhyc);

        yhycSsjhAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvYhyc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (haveMoreDataSsjh) {
                            getPresenter().getSsjhResult(riverHlbm, "" + ssjhPage, TAG);
                        } else {
                            yhycSsjhAdpter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvYhyc);
    }

    /**
     * Fills tvTabHeader in tab order so indexes 0 to 7 match setTabCheck's position. It then reads
     * riverHlbm from the arguments and requests the first problem page.
     */
    private void initData() {
        tvTabHeader = new ArrayList<>();

        tvTabHeader.add(tvYhycTab1);
        tvTabHeader.add(tvYhycTab2);
        tvTabHeader.add(tvYhycTab3);
        tvTabHeader.add(tvYhycTab4);
        tvTabHeader.add(tvYhycTab5);
        tvTabHeader.add(tvYhycTab6);
        tvTabHeader.add(tvYhycTab7);
        tvTabHeader.add(tvYhycTab8);

        Bundle bundle = getArguments();
        if (bundle != null) {
            riverHlbm = bundle.getString("riverHlbm");
        }
        // Unlike a tab click, no progress dialog is shown here; the callback still calls
        // dismissProgress.
        getPresenter().getProblemResult(riverHlbm, "" + proPage, TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * For the list tabs the cached rows decide the flow. A tab with rows is shown at once with no
     * request. An empty one shows the empty view and a progress dialog, then fetches the tab's
     * stored page. Each case attaches its adapter last.
     */
    @OnClick({R.id.tv_yhyc_tab1, R.id.tv_yhyc_tab2, R.id.tv_yhyc_tab3, R.id.tv_yhyc_tab4, R.id.tv_yhyc_tab5, R.id.tv_yhyc_tab6, R.id.tv_yhyc_tab7, R.id.tv_yhyc_tab8})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yhyc_tab1:
                setTabCheck(0);
                // The empty view follows the cached size before any fetch; once rows arrive the
                // callback sets it again, since clickIndex is already 1 by then.
                setEmpty(proAllList.size());
                if (proAllList.size() == 0) {
                    showProgress();
                    getPresenter().getProblemResult(riverHlbm, "" + proPage, TAG);
                }
                rvYhyc.setAdapter(yhycProblemAdpter);
                break;
            case R.id.tv_yhyc_tab2:
                setTabCheck(1);
                setEmpty(targetAllList.size());
                if (targetAllList.size() == 0) {
                    showProgress();
                    getPresenter().getTargetResult(riverHlbm, "" + targetPage, TAG);
                }
                rvYhyc.setAdapter(yhycTargetAdpter);
                break;
            case R.id.tv_yhyc_tab3:
                setTabCheck(2);
                setEmpty(taskAllList.size());
                if (taskAllList.size() == 0) {
                    showProgress();
                    getPresenter().getTaskResult(riverHlbm, "" + taskPage, TAG);
                }
                rvYhyc.setAdapter(yhycTaskAdpter);
                break;
            case R.id.tv_yhyc_tab4:
                setTabCheck(3);
                setEmpty(stepAllList.size());
                if (stepAllList.size() == 0) {
                    showProgress();
                    getPresenter().getStepResult(riverHlbm, "" + stepPage, TAG);
                }
                rvYhyc.setAdapter(yhycStepAdpter);
                break;
            case R.id.tv_yhyc_tab5:
                setTabCheck(4);
                setEmpty(dutyAllList.size());
                if (dutyAllList.size() == 0) {
                    showProgress();
                    getPresenter().getDutyResult(riverHlbm, "" + dutyPage, TAG);
                }
                rvYhyc.setAdapter(yhycDutyAdpter);
                break;
            case R.id.tv_yhyc_tab6:
                setTabCheck(5);
                setEmpty(targetTaskAllList.size());
                if (targetTaskAllList.size() == 0) {
                    showProgress();
                    getPresenter().getTargetTaskResult(riverHlbm, "" + targetTaskPage, TAG);
                }
                rvYhyc.setAdapter(yhycTargetTaskAdpter);
                break;
            case R.id.tv_yhyc_tab7:
                setTabCheck(6);
                setEmpty(ssjhAllList.size());
                if (ssjhAllList.size() == 0) {
                    showProgress();
                    getPresenter().getSsjhResult(riverHlbm, "" + ssjhPage, TAG);
                }
                rvYhyc.setAdapter(yhycSsjhAdpter);
                break;
            // Tab 8 has no list: setEmpty(1) hides the empty view, rvYhyc keeps whichever list
            // adapter was last attached, and the web page is loaded again on every click.
            case R.id.tv_yhyc_tab8:
                setTabCheck(7);
                setEmpty(1);
                loadWebview(wvPifu, ApiConfig.BASEIP + ApiConfig.DOCURL);
                break;

        }
    }

    /**
     * position is 0-based (0 to 7) while clickIndex is 1-based; only position 7 shows the web
     * container.
     */
    private void setTabCheck(int position) {
        clickIndex = position + 1;
        if (position == 7) {
            layPifu.setVisibility(View.VISIBLE);
        } else {
            layPifu.setVisibility(View.GONE);
        }
        for (int j = 0; j < tvTabHeader.size(); j++) {
            if (position == j) {
                tvTabHeader.get(j).setSelected(true);
            } else {
                tvTabHeader.get(j).setSelected(false);
            }
        }
    }

    /**
     * Any non-zero size hides the empty view, which is why tab 8 passes 1.
     */
    private void setEmpty(int size) {
        if (size == 0) {
            layEmptyview.setVisibility(View.VISIBLE);
        } else {
            layEmptyview.setVisibility(View.GONE);
        }
    }

    /**
     * Returning true after loadUrl keeps every link followed from the page inside the same WebView
     * instead of letting the system open it elsewhere.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Turns on JavaScript and file access and hides the built-in zoom controls before loading
     * fileurl. The client set after loadUrl then handles links followed from that page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    void loadWebview(WebView webView, String fileurl) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);


        webView.loadUrl(fileurl);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }


    /**
     * Shown by tab clicks that start a fetch; every data callback and showError dismisses it.
     */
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

    /**
     * Called when a request fails. It stops the refresh header and the dialog, then ends the
     * load-more state of whichever adapter rvYhyc holds at that moment, which can belong to a
     * different tab than the failed request. Page numbers and flags are left as they were, so the
     * next load-more asks for the same page again.
     */
    @Override
    public void showError(String error) {
        ptr.refreshComplete();
        dismissProgress();
        ((BaseQuickAdapter) rvYhyc.getAdapter()).loadMoreComplete();
        showToast(error);
    }

    /**
     * Handles one page of the problem list. It finishes the refresh header and the dialog before
     * looking at the status, so they close whatever the outcome.
     */
    @Override
    public void getProblemData(RiverYhycProblemBean data) {
        ptr.refreshComplete();
        dismissProgress();
        // "-1" shows the exit dialog and "0" only ends load-more; only other statuses touch the
        // list.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            yhycProblemAdpter.loadMoreEnd();
        } else {
            // Clearing comes before the size checks. After a refresh proAllList.size() is
            // therefore 0, and an empty first page takes the branch with no toast.
            if (isClearListPro) {
                isClearListPro = false;
                proAllList.clear();
            }
            prolist = data.wtrows;
            // Pages are taken as the 20 rows ApiService asks for: a full page advances proPage and
            // keeps load-more on, while a shorter one ends it. With 25 rows, pages 1 and 2 return
            // 20 and 5, proPage stops at 2 and load-more ends. With exactly 20 rows, page 2 comes
            // back empty and the toast below is shown.
            if (prolist.size() < 20 && prolist.size() > 0) {
                haveMoreDataPro = false;
            } else if (prolist.size() == 0 && proAllList.size() == 0) {
                haveMoreDataPro = false;
            } else if (prolist.size() == 0 && proAllList.size() > 0) {
                haveMoreDataPro = false;
                showToast("没有更多数据了");
            } else {
                haveMoreDataPro = true;
                proPage++;
            }
            // Appends in place to the list the problem adapter was built on, so earlier pages stay
            // and the new rows follow them.
            for (int i = 0; i < prolist.size(); i++) {
                proAllList.add(prolist.get(i));
            }

            // The shared empty view and title are updated only while tab 1 is on screen.
            yhycProblemAdpter.setNewData(proAllList);
            if (clickIndex == 1) {
                errorTitle.setText("暂无问题清单");
                setEmpty(proAllList.size());
            }
        }
    }

    /**
     * Follows getProblemData for the target tab. Here status "0" only finishes the refresh header
     * and the dialog, without calling loadMoreEnd, and "-1" shows the exit dialog.
     */
    @Override
    public void getTargetData(RiverYhycTargetBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {

        } else {
            // After a refresh the old targets are dropped here, just before the new page is
            // counted and appended.
            if (isClearListTarget) {
                isClearListTarget = false;
                targetAllList.clear();
            }
            targetlist = data.mbrows;
            // Full-page logic is the same as for problems. With 40 targets, pages 1 and 2 bring 20
            // each and move targetPage to 3; page 3 comes back empty, so paging stops with a toast
            // and targetPage stays 3.
            if (targetlist.size() < 20 && targetlist.size() > 0) {
                haveMoreDataTarget = false;
            } else if (targetlist.size() == 0 && targetAllList.size() == 0) {
                haveMoreDataTarget = false;
            } else if (targetlist.size() == 0 && targetAllList.size() > 0) {
                haveMoreDataTarget = false;
                showToast("没有更多数据了");
            } else {
                haveMoreDataTarget = true;
                targetPage++;
            }
            for (int i = 0; i < targetlist.size(); i++) {
                targetAllList.add(targetlist.get(i));
            }

            yhycTargetAdpter.setNewData(targetAllList);
            // Applies only while tab 2 is on screen; otherwise the rows wait in targetAllList
            // until onClick attaches this adapter.
            if (clickIndex == 2) {
                errorTitle.setText("暂无目标清单");
                setEmpty(targetAllList.size());
            }
        }
    }

    /**
     * Task tab handler, the same flow as getTargetData. Only status "-1" and "0" skip the list
     * update.
     */
    @Override
    public void getTaskData(RiverYhycTaskBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {

        } else {
            // Refresh clears taskAllList here, at response time, not when the pull starts.
            if (isClearListTask) {
                isClearListTask = false;
                taskAllList.clear();
            }
            tasklist = data.rwrows;
            // Same page rule: 20 rows advance taskPage, 1 to 19 end paging at once, and 0 ends it
            // with a toast only if tasks were already shown.
            if (tasklist.size() < 20 && tasklist.size() > 0) {
                haveMoreDataTask = false;
            } else if (tasklist.size() == 0 && taskAllList.size() == 0) {
                haveMoreDataTask = false;
            } else if (tasklist.size() == 0 && taskAllList.size() > 0) {
                haveMoreDataTask = false;
                showToast("没有更多数据了");
            } else {
                haveMoreDataTask = true;
                taskPage++;
            }
            for (int i = 0; i < tasklist.size(); i++) {
                taskAllList.add(tasklist.get(i));
            }

            yhycTaskAdpter.setNewData(taskAllList);
            // Updates the shared empty view only while clickIndex is 3, the task tab.
            if (clickIndex == 3) {
                errorTitle.setText("暂无任务清单");
                setEmpty(taskAllList.size());
            }
        }
    }

    /**
     * Step tab handler, the same flow as getTargetData.
     */
    @Override
    public void getStepData(RiverYhycStepBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {

        } else {
            // After a refresh the previous steps are removed here, right before the new page is
            // appended.
            if (isClearListStep) {
                isClearListStep = false;
                stepAllList.clear();
            }
            steplist = data.csrows;
            // A page of 7 steps stops paging at once, and stepPage keeps its value; a page of 20
            // moves stepPage on by one.
            if (steplist.size() < 20 && steplist.size() > 0) {
                haveMoreDataStep = false;
            } else if (steplist.size() == 0 && stepAllList.size() == 0) {
                haveMoreDataStep = false;
            } else if (steplist.size() == 0 && stepAllList.size() > 0) {
                haveMoreDataStep = false;
                showToast("没有更多数据了");
            } else {
                haveMoreDataStep = true;
                stepPage++;
            }
            for (int i = 0; i < steplist.size(); i++) {
                stepAllList.add(steplist.get(i));
            }

            yhycStepAdpter.setNewData(stepAllList);
            // Updates the empty view and title only for the step tab, clickIndex 4.
            if (clickIndex == 4) {
                errorTitle.setText("暂无措施清单");
                setEmpty(stepAllList.size());
            }
        }
    }

    /**
     * Duty tab handler, the same flow as getTargetData.
     */
    @Override
    public void getDutyData(RiverYhycDutyBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {

        } else {
            // A pending refresh drops the old duty rows here.
            if (isClearListDuty) {
                isClearListDuty = false;
                dutyAllList.clear();
            }
            dutylist = data.zrrows;
            // If the first page is empty, both lists are empty, so paging stops without a toast
            // and the empty view is shown below.
            if (dutylist.size() < 20 && dutylist.size() > 0) {
                haveMoreDataDuty = false;
            } else if (dutylist.size() == 0 && dutyAllList.size() == 0) {
                haveMoreDataDuty = false;
            } else if (dutylist.size() == 0 && dutyAllList.size() > 0) {
                haveMoreDataDuty = false;
                showToast("没有更多数据了");
            } else {
                haveMoreDataDuty = true;
                dutyPage++;
            }
            for (int i = 0; i < dutylist.size(); i++) {
                dutyAllList.add(dutylist.get(i));
            }

            yhycDutyAdpter.setNewData(dutyAllList);
            // Applies only while the duty tab, clickIndex 5, is showing.
            if (clickIndex == 5) {
                errorTitle.setText("暂无责任清单");
                setEmpty(dutyAllList.size());
            }
        }
    }

    /**
     * Target-task tab handler, the same flow as getTargetData.
     */
    @Override
    public void getTargetTaskData(RiverYhycTargetTaskBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {

        } else {
            // A pending refresh drops the old target-task rows here.
            if (isClearListTargetTask) {
                isClearListTargetTask = false;
                targetTaskAllList.clear();
            }
            targetTasklist = data.mbrwrows;
            // With 20 rows on page 1, targetTaskPage becomes 2 and load-more stays on; a following
            // page of 0 rows ends paging with a toast.
            if (targetTasklist.size() < 20 && targetTasklist.size() > 0) {
                haveMoreDataTargetTask = false;
            } else if (targetTasklist.size() == 0 && targetTaskAllList.size() == 0) {
                haveMoreDataTargetTask = false;
            } else if (targetTasklist.size() == 0 && targetTaskAllList.size() > 0) {
                haveMoreDataTargetTask = false;
                showToast("没有更多数据了");
            } else {
                haveMoreDataTargetTask = true;
                targetTaskPage++;
            }
            for (int i = 0; i < targetTasklist.size(); i++) {
                targetTaskAllList.add(targetTasklist.get(i));
            }

            yhycTargetTaskAdpter.setNewData(targetTaskAllList);
            // Applies only while the target-task tab, clickIndex 6, is showing.
            if (clickIndex == 6) {
                errorTitle.setText("暂无目标任务");
                setEmpty(targetTaskAllList.size());
            }
        }
    }

    /**
     * Handler for the seventh list tab, the same flow as getTargetData.
     */
    @Override
    public void getSsjhData(RiverYhycSsjhBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {

        } else {
            // A pending refresh drops the old ssjh rows here.
            if (isClearListSsjh) {
                isClearListSsjh = false;
                ssjhAllList.clear();
            }
            ssjhlist = data.ssjhrows;
            // The same 20-row page rule drives ssjhPage and haveMoreDataSsjh.
            if (ssjhlist.size() < 20 && ssjhlist.size() > 0) {
                haveMoreDataSsjh = false;
            } else if (ssjhlist.size() == 0 && ssjhAllList.size() == 0) {
                haveMoreDataSsjh = false;
            } else if (ssjhlist.size() == 0 && ssjhAllList.size() > 0) {
                haveMoreDataSsjh = false;
                showToast("没有更多数据了");
            } else {
                haveMoreDataSsjh = true;
                ssjhPage++;
            }
            for (int i = 0; i < ssjhlist.size(); i++) {
                ssjhAllList.add(ssjhlist.get(i));
            }

            yhycSsjhAdpter.setNewData(ssjhAllList);
            // Applies only while clickIndex is 7, the last list tab.
            if (clickIndex == 7) {
                errorTitle.setText("暂无实时计划");
                setEmpty(ssjhAllList.size());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

}
