/*
 * Runs the home screen: it shows the list of rivers fetched through MyriverPresent, an
 * unread-message badge, entry points to the report, record and settings screens, and a delayed
 * update check. onCreate binds the views, sizes the empty state, sets up pull-to-refresh and
 * requests the first 50 rows. The presenter answers through getResult, showError and getVersion,
 * each of which dismisses the progress dialog and the refresh header. onResume reloads the list
 * after the first visit and starts the upload service when stored points are waiting, while the
 * event bus pushes message counts into the badge.
 */
package com.cylario.xhy.xhy.activity;

import com.cylario.xhy.api.ApiConfig;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.mylibrary.utils.SPUtil;
import com.android.mylibrary.utils.ScreenUtils;
import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.bean.CommonBean;
import com.cylario.xhy.bean.MsgCountbean;
import com.cylario.xhy.bean.PointDBJson;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.my.activity.MessageDetailActivity;
import com.cylario.xhy.my.activity.SetActivity;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.service.UploadService;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.NetStateUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.welcome.UpdateManager;
import com.cylario.xhy.welcome.vo.UpdateBean;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.works.activity.EventRecordListActivity;
import com.cylario.xhy.works.activity.RiverwayHisListActivity;
import com.cylario.xhy.works.activity.RiverwayReportActivity;
import com.cylario.xhy.xhy.adapter.RiverListAdapter;
import com.cylario.xhy.xhy.i.IMyriverView;
import com.cylario.xhy.xhy.presenter.MyriverPresent;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * Describe: 主页，上报轨迹，事件上报，日志
 */

@RequiresPresenter(MyriverPresent.class)
public class MainActivity extends BasePresentActivity<MyriverPresent> implements IMyriverView {

    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.lay_sbsj)
    LinearLayout laySbsj;
    @BindView(R.id.lay_kc)
    LinearLayout layKc;
    @BindView(R.id.lay_sjjl)
    LinearLayout laySjjl;
    @BindView(R.id.lay_xhjl)
    LinearLayout layXhjl;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.tip_num)
    TextView tipNum;
    @BindView(R.id.lin_tab)
    LinearLayout linTab;
    private Unbinder unbinder;
    /**
     * Holds the delayed update-check runnable, and onDestroy clears it so the check cannot run
     * after the activity is gone.
     */
    private final Handler handler = new Handler();
    private Context context;

    /**
     * lastBackTime and currentBackTime together implement the press-back-twice-to-exit rule in
     * onKeyDown.
     */
    private long lastBackTime = 0;
    private long currentBackTime = 0;
    RiverListAdapter adapter;
    private List<RiverBean.RowsBean> mlist;
    private boolean isFirstLoad = true;//是否第一次进入 第一次进入不onrefresh
    /**
     * Read once when the activity is created; if it is empty, checkUploadPoint returns at once and
     * the upload service is never started from here.
     */
    private String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_xhy);
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        registerEventBus(context);
    }


    /**
     * Example: a 1920px-tall screen at density 3 gives 1920 - 600 = 1320px, which getResult uses
     * as the height of the empty-state view.
     */
    int mulHeight;

    private void initView() {
        //计算rectivew的高度 如果没有数据显示 一下空的高度
        mulHeight = ScreenUtils.getScreenHeight(context) - DipPixUtil.dip2px(context, 200);
    }

    /**
     * Returns the installed versionCode as text, or "100" if the package lookup throws.
     */
    public String getVersionCode() {
        String code = null;
        try {
            PackageManager manager = context.getPackageManager();
            android.content.pm.PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            int version = info.versionCode;
            code = version + "";
        } catch (Exception e) {
            e.printStackTrace();
            code = "100";
        }
        return code;
    }

    private void initData() {
        // Seeds the badge from the stored count before any MsgCountbean event arrives.
        setMsgCount(Const.msgCount);
        setRefresh();
        mlist = new ArrayList<>();
        adapter = new RiverListAdapter(context, mlist);//巡河页面
        listview.setAdapter(adapter);
        showProgress();

        // Page "1" with 50 rows; the pull-to-refresh, retry and onResume paths repeat this same
        // request.
        getPresenter().getMyriverResult("1", "50", "XHYriver");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The "UPDATA" preference defaults to true, so the check runs unless the user has
                // turned it off in settings.
                if (!(boolean) SPUtil.get(MyApplication.get(), "UPDATA", true)) {
                    return; // 设置中关闭了自动检查更新
                }
                // Two checks start here: the presenter request, whose answer reaches getVersion,
                // and the UpdateManager check below, which uses the fixed APK address built from
                // ApiConfig.BASEIP.
                getPresenter().getVersion(Const.userBean.flag);
                final String versionurl=ApiConfig.BASEIP + "hzz_file/apk/app.apk";
                UpdateManager updateManager = UpdateManager.getUpdateManage(context, versionurl, "cylario", new UpdateManager.CancleListener() {
                    @Override
                    public void cancle() {
                    }
                }, new UpdateManager.DownCancleListener() {
                    @Override
                    public void downcancle() {
                    }
                });
                updateManager.checkUpdate(10000, Const.upadteInfo, "1");
            }
        }, 1000);
    }

    /**
     * 设置消息数量
     */
    public void setMsgCount(int count) {
        // Example: a count of 150 shows "99+", a count of 99 shows "99", and 0 hides the badge.
        if (count == 0) {//如果没有消息不显示数量
            tipNum.setVisibility(View.GONE);
        } else {
            tipNum.setVisibility(View.VISIBLE);
            if (count <= 99) {
                tipNum.setText(count + "");
            } else {
                tipNum.setText("99+");//超过99
            }
        }
    }


    //下拉刷新控件
    private void setRefresh() {

        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        storeHousePtrFrame.setHeaderView(defaultHeader);
        // The header is both the header view and a UI handler, so it shows the pull progress;
        // refreshComplete in dismissProgress closes it.
        storeHousePtrFrame.addPtrUIHandler(defaultHeader);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                getPresenter().getMyriverResult("1", "50", "XHYriver");
            }
        });
    }

    /**
     * Starts the upload service only when this user has stored points and the service is not
     * already running, so resuming several times does not start it again.
     */
    private void checkUploadPoint() {
        if (TextUtils.isEmpty(userid))
            return;
        int size = ApiService.readDataFromDB(userid).size();
        if (size > 0) {
            List<PointDBJson> plist = ApiService.readDataFromDB(userid);
            if (plist.size() > 0 && !UploadService.isServiceRunning(getApplicationContext())) {
                Intent i = new Intent();
                i.setAction("com.cylario.uploadservice");
                // Setting the package makes the action intent explicit, which startService
                // requires for intents that name only an action on newer Android versions.
                i.setPackage(getPackageName());
                startService(i);
            }
        }
    }

    @OnClick({R.id.tv_set, R.id.lay_sbsj, R.id.lay_kc, R.id.lay_sjjl, R.id.lay_xhjl, R.id.tv_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_set:
                openActivity(SetActivity.class, null);
                break;
            case R.id.tv_message:
                openActivity(MessageDetailActivity.class, null);
                break;
            // Event reporting needs a network. Users whose qsluser or flag equals RENOVATE_PERSON
            // get ClearViolationReportActivity, and everyone else gets RiverwayReportActivity.
            // Both receive type "eventreport".
            case R.id.lay_sbsj:
                if (NetStateUtil.hasNetWorkConnection(context)) {//有网
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "eventreport");
                    //清四乱人员上报清违事件
                    openActivity(Const.RENOVATE_PERSON.equals(Const.userBean.qsluser) || Const.RENOVATE_PERSON.equals(Const.userBean.flag)
                            ? ClearViolationReportActivity.class : RiverwayReportActivity.class, bundle);//事件呢上报
                } else {
                    showToast("当前无可用网络");
                }
                break;
            case R.id.lay_kc:
                openActivity(RiverwayProspectActivity.class, null);
                break;
            case R.id.lay_sjjl:
                Intent intent = new Intent(context, EventRecordListActivity.class);
                // The event record list gets an empty "ismy", while the patrol history below gets
                // "my".
                intent.putExtra("ismy", "");
                startActivity(intent);
                break;
            case R.id.lay_xhjl:
                Intent xhjlintent = new Intent(context, RiverwayHisListActivity.class);
                xhjlintent.putExtra("ismy", "my");
                startActivity(xhjlintent);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While taskStatus is "1", back only shows a notice. Otherwise, presses at t=10000 and
        // t=11500 (1500 ≤ 2000) finish the activity, but a second press at t=12500 only shows the
        // toast again. The event is consumed in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Const.taskStatus.equals("1")) {
                DialogUtil.showNoticeDialog(this, "", "当前有正在巡河的任务，请先暂停或结束后再退出哦", null);
            } else {
                currentBackTime = System.currentTimeMillis();
                if (currentBackTime - lastBackTime > 2000) {
                    showToast("再按一次返回键退出");
                    lastBackTime = currentBackTime;
                } else {
                    finish();
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Also stops the pull-to-refresh header, so every result or error path ends both kinds of
        // loading.
        storeHousePtrFrame.refreshComplete();
    }

    @Override
    public void getResult(RiverBean data) {
        dismissProgress();
        // Resets to content first, so a previous error or empty state is cleared before the status
        // is checked: "-1" opens the exit dialog, "0" shows the server message with retry, and any
        // other status uses the rows.
        multiview.setState(MultiStateView.ContentState.CONTENT);
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            tryAgain(data.message);
        } else {
            mlist = data.rows;
            adapter.setList(mlist);
            if (mlist.size() == 0) {
                // With no rows, the view is given the fixed mulHeight so the "no rivers" message
                // fills the screen, and the retry button is hidden. With rows, the height goes
                // back to wrap_content.
                multiview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mulHeight));
                multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
                multiview.setCustomErrorString("暂无可巡河流");
                multiview.setCustomReTryVisible(View.GONE);
            } else {
                multiview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private void tryAgain(String error) {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(error);
        // On retry the view returns to content, the progress dialog shows again, and the same
        // first-page request is repeated.
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                getPresenter().getMyriverResult("1", "50", "XHYriver");
            }
        });
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        // Shows network or presenter errors in a dialog, without changing the list state.
        DialogUtil.showNoticeDialog(this, "出错了", error, null);
    }

    /**
     * Called through the event bus registered in onCreate; only MsgCountbean events update the
     * badge, and other CommonBean types are ignored.
     */
    public void onEventMainThread(CommonBean event) {
        if (event instanceof MsgCountbean) {
            setMsgCount(((MsgCountbean) event).count);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        checkUploadPoint();
        // onCreate already issued the first request, so the first resume only clears the flag.
        // Later resumes, such as returning from a report screen, reload the list.
        if (!isFirstLoad) {
            getPresenter().getMyriverResult("1", "50", "XHYriver");
        } else {
            isFirstLoad = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks, view bindings and the event bus registration are released before
        // super.onDestroy.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        cancelEventBus(context);
        super.onDestroy();
    }


    /**
     * 版本更新回调
     */
    @Override
    public void getVersion(UpdateBean data) {
        // Skips both an empty version and the literal text "null". Integer.valueOf throws if the
        // version is not numeric.
        if(!TextUtils.isEmpty(data.version)&&!data.version.equals("null")) {
            if (UpdateManager.isUpdate(context, Integer.valueOf(data.version))) {
                // Uses the download address and the isupdate flag sent by the server, and turns a
                // null remark into text with StringUtil before passing it to the dialog.
                UpdateManager updateManager = UpdateManager.getUpdateManage(context, data.versionurl, "cylario", new UpdateManager.CancleListener() {
                    @Override
                    public void cancle() {
                    }
                }, new UpdateManager.DownCancleListener() {
                    @Override
                    public void downcancle() {
                    }
                });
                updateManager.checkUpdate(Integer.valueOf(data.version), StringUtil.setNulltonullstr(data.remark),
                        data.isupdate);
            }
        }
    }

}
