/*
 * Shows one river's information as ten selectable tabs: an intro page in a WebView and nine paged
 * lists that share one RecyclerView by swapping adapters. A tab click, a pull-to-refresh or a
 * load-more scroll asks RiverYhydPresent for data. The presenter answers through the
 * IriverYhydView callbacks in the lower half, which merge each page into that list's accumulated
 * rows and update the empty view. Each list keeps its own page counter, replace-on-next-response
 * flag and has-more flag. The shared clickIndex decides which list a pull reloads and whether a
 * late answer may touch the visible empty view or web area. tvTabHeader is built in initData,
 * after intView, so intView selects the first tab directly.
 */
package com.cylario.xhy.rivers.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.cylario.xhy.rivers.adapter.YhydBzListAdapter;
import com.cylario.xhy.rivers.adapter.YhydHzxxListAdapter;
import com.cylario.xhy.rivers.adapter.YhydQskListAdapter;
import com.cylario.xhy.rivers.adapter.YhydShxmListAdapter;
import com.cylario.xhy.rivers.adapter.YhydSkListAdapter;
import com.cylario.xhy.rivers.adapter.YhydSydListAdapter;
import com.cylario.xhy.rivers.adapter.YhydSzListAdapter;
import com.cylario.xhy.rivers.adapter.YhydZlbhListAdapter;
import com.cylario.xhy.rivers.adapter.YhydZrzkListAdapter;
import com.cylario.xhy.rivers.i.IriverYhydView;
import com.cylario.xhy.rivers.presenter.RiverYhydPresent;
import com.cylario.xhy.rivers.vo.RiverYhydBasicInfoBean;
import com.cylario.xhy.rivers.vo.RiverYhydBzBean;
import com.cylario.xhy.rivers.vo.RiverYhydHzxxBean;
import com.cylario.xhy.rivers.vo.RiverYhydQskBean;
import com.cylario.xhy.rivers.vo.RiverYhydRiverintroBean;
import com.cylario.xhy.rivers.vo.RiverYhydShxmBean;
import com.cylario.xhy.rivers.vo.RiverYhydSkBean;
import com.cylario.xhy.rivers.vo.RiverYhydSydBean;
import com.cylario.xhy.rivers.vo.RiverYhydSzBean;
import com.cylario.xhy.rivers.vo.RiverYhydZlbhBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.SlowlyProgressBar;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * Nucleus creates a RiverYhydPresent for this fragment from this annotation, and getPresenter()
 * returns it. Every request below goes through it, and its answers arrive in the IriverYhydView
 * methods.
 */
@RequiresPresenter(RiverYhydPresent.class)
public class YhydFragment extends BasePresentFragment<RiverYhydPresent> implements IriverYhydView {
    /**
     * Passed as the last argument of every presenter request except the first intro request in
     * initData, which passes "hljj" instead.
     */
    private static final String TAG =YhydFragment.class.getName();

    /**
     * Ten tab headers. initData stores them in tvTabHeader in the order 0,1,2,3,9,4,5,6,7,8, so
     * tab9 sits at list index 4 and tab4 to tab8 sit at indices 5 to 9.
     */
    @BindView(R.id.tv_yhyd_tab0)
    TextView tvYhydTab0;
    @BindView(R.id.tv_yhyd_tab1)
    TextView tvYhydTab1;
    @BindView(R.id.tv_yhyd_tab2)
    TextView tvYhydTab2;
    @BindView(R.id.tv_yhyd_tab3)
    TextView tvYhydTab3;
    @BindView(R.id.tv_yhyd_tab4)
    TextView tvYhydTab4;
    @BindView(R.id.tv_yhyd_tab5)
    TextView tvYhydTab5;
    @BindView(R.id.tv_yhyd_tab6)
    TextView tvYhydTab6;
    @BindView(R.id.tv_yhyd_tab7)
    TextView tvYhydTab7;
    @BindView(R.id.tv_yhyd_tab8)
    TextView tvYhydTab8;
    @BindView(R.id.tv_yhyd_tab9)
    TextView tvYhydTab9;


    /**
     * Header fields of the overview tab, filled only by getResult from its zrzk record.
     */
    @BindView(R.id.tv_hdbm)
    TextView tvHdbm;
    @BindView(R.id.tv_hdmc)
    TextView tvHdmc;
    @BindView(R.id.tv_hdcd)
    TextView tvHdcd;
    @BindView(R.id.tv_pjjss)
    TextView tvPjjss;
    @BindView(R.id.tv_lymj)
    TextView tvLymj;
    @BindView(R.id.tv_pjnjll)
    TextView tvPjnjll;

    /**
     * Header block above the list. Only the overview tab (tab1) makes it visible; every other list
     * tab hides it.
     */
    @BindView(R.id.lay_basicinfo)
    LinearLayout layBasicinfo;
    @BindView(R.id.rv_yhyd)
    RecyclerView rvYhyd;
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.error_title)
    TextView errorTitle;
    @BindView(R.id.lay_emptyview)
    LinearLayout layEmptyview;
    /**
     * Pull-to-refresh container. setRefresh installs its handler, and every response callback and
     * showError call refreshComplete on it, so a finished request ends the pull animation.
     */
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    /**
     * layBasic (list, header and empty view) and webMain (web page) take turns. List tabs show
     * layBasic and hide webMain; the intro tab does the reverse unless there is no web address.
     */
    @BindView(R.id.lay_basic)
    LinearLayout layBasic;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.web_main)
    LinearLayout webMain;
    /**
     * Strip that the SlowlyProgressBar in loadWeb draws on. It is shown while page progress is at
     * most 30 and hidden at 100.
     */
    @BindView(R.id.web_tview)
    TextView webTview;
    private View noDataView;

    private Context context;
    /**
     * Code of the river whose data is requested. It is read from the fragment arguments in
     * initData and sent with every request, and stays empty when no arguments were set.
     */
    private String riverHlbm = "";

    /**
     * Tab headers in clickIndex order, built in initData and walked by setTabCheck.
     */
    private List<TextView> tvTabHeader;
    /**
     * Index of the chosen tab in tvTabHeader order: 0 intro, 1 overview, 2 and 3 the next two
     * lists, 4 tab9, 5 to 9 tab4 to tab8. The refresh handler switches on it, and each response
     * callback touches the empty view only when it equals that callback's tab.
     */
    private int clickIndex = 0;
    /**
     * Address of the intro page, set by loadWeb from the intro response. While it is still empty,
     * setWeb shows the no-intro message.
     */
    private String webUrl = "";

    private Unbinder unbinder;

    //总览信息
    YhydZrzkListAdapter yhydZrzkListAdapter;
    /**
     * Every list below keeps the same five pieces: the accumulated rows (the adapter's data), the
     * rows of the last response, the next page number, a flag that makes the next response replace
     * rather than append, and whether another page may exist.
     */
    private List<RiverYhydBasicInfoBean.ZrzkBean.ZlListBean> zrzkAllList = new ArrayList<>();
    private List<RiverYhydBasicInfoBean.ZrzkBean.ZlListBean> zlist = new ArrayList<>();
    /**
     * Raised after each full page, but getBasicResult is sent without a page number and this
     * list's load-more always ends.
     */
    private int zrzkPage = 1;
    private boolean isClearListZrzk = false;
    private boolean haveMoreDataZrzk = true;

    //河长信息
    YhydHzxxListAdapter yhydHzxxListAdapter;
    private List<RiverYhydHzxxBean.HzmlBean> hzxxAllList = new ArrayList<>();
    private List<RiverYhydHzxxBean.HzmlBean> hzlist = new ArrayList<>();
    /**
     * Starts at 1 and is sent with each request. The response handler raises it only when a full
     * page of 10 rows arrives.
     */
    private int hzxxPage = 1;
    private boolean isClearListHzxx = false;
    private boolean haveMoreDataHzxx = true;

    //治理保护信息
    YhydZlbhListAdapter yhydZlbhListAdapter;
    private List<RiverYhydZlbhBean.ZlbhqkBean> zlbhAllList = new ArrayList<>();
    private List<RiverYhydZlbhBean.ZlbhqkBean> zlbhlist = new ArrayList<>();
    private int zlbhPage = 1;
    private boolean isClearListZlbh = false;
    private boolean haveMoreDataZlbh = true;

    //取水口
    YhydQskListAdapter yhydQskListAdapter;
    private List<RiverYhydQskBean.QskrowsBean> qskAllList = new ArrayList<>();
    private List<RiverYhydQskBean.QskrowsBean> qsklist = new ArrayList<>();
    /**
     * From this list on, a full page is 20 rows; the first three lists use 10.
     */
    private int qskPage = 1;
    private boolean isClearListQsk = false;
    private boolean haveMoreDataQsk = true;

    //水闸
    YhydSzListAdapter yhydSzListAdapter;
    private List<RiverYhydSzBean.SzrowsBean> szAllList = new ArrayList<>();
    private List<RiverYhydSzBean.SzrowsBean> szlist = new ArrayList<>();
    private int szPage = 1;
    private boolean isClearListSz = false;
    private boolean haveMoreDataSz = true;
    //泵站
    YhydBzListAdapter yhydBzListAdapter;
    private List<RiverYhydBzBean.BzrowsBean> bzAllList = new ArrayList<>();
    private List<RiverYhydBzBean.BzrowsBean> bzlist = new ArrayList<>();
    private int bzPage = 1;
    private boolean isClearListBz = false;
    private boolean haveMoreDataBz = true;
    //水利项目
    YhydShxmListAdapter yhydShxmListAdapter;
    private List<RiverYhydShxmBean.ShxmrowsBean> shxmAllList = new ArrayList<>();
    private List<RiverYhydShxmBean.ShxmrowsBean> shxmlist = new ArrayList<>();
    private int shxmPage = 1;
    private boolean isClearListShxm = false;
    private boolean haveMoreDataShxm = true;
    //水源地
    YhydSydListAdapter yhydSydListAdapter;
    private List<RiverYhydSydBean.SydrowsBean> sydAllList = new ArrayList<>();
    private List<RiverYhydSydBean.SydrowsBean> sydlist = new ArrayList<>();
    private int sydPage = 1;
    private boolean isClearListSyd = false;
    private boolean haveMoreDataSyd = true;
    //水库
    YhydSkListAdapter yhydSkListAdapter;
    private List<RiverYhydSkBean.SkrowsBean> skAllList = new ArrayList<>();
    private List<RiverYhydSkBean.SkrowsBean> sklist = new ArrayList<>();
    private int skPage = 1;
    private boolean isClearListSk = false;
    private boolean haveMoreDataSk = true;


    /**
     * Sets no arguments. Without a bundle holding "riverHlbm", requests go out with the empty
     * default code.
     */
    public static YhydFragment newInstance() {
        YhydFragment fragment = new YhydFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_riverinfo_yhyd, container, false);
        // Binding must come before intView and initData, which use the bound views. The Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Set before intView because the layout manager, the refresh header and the progress
        // dialog all take it.
        context = getActivity();
        intView();
        initData();
        return view;
    }

    /**
     * Creates the nine list adapters, each backed by its tab's accumulated list. It shows the
     * overview adapter first and wires the web area, pull-to-refresh and load-more.
     */
    private void intView() {
        // Inflated against the RecyclerView's parent to get layout parameters, but not attached
        // because attachToRoot is false.
        noDataView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvYhyd.getParent(), false);
        rvYhyd.setLayoutManager(new LinearLayoutManager(context));
        // Selected directly because tvTabHeader, which setTabCheck needs, is not built until
        // initData.
        tvYhydTab0.setSelected(true);

        // Each adapter is handed its tab's accumulated list object. The response handlers later
        // clear it, append to it and pass it back through setNewData. The first three adapters use
        // the item_yhyd_info row layout, the rest use item_yhyd.
        yhydZrzkListAdapter = new YhydZrzkListAdapter(R.layout.item_yhyd_info,zrzkAllList);
        yhydHzxxListAdapter = new YhydHzxxListAdapter(R.layout.item_yhyd_info,hzxxAllList);
        yhydZlbhListAdapter = new YhydZlbhListAdapter(R.layout.item_yhyd_info,zlbhAllList);
        yhydQskListAdapter = new YhydQskListAdapter(R.layout.item_yhyd,qskAllList);
        yhydSzListAdapter = new YhydSzListAdapter(R.layout.item_yhyd,szAllList);
        yhydBzListAdapter = new YhydBzListAdapter(R.layout.item_yhyd,bzAllList);
        yhydShxmListAdapter = new YhydShxmListAdapter(R.layout.item_yhyd,shxmAllList);
        yhydSydListAdapter = new YhydSydListAdapter(R.layout.item_yhyd,sydAllList);
        yhydSkListAdapter = new YhydSkListAdapter(R.layout.item_yhyd,skAllList);
        // Attached first even though the intro tab is selected; list tabs replace it on click.
        rvYhyd.setAdapter(yhydZrzkListAdapter);
        // Runs before any intro response, so webUrl is empty and the no-intro message shows until
        // loadWeb receives an address.
        setWeb();
        setRefresh();
        setLoadMore();
    }

    /**
     * Shows the intro tab's area: the web page when an address is known, otherwise the list area
     * holding only the empty view and the no-intro message. Called on start and when tab0 is
     * clicked.
     */
    private void setWeb() {
        layBasic.setVisibility(View.GONE);
        webMain.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(webUrl)){
            webMain.setVisibility(View.GONE);
            layBasicinfo.setVisibility(View.GONE);
            layBasic.setVisibility(View.VISIBLE);
            layEmptyview.setVisibility(View.VISIBLE);
            errorTitle.setText("暂无河流概况信息");
        }
    }

    //下拉刷新
    private void setRefresh(){
        // The classic header is both the pull view and a UI handler, so it follows the pull and
        // refresh states.
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(context);
        ptr.setHeaderView(defaultHeader);
        ptr.addPtrUIHandler(defaultHeader);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads only the chosen tab. For list tabs it sets the clear flag,
                // restores has-more and restarts at page 1, so the response replaces the
                // accumulated rows instead of adding to them. Example: a reservoir list holding 40
                // rows at skPage 3 goes back to skPage 1, and the next 20-row answer leaves
                // exactly 20 rows and skPage 2.
                switch (clickIndex){
                    // The intro refresh keeps no paging state; the answer goes through
                    // getIntroData and loadWeb again.
                    case 0://河流概况

                        getPresenter().getRiverIntroResult(riverHlbm,TAG);
                        break;
                    // The overview request carries no page number; zrzkPage is reset but not sent.
                    case 1://干流总览
                        isClearListZrzk = true;
                        haveMoreDataZrzk = true;
                        zrzkPage = 1;
                        getPresenter().getBasicResult(riverHlbm,TAG);
                        break;
                    case 2://河长信息
                        isClearListHzxx = true;
                        haveMoreDataHzxx = true;
                        hzxxPage = 1;
                        getPresenter().getHzinfoResult(riverHlbm,hzxxPage+"",TAG);
                        break;
                    case 3://治理保护信息
                        isClearListZlbh = true;
                        haveMoreDataZlbh = true;
                        zlbhPage = 1;
                        getPresenter().getZlbhResult(riverHlbm,zlbhPage+"",TAG);
                        break;

                    case 5://取水口信息
                        isClearListQsk = true;
                        haveMoreDataQsk = true;
                        qskPage = 1;
                        getPresenter().getQskResult(riverHlbm,qskPage+"",TAG);
                        break;
                    case 6://水闸信息
                        isClearListSz = true;
                        haveMoreDataSz = true;
                        szPage = 1;
                        getPresenter().getSzResult(riverHlbm,szPage+"",TAG);
                        break;
                    case 7://泵站信息
                        isClearListBz = true;
                        haveMoreDataBz = true;
                        bzPage = 1;
                        getPresenter().getBzResult(riverHlbm,bzPage+"",TAG);
                        break;
                    case 8://水利项目
                        isClearListShxm = true;
                        haveMoreDataShxm = true;
                        shxmPage = 1;
                        getPresenter().getShxmResult(riverHlbm,shxmPage+"",TAG);
                        break;
                    case 9://水源地
                        isClearListSyd = true;
                        haveMoreDataSyd = true;
                        sydPage = 1;
                        getPresenter().getSydResult(riverHlbm,sydPage+"",TAG);
                        break;
                    // clickIndex 4 is tab9 because of its place in tvTabHeader.
                    case 4://水库
                        isClearListSk = true;
                        haveMoreDataSk = true;
                        skPage = 1;
                        getPresenter().getSkResult(riverHlbm,skPage+"",TAG);
                        break;

                }
            }
        });
    }

    //上拉加载更多
    private void setLoadMore(){

        // This listener never requests more; each call just ends load-more, since getBasicResult
        // takes no page number.
        yhydZrzkListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting with a 1 ms delay moves the work out of the adapter's callback to a
                // later pass of the main thread's message queue.
                rvYhyd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Marks the overview list as ended, so the adapter stops offering more
                        // rows.
                        yhydZrzkListAdapter.loadMoreEnd();
                    }
                }, 1);
            }
        }, rvYhyd);

        yhydHzxxListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvYhyd.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // haveMoreDataHzxx was set by the last response and is true only after a
                        // full page of 10 rows. In that case the next page, hzxxPage, is
                        // requested; otherwise the adapter is told the list has ended.
                        if (haveMoreDataHzxx) {
                            getPresenter().getHzinfoResult(riverHlbm,hzxxPage+"",TAG);
                        } else {
                            yhydHzxxListAdapter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvYhyd);

        yhydZlbhListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvYhyd.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Same check with 10-row pages: zlbhPage is requested only while the last
                        // answer was full.
                        if (haveMoreDataZlbh) {
                            getPresenter().getZlbhResult(riverHlbm,zlbhPage+"",TAG);
                        } else {
                            yhydZlbhListAdapter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvYhyd);

        yhydQskListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvYhyd.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Same pattern with 20-row pages. After two full pages qskPage is 3, and
                        // this request asks for page 3.
                        if (haveMoreDataQsk) {
                            getPresenter().getQskResult(riverHlbm,qskPage+"",TAG);
                        } else {
                            yhydQskListAdapter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvYhyd);

        yhydSzListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvYhyd.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Requests szPage only while the last response was a full 20-row page.
                        if (haveMoreDataSz) {
                            getPresenter().getSzResult(riverHlbm,szPage+"",TAG);
                        } else {
                            yhydSzListAdapter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvYhyd);

        yhydBzListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvYhyd.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Requests bzPage only while the last response was a full 20-row page;
                        // otherwise it ends load-more.
                        if (haveMoreDataBz) {
                            getPresenter().getBzResult(riverHlbm,bzPage+"",TAG);
                        } else {
                            yhydBzListAdapter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvYhyd);

        yhydShxmListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvYhyd.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Requests shxmPage only while the last response was a full 20-row page.
                        if (haveMoreDataShxm) {
                            getPresenter().getShxmResult(riverHlbm,shxmPage+"",TAG);
                        } else {
                            yhydShxmListAdapter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvYhyd);

        yhydSydListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvYhyd.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Requests sydPage only while the last response was a full 20-row page.
                        if (haveMoreDataSyd) {
                            getPresenter().getSydResult(riverHlbm,sydPage+"",TAG);
                        } else {
                            yhydSydListAdapter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvYhyd);

        yhydSkListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvYhyd.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Requests skPage only while the last response was a full 20-row page;
                        // getSkData decides this flag.
                        if (haveMoreDataSk) {
                            getPresenter().getSkResult(riverHlbm,skPage+"",TAG);
                        } else {
                            yhydSkListAdapter.loadMoreEnd();
                        }
                    }
                }, 1);
            }
        }, rvYhyd);


    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Builds the tab list, reads the river code and starts the intro request behind the progress
     * dialog.
     */
    private void initData() {
        // This order defines clickIndex. tab9 is added fifth, so it is index 4 and tabs 4 to 8
        // shift to indices 5 to 9. setTabCheck and the response callbacks rely on this order.
        tvTabHeader = new ArrayList<>();
        tvTabHeader.add(tvYhydTab0);
        tvTabHeader.add(tvYhydTab1);
        tvTabHeader.add(tvYhydTab2);
        tvTabHeader.add(tvYhydTab3);
        tvTabHeader.add(tvYhydTab9);
        tvTabHeader.add(tvYhydTab4);
        tvTabHeader.add(tvYhydTab5);
        tvTabHeader.add(tvYhydTab6);
        tvTabHeader.add(tvYhydTab7);
        tvTabHeader.add(tvYhydTab8);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString gives null when the key is absent, and that null replaces the empty
            // default.
            riverHlbm = bundle.getString("riverHlbm");
        }
        showProgress();
        // Uses "hljj" as its tag where other requests use TAG; the answer arrives in getIntroData.
        getPresenter().getRiverIntroResult(riverHlbm,"hljj");

    }


    /**
     * Each list tab click switches the visible area to the list, marks the tab through setTabCheck
     * and shows the empty view from the cached row count. It requests page data only while that
     * cache is empty, then swaps the shared RecyclerView to the tab's adapter. Cached rows are
     * reused, so returning to a tab shows them without a new request.
     */
    @OnClick({R.id.tv_yhyd_tab0 ,R.id.tv_yhyd_tab1,R.id.tv_yhyd_tab2,R.id.tv_yhyd_tab3,R.id.tv_yhyd_tab9,R.id.tv_yhyd_tab4,R.id.tv_yhyd_tab5,R.id.tv_yhyd_tab6,R.id.tv_yhyd_tab7,R.id.tv_yhyd_tab8})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yhyd_tab0://河流概况
                // -1 makes clickIndex 0 and selects tvTabHeader index 0.
                setTabCheck(-1);
                setWeb();
                break;
            case R.id.tv_yhyd_tab1://干流总览
                webMain.setVisibility(View.GONE);
                layBasic.setVisibility(View.VISIBLE);
                // Only the overview tab shows the header fields filled by getResult.
                layBasicinfo.setVisibility(View.VISIBLE);
                setTabCheck(0);
                // Called before the request. With nothing cached, the empty view shows until the
                // response calls setEmpty again.
                setEmpty(zrzkAllList.size());
                //1.如果已经请求过了，就不再请求；2.如果是下拉刷新，就不用管已经请求过没有，直接刷新
                if (zrzkAllList.size() ==0 ) {
                    showProgress();
                    getPresenter().getBasicResult(riverHlbm,TAG);
                }
                rvYhyd.setAdapter(yhydZrzkListAdapter);
                break;
            case R.id.tv_yhyd_tab2://河长信息
                webMain.setVisibility(View.GONE);
                layBasic.setVisibility(View.VISIBLE);
                layBasicinfo.setVisibility(View.GONE);
                setTabCheck(1);
                setEmpty(hzxxAllList.size());

                if (hzxxAllList.size() ==0) {
                    showProgress();
                    getPresenter().getHzinfoResult(riverHlbm,hzxxPage+"",TAG);
                }
                rvYhyd.setAdapter(yhydHzxxListAdapter);
                break;
            // tab9 passes 3, so clickIndex becomes 4, matching its place in tvTabHeader and the
            // check in getSkData.
            case R.id.tv_yhyd_tab9://水库
                webMain.setVisibility(View.GONE);
                layBasic.setVisibility(View.VISIBLE);
                layBasicinfo.setVisibility(View.GONE);
                setTabCheck(3);
                setEmpty(skAllList.size());

                if (skAllList.size() ==0) {
                    showProgress();
                    getPresenter().getSkResult(riverHlbm,skPage+"",TAG);
                }
                rvYhyd.setAdapter(yhydSkListAdapter);
                break;
            case R.id.tv_yhyd_tab3://治理保护信息
                webMain.setVisibility(View.GONE);
                layBasic.setVisibility(View.VISIBLE);
                layBasicinfo.setVisibility(View.GONE);
                setTabCheck(2);
                setEmpty(zlbhAllList.size());
                if (zlbhAllList.size() ==0) {
                    showProgress();
                    getPresenter().getZlbhResult(riverHlbm,zlbhPage+"",TAG);
                }
                rvYhyd.setAdapter(yhydZlbhListAdapter);
                break;
            // tab4 passes 4, so clickIndex becomes 5, the value getQskData checks.
            case R.id.tv_yhyd_tab4://取水口
                webMain.setVisibility(View.GONE);
                layBasic.setVisibility(View.VISIBLE);
                layBasicinfo.setVisibility(View.GONE);
                setTabCheck(4);
                setEmpty(qskAllList.size());
                if (qskAllList.size() ==0) {
                    showProgress();
                    getPresenter().getQskResult(riverHlbm,qskPage+"",TAG);
                }
                rvYhyd.setAdapter(yhydQskListAdapter);
                break;
            case R.id.tv_yhyd_tab5://水闸
                webMain.setVisibility(View.GONE);
                layBasic.setVisibility(View.VISIBLE);
                layBasicinfo.setVisibility(View.GONE);
                setTabCheck(5);
                setEmpty(szAllList.size());
                if (szAllList.size() ==0) {
                    showProgress();
                    getPresenter().getSzResult(riverHlbm,szPage+"",TAG);
                }
                rvYhyd.setAdapter(yhydSzListAdapter);
                break;
            case R.id.tv_yhyd_tab6://泵站
                webMain.setVisibility(View.GONE);
                layBasic.setVisibility(View.VISIBLE);
                layBasicinfo.setVisibility(View.GONE);
                setTabCheck(6);
                setEmpty(bzAllList.size());
                if (bzAllList.size() ==0) {
                    showProgress();
                    getPresenter().getBzResult(riverHlbm,bzPage+"",TAG);
                }
                rvYhyd.setAdapter(yhydBzListAdapter);
                break;
            case R.id.tv_yhyd_tab7://水利项目
                webMain.setVisibility(View.GONE);
                layBasic.setVisibility(View.VISIBLE);
                layBasicinfo.setVisibility(View.GONE);
                setTabCheck(7);
                setEmpty(shxmAllList.size());
                if (shxmAllList.size() ==0) {
                    showProgress();
                    getPresenter().getShxmResult(riverHlbm,shxmPage+"",TAG);
                }
                rvYhyd.setAdapter(yhydShxmListAdapter);
                break;
            case R.id.tv_yhyd_tab8://水源地
                webMain.setVisibility(View.GONE);
                layBasic.setVisibility(View.VISIBLE);
                layBasicinfo.setVisibility(View.GONE);
                setTabCheck(8);
                setEmpty(sydAllList.size());
                if (sydAllList.size() ==0) {
                    showProgress();
                    getPresenter().getSydResult(riverHlbm,sydPage+"",TAG);
                }
                rvYhyd.setAdapter(yhydSydListAdapter);
                break;
        }
    }

    /**
     * Stores the intro address and, if the intro tab is chosen, shows it in the WebView with a
     * progress strip. With no address it shows the no-intro message instead. Visibility depends on
     * clickIndex because the answer may arrive after another tab is chosen.
     */
    private void loadWeb(String url) {
        webUrl = url;
        // webUrl is stored first, so a later tab0 click through setWeb sees the same address,
        // empty or not.
        if (TextUtils.isEmpty(url)){
            if (clickIndex != 0) {
                return; // another tab was chosen before the answer came: the intro tab shows it later
            }
            webMain.setVisibility(View.GONE);
            layBasicinfo.setVisibility(View.GONE);
            layBasic.setVisibility(View.VISIBLE);
            layEmptyview.setVisibility(View.VISIBLE);
            errorTitle.setText("暂无河流概况信息");
        }else {
            // only while the intro tab is chosen: a late answer leaves the chosen tab's list in view
            webMain.setVisibility(clickIndex == 0 ? View.VISIBLE : View.GONE);
            if (clickIndex == 0) layBasic.setVisibility(View.GONE);
            // Draws on the webTview strip across the display width. The strip starts 2 pixels high
            // and drops to 0 when loading completes.
            SlowlyProgressBar slowlyProgressBar = new SlowlyProgressBar(webTview,
                    getActivity().getWindowManager().getDefaultDisplay().getWidth()).setViewHeight(2);
            WebSettings webSettings = webview.getSettings();
            // JavaScript and file access are turned on for the loaded page; zoom controls stay
            // off.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(false);
            // The page loads even when another tab is chosen, so it is ready when tab0 is shown.
            webview.loadUrl(url);
            // webViewClient keeps followed links inside this WebView.
            webview.setWebViewClient(new webViewClient());

            webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);

                    slowlyProgressBar.setProgress(newProgress);
                    // Shows the strip during the early part of loading. The null check covers the
                    // view after ButterKnife unbinding has cleared the field.
                    if (newProgress <= 30) {
                        if (webTview != null) webTview.setVisibility(View.VISIBLE);
                    }
                    // At 100 the strip is hidden and its height set to 0.
                    if (newProgress == 100) {
                        if (webTview != null) webTview.setVisibility(View.GONE);
                        slowlyProgressBar.setViewHeight(0);
                    }
                }

            });
        }
    }

    //切换tab
    private void setTabCheck(int i) {
        // Takes the tab's position minus one. i ranges from -1 (intro) to 8, and i + 1 is both
        // clickIndex and the tvTabHeader index that gets selected; all others are deselected.
        // Example: setTabCheck(3) sets clickIndex 4 and selects tvYhydTab9.
        clickIndex = i + 1;
        for (int j = 0; j < tvTabHeader.size(); j++) {

            if (i + 1 == j) {
                tvTabHeader.get(j).setSelected(true);
            } else {
                tvTabHeader.get(j).setSelected(false);
            }
        }
    }

    /**
     * Shows the empty view only for a size of 0. Its text is set separately through errorTitle.
     */
    private void setEmpty(int size){
        if(size==0){
            layEmptyview.setVisibility(View.VISIBLE);
        }else {
            layEmptyview.setVisibility(View.GONE);
        }
    }



    /**
     * Shows DialogUtil's process dialog over the stored context. Every response callback hides it
     * again.
     */
    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
    }

    /**
     * Answer to getBasicResult. Status "-1" opens the exit dialog and "0" leaves everything as it
     * is. Any other status fills the header fields and merges zrzk.zlList into zrzkAllList. The
     * refresh is ended and the dialog hidden first, whatever the status.
     */
    @Override
    public void getResult(RiverYhydBasicInfoBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        }
        else if (data.status.equals("0")) {//没有数据

        }
        else {

            // Values pass through StringUtil before display, and units are appended to the length
            // and the area.
            tvHdbm.setText(StringUtil.setNulltostr( data.zrzk.rvCd));
            tvHdcd.setText(StringUtil.setNulltostr( data.zrzk.mnstln) + "km");
            tvLymj.setText(StringUtil.setNulltoIntstr( data.zrzk.ttdrbsar) + "km²");
            // The mm unit is added only when setNulltonullstr gives a non-empty string for the
            // same value, so a missing value gets no unit.
            tvPjnjll.setText(StringUtil.setNulltostr( data.zrzk.avg_y_njls) + (TextUtils.isEmpty(StringUtil.setNulltonullstr(data.zrzk.avg_y_njls)) ? "" : "mm"));
            tvHdmc.setText(StringUtil.setNulltonullstr( data.zrzk.rvNm));
            tvPjjss.setText(StringUtil.setNulltostr( data.zrzk.avg_y_njss) + (TextUtils.isEmpty(StringUtil.setNulltonullstr(data.zrzk.avg_y_njss)) ? "" : "mm"));

            // Set by a pull. The old rows are dropped here, once, so this response replaces them.
            if (isClearListZrzk) {
                isClearListZrzk = false;
                zrzkAllList.clear();
            }
            zlist = data.zrzk.zlList;
            // Classifies the page with 10 as full. 1 to 9 rows means the last page. 0 rows with
            // nothing cached means no data at all. 0 rows after earlier pages means the end, with
            // a toast. 10 or more rows raises the page and keeps has-more. Example: 10 rows at
            // zrzkPage 1 give zrzkPage 2; 4 rows leave it and clear has-more.
            if(zlist.size()<10&&zlist.size()>0){//不足一页数据
                haveMoreDataZrzk=false;

            }else if(zlist.size()==0&&zrzkAllList.size()==0){//第一次，就无数据

                haveMoreDataZrzk=false;
            }else if(zlist.size()==0&&zrzkAllList.size()>0){//没有更多数据了

                haveMoreDataZrzk=false;
                showToast("没有更多数据了");
            }else {
                haveMoreDataZrzk=true;
                zrzkPage++;
            }
            // Rows are appended to the same list object the adapter was built with, then handed
            // back through setNewData.
            for (int i = 0; i < zlist.size(); i++) {
                zrzkAllList.add(zlist.get(i));
            }
            yhydZrzkListAdapter.setNewData(zrzkAllList);
            // Touches the empty view and its text only if the overview tab is still chosen, so a
            // late answer leaves another tab's empty view alone.
            if (clickIndex == 1) {
                if(zrzkAllList.size()==0){
                    errorTitle.setText("暂无干支流关系");
                }
                setEmpty(zrzkAllList.size());
            }
        }
    }

    /**
     * Answer to getHzinfoResult, paging by 10 rows. Status "0" ends load-more; otherwise the rows
     * merge as in getResult. Only a full page calls loadMoreComplete and raises hzxxPage, which
     * the load-more listener sends next.
     */
    @Override
    public void getHzinfoData(RiverYhydHzxxBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        }
        else if (data.status.equals("0")) {//没有数据
            yhydHzxxListAdapter.loadMoreEnd();
        }
        else {

            if (isClearListHzxx) {
                isClearListHzxx = false;
                hzxxAllList.clear();
            }
            hzlist= data.hzml;
            if(hzlist.size()<10&&hzlist.size()>0){//不足一页数据
                haveMoreDataHzxx=false;

            }else if(hzlist.size()==0&&hzxxAllList.size()==0){//第一次，就无数据

                haveMoreDataHzxx=false;
            }else if(hzlist.size()==0&&hzxxAllList.size()>0){//没有更多数据了

                haveMoreDataHzxx=false;
                showToast("没有更多数据了");
            }else {
                // Only this branch reopens load-more. The shorter-page branches leave the next
                // load-more call to end the list through haveMoreDataHzxx.
                yhydHzxxListAdapter.loadMoreComplete();
                haveMoreDataHzxx=true;
                hzxxPage++;
            }

            for (int i = 0; i < hzlist.size(); i++) {
                hzxxAllList.add(hzlist.get(i));
            }
            yhydHzxxListAdapter.setNewData(hzxxAllList);
            // clickIndex 2 is this list's tab (tab2).
            if (clickIndex == 2) {
                if(hzxxAllList.size()==0){
                    errorTitle.setText("暂无河长信息");
                }
                setEmpty(hzxxAllList.size());
            }
        }
    }

    /**
     * Answer to getZlbhResult, with the same 10-row paging as getHzinfoData. The empty text is set
     * only when nothing has arrived and the tab at clickIndex 3 is chosen.
     */
    @Override
    public void getZlbhData(RiverYhydZlbhBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        }
        else if (data.status.equals("0")) {//没有数据
            yhydZlbhListAdapter.loadMoreEnd();
        }
        else {

            if (isClearListZlbh) {
                isClearListZlbh = false;
                zlbhAllList.clear();
            }
            zlbhlist = data.zlbhqk;
            if(zlbhlist.size()<10&&zlbhlist.size()>0){//不足一页数据
                haveMoreDataZlbh=false;

            }else if(zlbhlist.size()==0&&zlbhAllList.size()==0){//第一次，就无数据

                haveMoreDataZlbh=false;
            }else if(zlbhlist.size()==0&&zlbhAllList.size()>0){//没有更多数据了

                haveMoreDataZlbh=false;
                showToast("没有更多数据了");
            }else {
                yhydZlbhListAdapter.loadMoreComplete();
                haveMoreDataZlbh=true;
                zlbhPage++;
            }

            for (int i = 0; i < zlbhlist.size(); i++) {
                zlbhAllList.add(zlbhlist.get(i));
            }
            yhydZlbhListAdapter.setNewData(zlbhAllList);
            if (clickIndex == 3) {
                if(zlbhAllList.size()==0){
                    errorTitle.setText("暂无治理信息");
                }
                setEmpty(zlbhAllList.size());
            }
        }
    }

    /**
     * Answer to getQskResult; full pages here are 20 rows. Example: 20 rows at qskPage 1 give
     * qskPage 2 and keep has-more. A following 13-row page is appended, leaving 33 rows, and
     * clears has-more.
     */
    @Override
    public void getQskData(RiverYhydQskBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        }
        else if (data.status.equals("0")) {//没有数据
            yhydQskListAdapter.loadMoreEnd();
        }
        else {

            if (isClearListQsk) {
                isClearListQsk = false;
                qskAllList.clear();
            }
            qsklist = data.qskrows;
            // With 20 as the full size, a page of exactly 20 rows always raises qskPage. So a list
            // of exactly 20 rows ends only after a further request returns 0 rows and the toast
            // appears.
            if(qsklist.size()<20&&qsklist.size()>0){//不足一页数据
                haveMoreDataQsk=false;

            }else if(qsklist.size()==0&&qskAllList.size()==0){//第一次，就无数据

                haveMoreDataQsk=false;
            }else if(qsklist.size()==0&&qskAllList.size()>0){//没有更多数据了

                haveMoreDataQsk=false;
                showToast("没有更多数据了");
            }else {
                yhydQskListAdapter.loadMoreComplete();
                haveMoreDataQsk=true;
                qskPage++;
            }

            for (int i = 0; i < qsklist.size(); i++) {
                qskAllList.add(qsklist.get(i));
            }
            yhydQskListAdapter.setNewData(qskAllList);
            // clickIndex 5 is tab4's position in tvTabHeader.
            if (clickIndex == 5) {
                if(qskAllList.size()==0){
                    errorTitle.setText("暂无取水口信息");
                }
                setEmpty(qskAllList.size());
            }
        }
    }

    /**
     * Answer to getSzResult with 20-row pages. Rows merge the same way, and its empty view is
     * handled only while clickIndex is 6.
     */
    @Override
    public void getSzData(RiverYhydSzBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        }
        else if (data.status.equals("0")) {//没有数据
            yhydSzListAdapter.loadMoreEnd();
        }
        else {

            if (isClearListSz) {
                isClearListSz = false;
                szAllList.clear();
            }
            szlist = data.szrows;
            if(szlist.size()<20&&szlist.size()>0){//不足一页数据
                haveMoreDataSz=false;

            }else if(szlist.size()==0&&szAllList.size()==0){//第一次，就无数据

                haveMoreDataSz=false;
            }else if(szlist.size()==0&&szAllList.size()>0){//没有更多数据了

                haveMoreDataSz=false;
                showToast("没有更多数据了");
            }else {
                yhydSzListAdapter.loadMoreComplete();
                haveMoreDataSz=true;
                szPage++;
            }

            for (int i = 0; i < szlist.size(); i++) {
                szAllList.add(szlist.get(i));
            }
            yhydSzListAdapter.setNewData(szAllList);
            if (clickIndex == 6) {
                if(szAllList.size()==0){
                    errorTitle.setText("暂无水闸信息");
                }
                setEmpty(szAllList.size());
            }
        }
    }

    /**
     * Answer to getBzResult with 20-row pages; its empty view is touched only at clickIndex 7.
     */
    @Override
    public void getBzData(RiverYhydBzBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        }
        else if (data.status.equals("0")) {//没有数据
            yhydBzListAdapter.loadMoreEnd();
        }
        else {

            if (isClearListBz) {
                isClearListBz = false;
                bzAllList.clear();
            }
            bzlist = data.bzrows;
            if(bzlist.size()<20&&bzlist.size()>0){//不足一页数据
                haveMoreDataBz=false;

            }else if(bzlist.size()==0&&bzAllList.size()==0){//第一次，就无数据

                haveMoreDataBz=false;
            }else if(bzlist.size()==0&&bzAllList.size()>0){//没有更多数据了

                haveMoreDataBz=false;
                showToast("没有更多数据了");
            }else {
                yhydBzListAdapter.loadMoreComplete();
                haveMoreDataBz=true;
                bzPage++;
            }

            for (int i = 0; i < bzlist.size(); i++) {
                bzAllList.add(bzlist.get(i));
            }
            yhydBzListAdapter.setNewData(bzAllList);
            if (clickIndex == 7) {
                if(bzAllList.size()==0){
                    errorTitle.setText("暂无泵站信息");
                }
                setEmpty(bzAllList.size());
            }
        }
    }

    /**
     * Answer to getShxmResult with 20-row pages; its empty view is touched only at clickIndex 8.
     */
    @Override
    public void getShxmData(RiverYhydShxmBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        }
        else if (data.status.equals("0")) {//没有数据
            yhydShxmListAdapter.loadMoreEnd();
        }
        else {

            if (isClearListShxm) {
                isClearListShxm = false;
                shxmAllList.clear();
            }
            shxmlist = data.shxmrows;
            if(shxmlist.size()<20&&shxmlist.size()>0){//不足一页数据
                haveMoreDataShxm=false;

            }else if(shxmlist.size()==0&&shxmAllList.size()==0){//第一次，就无数据

                haveMoreDataShxm=false;
            }else if(shxmlist.size()==0&&shxmAllList.size()>0){//没有更多数据了

                haveMoreDataShxm=false;
                showToast("没有更多数据了");
            }else {
                yhydShxmListAdapter.loadMoreComplete();
                haveMoreDataShxm=true;
                shxmPage++;
            }

            for (int i = 0; i < shxmlist.size(); i++) {
                shxmAllList.add(shxmlist.get(i));
            }
            yhydShxmListAdapter.setNewData(shxmAllList);
            if (clickIndex == 8) {
                if(shxmAllList.size()==0){
                    errorTitle.setText("暂无项目信息");
                }
                setEmpty(shxmAllList.size());
            }
        }
    }

    /**
     * Answer to getSydResult with 20-row pages; its empty view is touched only at clickIndex 9,
     * the last tab in tvTabHeader.
     */
    @Override
    public void getSydData(RiverYhydSydBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        }
        else if (data.status.equals("0")) {//没有数据
            yhydSydListAdapter.loadMoreEnd();
        }
        else {

            if (isClearListSyd) {
                isClearListSyd = false;
                sydAllList.clear();
            }
            sydlist = data.sydrows;
            if(sydlist.size()<20&&sydlist.size()>0){//不足一页数据
                haveMoreDataSyd=false;

            }else if(sydlist.size()==0&&sydAllList.size()==0){//第一次，就无数据

                haveMoreDataSyd=false;
            }else if(sydlist.size()==0&&sydAllList.size()>0){//没有更多数据了

                haveMoreDataSyd=false;
                showToast("没有更多数据了");
            }else {
                yhydSydListAdapter.loadMoreComplete();
                haveMoreDataSyd=true;
                sydPage++;
            }

            for (int i = 0; i < sydlist.size(); i++) {
                sydAllList.add(sydlist.get(i));
            }
            yhydSydListAdapter.setNewData(sydAllList);
            if (clickIndex == 9) {
                if(sydAllList.size()==0){
                    errorTitle.setText("暂无水源地信息");
                }
                setEmpty(sydAllList.size());
            }
        }
    }

    /**
     * Answer to getSkResult with 20-row pages. This list belongs to tab9, so its empty view is
     * touched only at clickIndex 4.
     */
    @Override
    public void getSkData(RiverYhydSkBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        }
        else if (data.status.equals("0")) {//没有数据
            yhydSkListAdapter.loadMoreEnd();
        }
        else {

            if (isClearListSk) {
                isClearListSk = false;
                skAllList.clear();
            }
            sklist = data.skrows;
            if(sklist.size()<20&&sklist.size()>0){//不足一页数据
                haveMoreDataSk=false;

            }else if(sklist.size()==0&&skAllList.size()==0){//第一次，就无数据

                haveMoreDataSk=false;
            }else if(sklist.size()==0&&skAllList.size()>0){//没有更多数据了

                haveMoreDataSk=false;
                showToast("没有更多数据了");
            }else {
                yhydSkListAdapter.loadMoreComplete();
                haveMoreDataSk=true;
                skPage++;
            }

            for (int i = 0; i < sklist.size(); i++) {
                skAllList.add(sklist.get(i));
            }
            yhydSkListAdapter.setNewData(skAllList);
            // 4, not 9, because tab9 is fifth in tvTabHeader.
            if (clickIndex == 4) {
                if(skAllList.size()==0){
                    errorTitle.setText("暂无水库信息");
                }
                setEmpty(skAllList.size());
            }
        }
    }

    /**
     * Answer to both intro requests. Only a status other than "-1" or "0" reaches loadWeb; on "0",
     * webUrl is not changed.
     */
    @Override
    public void getIntroData(RiverYhydRiverintroBean data) {
        ptr.refreshComplete();
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        }
        else if (data.status.equals("0")) {//没有数据
        }
        else {
            // The address goes through setNulltonullstr, and loadWeb treats an empty result as no
            // intro.
            loadWeb(StringUtil.setNulltonullstr(data.rvjj.url));
        }
    }

    /**
     * Ends the pull refresh, hides the progress dialog and shows the message in a notice dialog
     * with no callback.
     */
    @Override
    public void showError(String error) {
        ptr.refreshComplete();
        DialogUtil.hideDialog();
        DialogUtil.showNoticeDialog(context, "出错了",
                error,
                null);
    }





    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Unbinding before super releases the ButterKnife bindings made in onCreateView. The null
     * checks in the progress callback cover calls that arrive after this.
     */
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * 内嵌网页设置
     **/
    private class webViewClient extends WebViewClient {

        /**
         * Loads every followed address in this WebView itself and returns true, so the platform
         * does not hand the address to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
