/*
 * Splash screen that decides where the user goes after launch. Once the permission callback
 * reports a grant, it waits three seconds and then either logs in automatically with credentials
 * saved in SharedPreferences or opens the login page; the denied callback closes it. The presenter
 * answers through getLoginResult, which copies the server's user, patrol, survey and limit data
 * into static Const fields before a role check decides whether to persist user fields and close.
 * getResult handles a version check by either going on to login or handing off to UpdateManager,
 * whose cancel callbacks also go on to login.
 */
package com.cylario.xhy.welcome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.login.activity.LoginActivity;
import com.cylario.xhy.login.vo.LoginResult;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.welcome.UpdateManager;
import com.cylario.xhy.welcome.i.IUpdateView;
import com.cylario.xhy.welcome.presenter.UpdateVersionPresent;
import com.cylario.xhy.welcome.vo.UpdateBean;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

import java.util.Date;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 欢迎页
 */
@RequiresPresenter(UpdateVersionPresent.class)
public class WelcomeActivity extends BasePresentActivity<UpdateVersionPresent> implements IUpdateView {
    private Context context;
    /**
     * Runs the delayed login; onDestroy clears it so the callback cannot fire after the activity
     * is gone.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {//任务掉棧引發其他Activity重復建立，強制返回
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // When an existing task is brought to the front, this copy closes at once and requests no
        // permissions.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            String[] permission = {"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    for (int i = 0; i < permission.length; i++) {
                        LogUtil.printE("DDDD", permission[i] + "成功");
                    }
                    // Login starts only from the granted callback; the denied callback closes the
                    // screen instead.
                    initData();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    for (int i = 0; i < permission.length; i++) {
                        LogUtil.printE("DDDD", permission[i] + "失败");
                    }
                    finish();
                }
            }, permission);

        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initData() {
        // context is assigned only here, so the methods that read it rely on the granted callback
        // having run first.
        context = this;
        // Clears the static device id on ApiService before the delayed login request.
        ApiService.deviceid = "";
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goLoginManager();
            }
        }, 3000);
    }

    /**
     * 普通用户登录管理
     */
    private void goLoginManager() {
        String userName = (String) SPUtil.get(MyApplication.get(), "USERACCOUNT", "");
        String password = (String) SPUtil.get(MyApplication.get(), "PASSWORD", "");
        // Auto-login needs both a saved account and a saved password; if either is missing, the
        // user goes to the login page.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            goLoginPage();
        } else {
            // The kill time and length are stored per account name and sent with the login;
            // initInspInfo resets them to empty once the server returns a task.
            String killTime = (String) SPUtil.get(context, userName + "KillTime", "");
            String KillLength = (String) SPUtil.get(context, userName + "KillLength", "");
            getPresenter().getLoginResult(userName, password, killTime, KillLength, "login");
        }
    }

    /**
     * 跳至登录页面
     */
    private void goLoginPage() {
        openActivity(LoginActivity.class, null);
        finish();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(UpdateBean data) {
        // A blank version or the literal "null" means there is nothing to update.
        if (TextUtils.isEmpty(data.version) || data.version.equals("null")) {
            goLoginManager();
        } else {
            // version must be an integer string; otherwise Integer.valueOf throws
            // NumberFormatException.
            if (!UpdateManager.isUpdate(context, Integer.valueOf(data.version))) {
                goLoginManager();
            } else {
                // Both the dismiss callback and the download-cancel callback fall through to the
                // normal login, so declining the update still proceeds.
                UpdateManager updateManager = UpdateManager.getUpdateManage(this, data.versionurl, "cylario", new UpdateManager.CancleListener() {
                    @Override
                    public void cancle() {
                        goLoginManager();
                    }
                }, new UpdateManager.DownCancleListener() {
                    @Override
                    public void downcancle() {
                        goLoginManager();
                    }
                });
                updateManager.checkUpdate(Integer.valueOf(data.version), StringUtil.setNulltonullstr(data.remark), data.isupdate);
            }
        }
    }

    @Override
    public void showError(String error) {
        // Any presenter error routes to the login page, and goLoginPage already finishes the
        // activity.
        goLoginPage();
        finish();
    }

    @Override
    public void getLoginResult(LoginResult result) {
        // Status "0" means login failed, "1" success and "-1" shows the exit dialog; any other
        // status does nothing and leaves the splash open.
        if (result.status.equals("0")) {
            goLoginPage();
        } else if (result.status.equals("1")) {
            // The init calls write static Const fields and all of them run before the role check,
            // so that state is set even when the check fails.
            initUserBean(result);
            initInspInfo(result);
            initSurveyInfo(result);
            initConstInfo(result);
            boolean isSavePass = Const.goWithFlag(context, result.userBean.flag, StringUtil.setNulltonullstr(result.userBean.xzcj), StringUtil.setNulltonullstr(result.userBean.qsluser));//验证角色
            // Only a passing role check saves the user fields to SharedPreferences and closes this
            // screen.
            if (isSavePass) {
                initSpInfo(result);
                finish();
            }
        } else if (result.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        }
    }

    /**
     * 初始化用户信息
     *
     * @param result
     */
    private void initUserBean(LoginResult result) {
        Const.userBean = result.userBean;
        Const.clearEventTypeBean = null;
        // Integer.valueOf throws if the helper's result is not an integer string.
        Const.msgCount = Integer.valueOf(StringUtil.setNulltoIntstr("" + result.num));
        MyApplication.get().setAlias(result.userBean.tsid);
    }

    /**
     * 初始化巡查信息
     *
     * @param result
     */
    private void initInspInfo(LoginResult result) {
        // The river list rows are cleared on every successful login, whatever the task state.
        Const.riverBean.rows = null;
        if (result.taskBean != null) {
            LoginResult.TaskBeanBean bean = result.taskBean;
            Const.taskId = StringUtil.setNulltonullstr(bean.id);
            SPUtil.putAndApply(context, result.userBean.loginname + "KillTime", "");
            SPUtil.putAndApply(context, result.userBean.loginname + "KillLength", "");
            // Restores a patrol in progress, where status 1 is active and 3 is paused. Any other
            // status sets only taskId and leaves the remaining patrol fields as they were.
            if (!TextUtils.isEmpty(bean.status) && (TextUtils.equals(bean.status, "1") || TextUtils.equals(bean.status, "3"))) {
                //正在巡查   状态1是巡查中,状态3是暂停巡查
                Const.taskStatus = StringUtil.setNulltonullstr(bean.status);
                Const.inspStartTime = StringUtil.setNulltonullstr(bean.starttime);
                // riverType 1 takes the reach fields, 2 takes the lake fields, and anything else
                // blanks all four; rvCode comes from rvcd in both typed cases.
                if (TextUtils.equals(StringUtil.setNulltonullstr(result.taskBean.riverType), "1")) {
                    Const.rvReachCode = StringUtil.setNulltonullstr(result.taskBean.hdbm);
                    Const.rvReachName = StringUtil.setNulltonullstr(result.taskBean.hdmc);
                    Const.rvName = StringUtil.setNulltonullstr(result.taskBean.rvnm);
                    Const.rvCode = StringUtil.setNulltoIntstr("" + result.taskBean.rvcd);
                } else if (TextUtils.equals(StringUtil.setNulltonullstr(result.taskBean.riverType), "2")) {
                    Const.rvReachCode = StringUtil.setNulltonullstr(result.taskBean.lakeCode);
                    Const.rvReachName = StringUtil.setNulltonullstr(result.taskBean.administrative);
                    Const.rvName = StringUtil.setNulltonullstr(result.taskBean.lakeName);
                    Const.rvCode = StringUtil.setNulltoIntstr("" + result.taskBean.rvcd);
                } else {
                    Const.rvReachCode = "";
                    Const.rvReachName = "";
                    Const.rvName = "";
                    Const.rvCode = "";
                }
                Const.rvLength = StringUtil.setNulltoIntstr("" + bean.rvlength);
                Const.inspTotalMeters = Float.valueOf(StringUtil.setNulltoIntstr("" + bean.zonglength));
                Const.inspTotalSecs = Long.valueOf(StringUtil.setNulltoIntstr("" + (bean.zongtime)));
                if (TextUtils.equals(bean.status, "1")) {
                    // Only an active patrol records the track and stamps the current time; a
                    // paused one keeps recording off.
                    Const.toBackgroundDate = new Date();
                    Const.IsRecordTrack = true;
                } else {
                    Const.IsRecordTrack = false;
                }
                saveTrack(result);
            }
        } else {
            // When there is no task, the patrol id, totals and background time are reset, but
            // taskStatus, the river fields and the track lists are not.
            Const.taskId = "";
            Const.inspTotalMeters = 0;
            Const.inspTotalSecs = 0L;
            Const.toBackgroundDate = null;
        }
    }

    /**
     * 初始化勘测信息
     *
     * @param result
     */
    private void initSurveyInfo(LoginResult result) {
        // surveyBean must be non-null; a survey counts as in progress exactly when its id is
        // non-empty.
        Const.proSpectId = StringUtil.setNulltonullstr(result.surveyBean.id);
        Const.IsProSpect = TextUtils.isEmpty(StringUtil.setNulltonullstr(result.surveyBean.id)) ? false : true;
        saveProTrack(result);
    }

    /**
     * 保存勘测最后一个轨迹点和所有轨迹之间的点
     *
     * @param result
     */
    private void saveProTrack(LoginResult result) {
        List<LoginResult.SurveyBeanBean.LocusBean> trackList = result.surveyBean.locus;
        // The last point is updated only for a non-empty list, so an empty one keeps the previous
        // proSpectLastPoint while the list below is emptied.
        if (trackList.size() > 0) {
            int endPoint = trackList.size() - 1;
            // lttd is taken as latitude and lgtd as longitude, matching the argument order of
            // LatLng.
            double ex = Double.valueOf(StringUtil.setNulltoIntstr(trackList.get(endPoint).lttd));
            double ey = Double.valueOf(StringUtil.setNulltoIntstr(trackList.get(endPoint).lgtd));
            Const.proSpectLastPoint = new LatLng(ex, ey);
        }
        Const.proSpectTrackList.clear();
        for (int i = 0; i < trackList.size(); i++) {
            double ex = Double.valueOf(StringUtil.setNulltoIntstr(trackList.get(i).lttd));
            double ey = Double.valueOf(StringUtil.setNulltoIntstr(trackList.get(i).lgtd));
            Const.proSpectTrackList.add(new LatLng(ex, ey));
        }
    }


    /**
     * 保存巡查所有轨迹点及其暂停状态
     *
     * @param result
     */
    private void saveTrack(LoginResult result) {
        // The two lists are rebuilt in step, so index i in inspTrackStateList holds the suspend
        // flag of point i in inspTrackList.
        List<LoginResult.TaskBeanBean.UserPositionBean> trackList = result.taskBean.userPosition;
        Const.inspTrackList.clear();
        Const.inspTrackStateList.clear();
        for (int i = 0; i < trackList.size(); i++) {
            double ex = Double.valueOf(StringUtil.setNulltoIntstr(trackList.get(i).lttd));
            double ey = Double.valueOf(StringUtil.setNulltoIntstr(trackList.get(i).lgtd));
            Const.inspTrackList.add(new LatLng(ex, ey));
            Const.inspTrackStateList.add(StringUtil.setNulltonullstr(trackList.get(i).suspend));
        }
    }

    /**
     * 初始化常量信息
     *
     * @param result
     */
    private void initConstInfo(LoginResult result) {
        Const.rvListBean = result.rvList;
        // cuiban and duban must convert to integer strings, or Long.valueOf throws
        // NumberFormatException.
        Const.urgeTimeLimit =  Long.valueOf(StringUtil.setNulltoIntstr(result.cuiban));
        Const.superviseTimeLimit = Long.valueOf(StringUtil.setNulltoIntstr(result.duban));
    }

    /**
     * 初始化SP信息
     *
     * @param result
     */
    private void initSpInfo(LoginResult result) {
        // These keys differ from USERACCOUNT and PASSWORD, which goLoginManager reads and this
        // method does not write.
        SPUtil.putAndApply(getApplicationContext(), "userid", StringUtil.setNulltonullstr(result.userBean.id));
        SPUtil.putAndApply(getApplicationContext(), "xzqh", StringUtil.setNulltonullstr(result.userBean.xzqh));
        SPUtil.putAndApply(getApplicationContext(), "xzcj", StringUtil.setNulltonullstr(result.userBean.xzcj));
        SPUtil.putAndApply(MyApplication.get(), "flag", StringUtil.setNulltonullstr(result.userBean.flag));
        SPUtil.putAndApply(MyApplication.get(), "hzflag", StringUtil.setNulltonullstr(result.userBean.hzflag));
        SPUtil.putAndApply(getApplicationContext(), "USERPHONE", StringUtil.setNulltonullstr(result.userBean.telphone));
        SPUtil.putAndApply(getApplicationContext(), "USENAME", StringUtil.setNulltonullstr(result.userBean.loginname));
    }
}
