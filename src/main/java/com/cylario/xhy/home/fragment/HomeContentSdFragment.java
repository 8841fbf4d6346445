/*
 * Builds a home dashboard screen: it binds its views, sends a set of requests to its presenter and
 * fills the screen as the presenter calls back through the IHomeTabView methods. onCreateView
 * binds the views, then runs initView, which sets the context that the later setup and load steps
 * read. It then fires loadData, which sends the news request at once and posts the other requests
 * on one shared Handler at fixed delays. Each reply method either fills a part of the screen or
 * shows an exit or error dialog, based on the reply's status string. The replies cover the banner,
 * the rotating warning ticker, the counters, the two-page river pager, the governance-task pager
 * and the ranking text. Pull-to-refresh runs loadData again, and onResume asks for the counters
 * again. onDestroyView stops the ticker and unbinds the views, and onDestroy drops every callback
 * still pending on the Handler.
 */
package com.cylario.xhy.home.fragment;

import com.cylario.xhy.api.ApiConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.mylibrary.utils.SPUtil;
import com.android.mylibrary.utils.ScreenUtils;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentFragment;
import com.cylario.xhy.home.activity.FavorEventListActivity;
import com.cylario.xhy.home.activity.HzpmListActivity;
import com.cylario.xhy.home.activity.NoticeListActivity;
import com.cylario.xhy.home.activity.WarnInfoListActivity;
import com.cylario.xhy.home.adapter.HomeBannerAdapter;
import com.cylario.xhy.home.adapter.MyViewPagerAdapter;
import com.cylario.xhy.home.i.IHomeTabView;
import com.cylario.xhy.home.presenter.HomeTabPresent;
import com.cylario.xhy.home.vo.BannerResult;
import com.cylario.xhy.home.vo.EventNoticeBean;
import com.cylario.xhy.home.vo.HomeHzxxBean;
import com.cylario.xhy.home.vo.HomeMfhhBean;
import com.cylario.xhy.home.vo.HomeNoticeBean;
import com.cylario.xhy.home.vo.HomeRiverBean;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.home.vo.TaskNoticeBean;
import com.cylario.xhy.home.vo.WarnListBean;
import com.cylario.xhy.util.DateUtil;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.FileUtils;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.welcome.UpdateManager;
import com.cylario.xhy.welcome.vo.UpdateBean;
import com.cylario.xhy.widget.AutoTextView;
import com.cylario.xhy.widget.AutoTextViewgraydate;
import com.cylario.xhy.widget.CustomViewPager;
import com.cylario.xhy.widget.ObservableScrollView;
import com.cylario.xhy.widget.PtrHTFrameLayout;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.activity.ComplaintEventListActivity;
import com.cylario.xhy.works.activity.EventRecordListActivity;
import com.cylario.xhy.works.activity.RiverSelectListActivity;
import com.cylario.xhy.works.activity.RiverwayHisListActivity;
import com.cylario.xhy.works.activity.RiverwayInspectionActivity;
import com.cylario.xhy.works.activity.TaskActivityNew;
import com.cylario.xhy.works.vo.NewsListBean;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * The nucleus annotation names the presenter class that getPresenter() returns in every load
 * method below.
 */
@RequiresPresenter(HomeTabPresent.class)
public class HomeContentSdFragment extends BasePresentFragment<HomeTabPresent> implements IHomeTabView, ViewPager.OnPageChangeListener, ObservableScrollView.ScrollListener {
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.autoTextView)
    AutoTextView autoTextView;
    @BindView(R.id.autoTextView2)
    AutoTextView autoTextView2;
    @BindView(R.id.warn_scroll_lay)
    LinearLayout warnScrollLay;
    @BindView(R.id.no_warn)
    TextView noWarn;
    @BindView(R.id.autodate1)
    AutoTextViewgraydate autodate1;
    @BindView(R.id.autodate2)
    AutoTextViewgraydate autodate2;
    @BindView(R.id.tv_xhjl)
    TextView tvXhjl;
    @BindView(R.id.tv_sjjl)
    TextView tvSjjl;
    @BindView(R.id.tv_xh)
    TextView tvXh;
    @BindView(R.id.tv_ksxh)
    TextView tvKsxh;
    @BindView(R.id.tv_gzts)
    TextView tvGzts;
    @BindView(R.id.tv_dbsx)
    TextView tvDbsx;
    @BindView(R.id.tv_dbsx_hzb)
    TextView tvDbsxHzb;
    @BindView(R.id.iv_tab1)
    ImageView ivTab1;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;
    @BindView(R.id.tv_dbsx_num)
    TextView tvDbsxNum;
    @BindView(R.id.tv_gzts_num)
    TextView tvGztsNum;
    @BindView(R.id.tv_sjsb_num)
    TextView tvSjsbNum;
    @BindView(R.id.tv_wdrw_num)
    TextView tvWdrwNum;
    @BindView(R.id.lin_ksxh)
    LinearLayout linKsxh;
    @BindView(R.id.lin_xhjl)
    LinearLayout linXhjl;
    @BindView(R.id.lin_gzts)
    LinearLayout linGzts;
    @BindView(R.id.lin_sjjl)
    LinearLayout linSjjl;
    @BindView(R.id.lin_dbsx_hzb)
    LinearLayout linDbsxHzb;
    @BindView(R.id.tv_gzts_hzb)
    TextView tvGztsHzb;
    @BindView(R.id.lin_gzts_hzb)
    LinearLayout linGztsHzb;
    @BindView(R.id.tv_sjsb_hzb)
    TextView tvSjsbHzb;
    @BindView(R.id.lin_sjsb)
    LinearLayout linSjsb;
    @BindView(R.id.tv_wdrw_hzb)
    TextView tvWdrwHzb;
    @BindView(R.id.lin_wdrw)
    LinearLayout linWdrw;
    @BindView(R.id.lin_notice_hzb)
    LinearLayout linNoticeHzb;
    @BindView(R.id.tv_myriver)
    TextView tvMyriver;
    @BindView(R.id.tv_otherriver)
    TextView tvOtherriver;
    @BindView(R.id.tv_specriver)
    TextView tvSpecriver;
    @BindView(R.id.tv_river_time)
    TextView tvRiverTime;
    @BindView(R.id.lay_river)
    LinearLayout layRiver;
    @BindView(R.id.error_title)
    TextView errorTitle;
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.lay_emptyview)
    LinearLayout layEmptyview;
    @BindView(R.id.lay_tab_river)
    LinearLayout layTabRiver;
    @BindView(R.id.riverviewpager)
    CustomViewPager riverviewpager;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.scollview)
    ObservableScrollView scollview;
    @BindView(R.id.store_house_ptr_frame)
    PtrHTFrameLayout storeHousePtrFrame;
    @BindView(R.id.lin_notice)
    LinearLayout linNotice;
    @BindView(R.id.banner_home)
    ConvenientBanner bannerHome;

    List<String> arrList = new ArrayList<>();
    List<String> arrdateList = new ArrayList<>();
    /**
     * A Handler built with no argument binds to the looper of the thread that constructs the
     * fragment. The staggered requests, the onResume request and the warning ticker all run on it.
     */
    Handler handler = new Handler();
    /**
     * Holds the current warning-ticker task, so that setAutoText can cancel the old ticker before
     * starting a new one and onDestroyView can stop it.
     */
    Runnable runable = null;
    /**
     * Ticker step counter, reset to 0 for each new warning list and reduced modulo the list size
     * before it is used as an index.
     */
    private int count = 0;


    private Context context;
    private boolean refresh = true;
    private String pzpmtype = "0";
    private Unbinder unbinder;
    private String userId = "";

    private MyViewPagerAdapter adapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Read from SharedPreferences in initView and read again in getHh. The values "1" to "5"
     * choose the label of the single river tab when the user's own list is empty; any other value
     * leaves that label unchanged.
     */
    private String xzcj = "";
    private int currentPos = 0;

    /**
     * Takes no arguments bundle, because every piece of screen state is loaded in onCreateView.
     */
    public static HomeContentSdFragment newInstance() {
        HomeContentSdFragment fragment = new HomeContentSdFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Kept up to date by onHiddenChanged; showError skips its error dialog while this is true.
     */
    private boolean isHidden = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home_content_sd, container, false);
        // Binding must come before the init calls below, since all of them touch bound views.
        unbinder = ButterKnife.bind(this, view);
        // initView sets the context field that initTopImage, setPtr and loadData read, so it has
        // to run first.
        initView();
        initTopImage();
        initNotice();
        setPtr();
        initAutoClick();
        // These two views have no bound field, so their click listeners are attached by looking
        // them up in the inflated view.
        view.findViewById(R.id.lin_hzpm).setOnClickListener(v -> openActivity(HzpmListActivity.class, null));
        view.findViewById(R.id.tv_wdgz).setOnClickListener(v -> openActivity(FavorEventListActivity.class, null));
        // loadData also runs on every pull-to-refresh, while loadTask runs only here, once per
        // created view.
        loadData();
        loadTask();
        return view;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The stored flag lets showError tell whether the fragment is currently hidden by a
        // fragment transaction.
        isHidden = hidden;
    }

    private void initView() {
        context = getActivity();
        // The header gets its title but starts hidden; scrollOritentionUp is what makes it
        // visible.
        xheader.setTitle("示例市河长制");
        xheader.setVisibility(View.GONE);
        scollview.setScrollListener(this);
        // The "my rivers" tab starts selected, to match page 0 of the river pager.
        tvMyriver.setSelected(true);

        // The child fragment manager is used because the pager's pages are nested inside this
        // fragment. setRiverInfo later clears and refills the same fragmentList.
        adapter = new MyViewPagerAdapter(fragmentList, getChildFragmentManager());
        riverviewpager.setAdapter(adapter);
        // The cast assumes the value was stored as a String; the default "" applies when the key
        // is absent.
        xzcj = (String) SPUtil.get(getActivity(), "xzcj", "");
        // Placeholder title shown until getHh replaces it or hides the empty view.
        errorTitle.setText("河湖信息查询中...");
    }

    private void initTopImage() {
        int width = ScreenUtils.getScreenWidth(context);
        // Banner height is two fifths of the screen width, computed in integer math. For example,
        // a width of 1080 gives 1080*2/5 = 432, and a width of 1081 gives 2162/5 = 432 after
        // truncation.
        bannerHome.setLayoutParams(new FrameLayout.LayoutParams(width, width * 2 / 5));
    }

    private void initNotice() {
        // A stored hzflag of "13" shows the alternate notice panel and hides the tv_xh entry; any
        // other value, including the "" default, shows the standard notice panel. Only one of the
        // two panels is made visible here.
        if(((String) SPUtil.get(MyApplication.get(), "hzflag", "")).equals("13")){
            linNoticeHzb.setVisibility(View.VISIBLE);
            tvXh.setVisibility(View.GONE);
        }else{
            linNotice.setVisibility(View.VISIBLE);
        }
        // When the width is 720 or less, the four labels of the alternate panel are set to 9, a
        // size that TextView.setTextSize(float) reads as scaled pixels.
        if (ScreenUtils.getFBLwidth(getActivity()) <= 720) {
            tvDbsxHzb.setTextSize(9);
            tvGztsHzb.setTextSize(9);
            tvWdrwHzb.setTextSize(9);
            tvSjsbHzb.setTextSize(9);
        }
    }

    private void setPtr() {
        //加载ptr框架
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(context);
        // The classic header has to be both set as the header view and registered as a UI handler
        // to receive pull-progress updates from the PTR frame.
        storeHousePtrFrame.setHeaderView(defaultHeader);
        storeHousePtrFrame.addPtrUIHandler(defaultHeader);

        // PtrDefaultHandler supplies the default can-refresh check. The refresh reruns loadData,
        // and the spinner is closed by refreshComplete inside dismissProgress.
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });

    }

    private void initAutoClick() {
        // All four ticker views, both the text lines and their dates, open the same warning list
        // screen.
        autoTextView.setListener(new AutoTextView.AutoTextviewListener() {
            @Override
            public void onclick(View v) {
                openActivity(WarnInfoListActivity.class, null);
            }
        });
        autoTextView2.setListener(new AutoTextView.AutoTextviewListener() {
            @Override
            public void onclick(View v) {
                openActivity(WarnInfoListActivity.class, null);
            }
        });
        autodate1.setListener(new AutoTextViewgraydate.AutoTextviewListener() {
            @Override
            public void onclick(View v) {
                openActivity(WarnInfoListActivity.class, null);
            }
        });
        autodate2.setListener(new AutoTextViewgraydate.AutoTextviewListener() {
            @Override
            public void onclick(View v) {
                openActivity(WarnInfoListActivity.class, null);
            }
        });
    }

    private void loadData() {
        //获取新闻
        getPresenter().getNewsResult("5", FileUtils.getPhoneDeviceID(context), Const.userBean.telphone, "news");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getEventNotice("getEventNotice");
            }
        }, 1500);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getYjxx("1", "10", "Yjxx");

            }
        }, 200);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getHh("myriver");

            }
        }, 400);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //初始各项数量
                getPresenter().getMyNotice("myNotice");
            }
        }, 600);
        handler.postDelayed(() -> getPresenter().getMfhh("mfhh"), 800);
        handler.postDelayed(() -> getPresenter().getHzxx("1", "3", "hzxx"), 1800);
        //检查版本更新
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The "UPDATA" preference defaults to true. Only a stored false skips both the
                // server version query and the local update check below.
                if (!(boolean) SPUtil.get(MyApplication.get(), "UPDATA", true)) {
                    return; // 设置中关闭了自动检查更新
                }
                // Asks the server for the latest version, whose reply arrives in getVersion. The
                // UpdateManager check that follows runs as well, so both paths may prompt.
                getPresenter().getVersion(Const.userBean.flag);
                // The download address is ApiConfig.BASEIP with a fixed file path appended.
                String versionurl = ApiConfig.BASEIP + "hzz_file/apk/qzhzsyshzgd.apk";
                UpdateManager updateManager = UpdateManager.getUpdateManage(context, versionurl, "examplevendor", new UpdateManager.CancleListener() {
                    @Override
                    public void cancle() {
                    }
                }, new UpdateManager.DownCancleListener() {
                    @Override
                    public void downcancle() {
                    }
                });
                // Passes the fixed number 10000, Const.upadteInfo and "1" in the same argument
                // positions where getVersion passes the server's version, remark and isupdate
                // fields.
                updateManager.checkUpdate(10000, Const.upadteInfo, "1");
            }
        }, 1200);

    }

    /**
     * Posted at 1000 ms and called only from onCreateView, so the task notice is not asked for
     * again on pull-to-refresh.
     */
    private void loadTask() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //工作提醒 登陆任务
                getPresenter().getTaskNotice("TaskNotice");
            }
        }, 1000);
    }


    /**
     * One ButterKnife handler serves all the listed ids and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_xh, R.id.lin_ksxh, R.id.lin_xhjl, R.id.lin_gzts, R.id.lin_sjjl, R.id.lin_dbsx_hzb, R.id.lin_gzts_hzb, R.id.lin_sjsb, R.id.lin_wdrw, R.id.tv_myriver, R.id.tv_otherriver})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_xh:
                //巡河
                if (TextUtils.equals(Const.taskId, "-1")) {
                    DialogUtil.showExitDialog(getActivity(), "登录超时，请重新登录");
                } else if (TextUtils.isEmpty(Const.taskId)) {
                    openActivity(RiverSelectListActivity.class, null);
                } else {
                    Intent intent = new Intent(context, RiverwayInspectionActivity.class);
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("title", Const.rvName);
                    bundle4.putString("hdmc", Const.rvReachName);
                    bundle4.putString("rvcode", Const.rvCode);
                    bundle4.putString("hdbm", Const.rvReachCode);
                    bundle4.putString("rvlength", Const.rvLength);
                    intent.putExtras(bundle4);
                    startActivity(intent);
                }
                break;
            case R.id.lin_ksxh:
                //快速巡河
                Intent instIntent1 = new Intent(context, TaskActivityNew.class);
                instIntent1.putExtra("clfs", "1");
                instIntent1.putExtra("index", 0);
                instIntent1.putExtra("title", "待办事项");
                startActivity(instIntent1);
                break;
            case R.id.lin_xhjl:
                Intent inspRecIntent = new Intent(context, RiverwayHisListActivity.class);
                // An empty "ismy" extra is passed here, as it is for the event record list below.
                inspRecIntent.putExtra("ismy", "");
                startActivity(inspRecIntent);
                break;
            case R.id.lin_gzts:
                openActivity(ComplaintEventListActivity.class, null);
                break;
            case R.id.lin_sjjl:
                Intent allEventIntent = new Intent(context, EventRecordListActivity.class);
                allEventIntent.putExtra("ismy", "");
                startActivity(allEventIntent);

                break;
            case R.id.lin_dbsx_hzb:
                //代办事项
                Intent instIntent = new Intent(context, TaskActivityNew.class);
                instIntent.putExtra("clfs", "1");
                instIntent.putExtra("index", 0);
                instIntent.putExtra("title", "待办事项");
                startActivity(instIntent);
                break;
            case R.id.lin_gzts_hzb:
                //工作提示
                openActivity(ComplaintEventListActivity.class, null);
                break;
            case R.id.lin_sjsb:
                //事件上报
                openActivity(EventRecordListActivity.class, null);
                break;
            case R.id.lin_wdrw:
                //我的任务
                openActivity(NoticeListActivity.class, null);
                break;
            // Tab clicks move the pager and swap the indicator images. The page listener set in
            // setRiverInfo does the same sync on its own only when both river lists are non-empty.
            case R.id.tv_myriver:
                tvMyriver.setSelected(true);
                tvOtherriver.setSelected(false);
                riverviewpager.setCurrentItem(0);
                ivTab1.setVisibility(View.VISIBLE);
                ivTab2.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_otherriver:
                tvOtherriver.setSelected(true);
                tvMyriver.setSelected(false);
                riverviewpager.setCurrentItem(1);
                ivTab2.setVisibility(View.VISIBLE);
                ivTab1.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        // The dialog is shown and hidden through DialogUtil's static methods, so dismissProgress
        // does not need to hold a dialog reference.
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        // Besides hiding the dialog, this also ends any pull-to-refresh in progress. Most reply
        // handlers call it first, so the first reply to arrive stops the spinner.
        DialogUtil.hideDialog();
        storeHousePtrFrame.refreshComplete();

    }

    @Override
    public void getResult(RiverBean data) {

    }

    @Override
    public void showError(String error) {
        // The error dialog appears only while the fragment is not hidden; the progress dialog and
        // refresh spinner are closed either way.
        dismissProgress();
        if (!isHidden) {
            DialogUtil.showNoticeDialog(context, "出错了", error, null);
        }
    }

    @Override
    public void getNews(NewsListBean data) {
        dismissProgress();
        // Status "-1" shows the exit dialog, "0" shows the server message, and any other value
        // counts as success. The status must not be null, since equals is called on it.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            setBannerHome(data);
        }
    }

    @Override
    public void getEventNotice(EventNoticeBean data) {
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            // Nothing is displayed here. The notice text is stored under "eventnotice", and the
            // tv_notice string resource is stored whenever status is "0" or the tip content comes
            // back empty.
            SPUtil.putAndApply(context, "eventnotice", context.getResources().getString(R.string.tv_notice));
        } else {
            // data.tip must be non-null when status is not "-1" or "0". Stored content is prefixed
            // with four tab characters.
            if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(data.tip.content))) {
                SPUtil.putAndApply(context, "eventnotice", "\t\t\t\t" + StringUtil.setNulltonullstr(data.tip.content));
            } else {
                SPUtil.putAndApply(context, "eventnotice", context.getResources().getString(R.string.tv_notice));
            }
        }
    }

    @Override
    public void getVersion(UpdateBean data) {
        // Skips the update when the version is empty or the literal text "null". A non-numeric
        // version makes Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(data.version) && !data.version.equals("null")) {
            // The update dialog is built only when UpdateManager.isUpdate returns true for the
            // server's version number.
            if (UpdateManager.isUpdate(context, Integer.valueOf(data.version))) {
                UpdateManager updateManager = UpdateManager.getUpdateManage(context, data.versionurl, "examplevendor", new UpdateManager.CancleListener() {
                    @Override
                    public void cancle() {
                    }
                }, new UpdateManager.DownCancleListener() {
                    @Override
                    public void downcancle() {

                    }
                });
                updateManager.checkUpdate(Integer.valueOf(data.version), StringUtil.setNulltonullstr(data.remark), data.isupdate);

            }
        }
    }

    // 设置轮播图
    private void setBannerHome(NewsListBean data) {
        // Maps each news item to one banner page: title becomes the caption, photo the picture URL
        // and content the news URL. For example, three news items give three pages, in the same
        // order.
        List<BannerResult.BannerEntity> bannerEntities = new ArrayList<>();
        for (int i = 0; i < data.news.size(); i++) {
            BannerResult.BannerEntity bannerEntity = new BannerResult.BannerEntity();
            bannerEntity.setPic_title(data.news.get(i).title);
            bannerEntity.setPic_url(data.news.get(i).photo);
            bannerEntity.setNews_url(data.news.get(i).content);
            bannerEntities.add(bannerEntity);
        }

        // Each refresh replaces the banner pages, and HomeBannerAdapter is created as the holder
        // for every page.
        bannerHome.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new HomeBannerAdapter();
            }

        }, bannerEntities)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
        // Auto-turning at 4000 ms starts only with two or more pages, so a single page stays
        // still.
        if (bannerEntities.size() > 1) {
            bannerHome.startTurning(4000);
        }
    }

    @Override
    public void getMynotice(HomeNoticeBean data) {
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            // The same reply fields feed both counter panels: wdsc fills tvDbsx and tvDbsxNum,
            // gzts fills tvGzts and tvGztsNum, and sjsb fills tvSjjl and tvSjsbNum. The two panels
            // therefore show matching numbers.
            tvXhjl.setText(StringUtil.setOverNumstr(data.xhjl));
            tvSjjl.setText(StringUtil.setOverNumstr(data.sjsb));
            tvGzts.setText(StringUtil.setOverNumstr(data.gzts));
            tvDbsx.setText(StringUtil.setOverNumstr(data.wdsc));
            tvDbsxNum.setText(StringUtil.setOverNumstr(data.wdsc));
            tvGztsNum.setText(StringUtil.setOverNumstr(data.gzts));
            tvSjsbNum.setText(StringUtil.setOverNumstr(data.sjsb));
            tvWdrwNum.setText(StringUtil.setOverNumstr(data.wdrw));
        }
    }

    @Override
    public void getYjxx(WarnListBean data) {
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            setAutoText(data);

        }
    }

    private void setAutoText(WarnListBean data) {
        // Cancels the previous ticker before building a new one, so that a refresh never runs two
        // tickers on the handler.
        if (runable != null) {
            handler.removeCallbacks(runable);
        }
        // New local lists are built on each call and captured by the new runnable, so a ticker
        // already running never sees the lists change under it.
        final List<String> arrList = new ArrayList<>();
        final List<String> arrdateList = new ArrayList<>();
        // Adds one entry per item across all rows: station name, key and value joined with no
        // separator, plus the row's time. The two lists therefore stay the same length. For
        // example, rows with 2 and 3 items give 5 entries each.
        for (int i = 0; i < data.rows.size(); i++) {
            for (int j = 0; j < data.rows.get(i).itemList.size(); j++) {
                String stnm = StringUtil.setNulltonullstr(data.rows.get(i).stnm);
                String key = StringUtil.setNulltonullstr(data.rows.get(i).itemList.get(j).key);
                String value = StringUtil.setNulltonullstr(data.rows.get(i).itemList.get(j).value);

                arrList.add(stnm + key + value);

                String time = StringUtil.setNulltonullstr(data.rows.get(i).tm);
                // The row time is parsed in the long date format and reformatted in the short one;
                // every item in a row shares the same date.
                Date date = DateUtil.strToDateLong(time);
                String formTime = DateUtil.dateToStrShort(date);
                arrdateList.add(formTime);
            }
        }
        // The decision uses the row count, not the entry count. Rows whose item lists are all
        // empty hide noWarn, yet they leave arrList empty, so no ticker is started.
        if (data.rows.size() == 0) {
            noWarn.setVisibility(View.VISIBLE);
        } else {
            noWarn.setVisibility(View.GONE);
        }

        count = 0;
        runable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The runnable reschedules itself before updating, so the ticker keeps running
                    // every 3000 ms even when an update below throws and is caught.
                    handler.postDelayed(this, 3000);

                    autoTextView.next();
                    // The two lines show neighbouring entries, count and count+1 modulo the size.
                    // With 3 entries, the steps show 0/1, then 1/2, then 2/0; with a single entry,
                    // both lines show that entry.
                    autoTextView.setText(arrList.get(count % arrList.size()));
                    autoTextView2.next();
                    autoTextView2.setText(arrList.get((1 + count) % arrList.size()));

                    autodate1.next();
                    autodate1.setText(arrdateList.get(count % arrdateList.size()));
                    autodate2.next();
                    autodate2.setText(arrdateList.get((1 + count) % arrdateList.size()));
                    count++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Posted at 0 ms so that the first pair of entries appears right away. An empty list never
        // starts the ticker.
        if (!arrList.isEmpty()) {
            handler.postDelayed(runable, 0);
        }
    }

    @Override
    public void getMfhh(HomeMfhhBean data) {
        // Only status "1" is handled. There is no dialog and no dismissProgress call, so other
        // statuses leave the pager as it was.
        if (data.status.equals("1")) {
            List<Fragment> pages = new ArrayList<>();
            for (HomeMfhhBean.RowsBean row : data.rows) {
                // Builds one page per row, and each page receives the whole reply together with
                // its own row.
                pages.add(new HomeGovernTaskVpFragment(data, row));
            }
            ((ViewPager) getView().findViewById(R.id.zlrw_viewpager)).setAdapter(new MyViewPagerAdapter(pages, getChildFragmentManager()));
        }
    }

    @Override
    public void getHh(HomeRiverBean data) {
        // Status "0" keeps the empty view showing a "check again" title. On success the empty view
        // is hidden, then shown again with a "no rivers" title if both lists are empty.
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            layEmptyview.setVisibility(View.VISIBLE);
            errorTitle.setText("河湖信息有误，刷新看看");
        } else {
            layEmptyview.setVisibility(View.GONE);
            if (data.myList.size() + data.qtList.size() == 0) {
                layEmptyview.setVisibility(View.VISIBLE);
                errorTitle.setText("暂无河湖信息");
            }
            // The pages are rebuilt before the tab layout is adjusted, so the setCurrentItem calls
            // below act on the new pages.
            setRiverInfo(data);
            // If the user has no own rivers, the two-tab row is hidden and page 1 is shown under a
            // single label, chosen by level from xzcj. If there are no other rivers, page 0 is
            // shown under a label with the own-river count. For example, 4 own rivers and 0 others
            // give the label "我的河湖(4)".
            if (data.myList.size() == 0) {
                layRiver.setVisibility(View.GONE);
                tvSpecriver.setVisibility(View.VISIBLE);
                tvSpecriver.setSelected(true);
                riverviewpager.setCurrentItem(1);
                switch (xzcj) {
                    case "1":
                        tvSpecriver.setText("省级河湖");
                        break;
                    case "2":
                        tvSpecriver.setText("市级河湖");
                        break;

                    case "3":
                        tvSpecriver.setText("县级河湖");
                        break;

                    case "4":
                        tvSpecriver.setText("镇级河湖");
                        break;

                    case "5":
                        tvSpecriver.setText("村级河湖");
                        break;
                }

            } else if (data.qtList.size() == 0) {
                riverviewpager.setCurrentItem(0);
                layRiver.setVisibility(View.GONE);
                tvSpecriver.setVisibility(View.VISIBLE);
                tvSpecriver.setSelected(true);
                tvSpecriver.setText("我的河湖" + "(" + data.myList.size() + ")");
            }
        }
        // The river tab area is made visible in every branch, including "-1" and "0".
        layTabRiver.setVisibility(View.VISIBLE);
    }

    @Override
    public void getTaskNotice(TaskNoticeBean data) {
        dismissProgress();
        // The message dialog appears only for status "1"; other statuses close the progress dialog
        // and do nothing more.
        if (data.status.equals("1")) {
            DialogUtil.showNoticeDialog(context, data.message, null);
        }
    }

    private void setRiverInfo(HomeRiverBean data) {
        // The shared list is cleared and refilled with exactly two pages, "my" at index 0 and
        // "other" at index 1, and each page is given the pager and its own index.
        fragmentList.clear();
        HomeMyRiverVpFragment mfragment1 = HomeMyRiverVpFragment.newInstance(data, "my", riverviewpager, 0);
        HomeMyRiverVpFragment mfragment2 = HomeMyRiverVpFragment.newInstance(data, "other", riverviewpager, 1);
        fragmentList.add(mfragment1);
        fragmentList.add(mfragment2);
        adapter.setNewFragments(fragmentList);
        // Both branches pass false to setScanScroll. Only the branch where both lists are
        // non-empty writes the own-river count into tvMyriver.
        if (data.myList.size() == 0 || data.qtList.size() == 0) {
            riverviewpager.setScanScroll(false);
        } else {
            riverviewpager.setScanScroll(false);
            tvMyriver.setText("我的河湖" + "(" + data.myList.size() + ")");
        }

        // Setting this listener replaces the one from the previous refresh, so the listener always
        // reads the lists from the most recent reply.
        riverviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tabs are synced only when both lists are non-empty, because otherwise the tab
                // row is hidden behind the single label.
                if (data.myList.size() > 0 && data.qtList.size() > 0) {
                    if (position == 1) {
                        tvOtherriver.setSelected(true);
                        tvMyriver.setSelected(false);
                        ivTab1.setVisibility(View.INVISIBLE);
                        ivTab2.setVisibility(View.VISIBLE);
                    } else {
                        tvMyriver.setSelected(true);
                        tvOtherriver.setSelected(false);
                        ivTab2.setVisibility(View.INVISIBLE);
                        ivTab1.setVisibility(View.VISIBLE);
                    }
                }
                // resetHeight runs on every page selection, whatever the list sizes.
                riverviewpager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void getHzxx(HomeHzxxBean data) {
        // Like getMfhh, only status "1" is acted on, and no dialog or dismissProgress call happens
        // here.
        if (data.status.equals("1")) {
            setAssesRanking(data);
        }
    }

    private void setAssesRanking(HomeHzxxBean data) {
        StringBuilder ranking = new StringBuilder();
        for (int i = 0; i < data.rows.size(); i++) {
            HomeHzxxBean.RowsBean row = data.rows.get(i);
            // Builds numbered lines separated by newlines, with two spaces between name, river and
            // score. For example, two rows give "1. A  R1  90\n2. B  R2  85".
            ranking.append(i == 0 ? "" : "\n").append(i + 1).append(". ").append(StringUtil.setNulltostr(row.name))
                    .append("  ").append(StringUtil.setNulltostr(row.rvnm)).append("  ").append(StringUtil.setNulltostr(row.score));
        }
        ((TextView) getView().findViewById(R.id.tv_hzpm)).setText(ranking);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public void scrollOritentionUp(int oritention) {
        // Scrolling up shows the header and scrolling down hides it; the visibility checks skip
        // calls that would change nothing.
        if (xheader.getVisibility() == View.GONE) {
            xheader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void scrollOritentionDown(int oritention) {
        if (xheader.getVisibility() == View.VISIBLE) {
            xheader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counters are requested again 100 ms after each resume, so returning from a list
        // screen refreshes them. On the first resume this overlaps the 600 ms request posted by
        // loadData.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //初始各项数量
                getPresenter().getMyNotice("myNotice");
            }
        }, 100);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //不刷新
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The ticker runnable updates bound views, so it is stopped before the views are unbound.
        handler.removeCallbacks(runable);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message on the handler, including the
        // staggered loads and the onResume request.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
