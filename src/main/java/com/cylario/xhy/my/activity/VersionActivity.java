/*
 * Shows the about screen with the installed version and a row for checking updates. Tapping that
 * row opens a progress dialog and uses isHzb on the stored "flag" and "xzcj" values to choose
 * between two APK paths under ApiConfig.BASEIP. It then starts an UpdateManager check for that
 * path and asks UpdateVersionPresent for the version matching flag. The presenter answers through
 * getResult or showError, and both close the progress dialog. getResult compares the server
 * version with the installed one through UpdateManager.isUpdate, then either shows a toast or
 * starts a second update check using the server's URL.
 */
package com.cylario.xhy.my.activity;

import com.cylario.xhy.api.ApiConfig;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.login.vo.LoginResult;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.welcome.UpdateManager;
import com.cylario.xhy.welcome.i.IUpdateView;
import com.cylario.xhy.welcome.presenter.UpdateVersionPresent;
import com.cylario.xhy.welcome.vo.UpdateBean;
import com.cylario.xhy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 *@描述 关于应用
 */
@RequiresPresenter(UpdateVersionPresent.class)
public class VersionActivity extends BasePresentActivity<UpdateVersionPresent> implements IUpdateView {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.tv_verName)
    TextView tvVerName;
    @BindView(R.id.tv_checkVer)
    TextView tvCheckVer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        getUnbinder(this);
        initView();
    }

    private void initView() {
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setTitle(getResources().getString(R.string.tv_gywm));
        String ver = getVersion();
        tvVerName.setText(ver);
    }

    /**
     * 获取版本信息
     */
    public String getVersion() {
        // Gives "V" plus versionName, for example "V2.0". If the package lookup fails, it returns
        // the tv_toast_noversion string.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return "V" + version;
        } catch (Exception e) {
            e.printStackTrace();
            return getResources().getString(R.string.tv_toast_noversion);
        }

    }

    @OnClick(R.id.tv_checkVer)
    public void onClick() {
        showProgress();


        // Both values default to "" when nothing is stored. An empty flag matches no role, so
        // isHzb returns false.
        String flag = (String) SPUtil.get(context, "flag", "");
        String xzcj = (String) SPUtil.get(context, "xzcj", "");
        // The two branches differ only in the APK file name. Each starts a check with 10000,
        // Const.upadteInfo and "1".
        if(isHzb(flag,xzcj)) {
            //是河长办
            String versionurl = ApiConfig.BASEIP + "hzz_file/apk/qzhzsyshzgd.apk";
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
        }else {
            String versionurl = ApiConfig.BASEIP + "hzz_file/apk/qzhzsysxhgd.apk";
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
        // Runs after either branch has started its check, so the server version request is always
        // sent as well.
        getPresenter().getVersion(flag);
    }
    //是否为河长办角色
    public boolean isHzb(String flag,String xzcj){
        boolean ishzb = false;
        if (flag.contains(",")){
            if ((flag.contains("10")&&!xzcj.equals("5")) || flag.contains("11")|| flag.contains("12")|| flag.contains("13")|| flag.contains("14")|| flag.contains("15")){
                ishzb = true;
            }
        }else {
            switch (flag){
                case "10":
                    if (xzcj.equals("5")){
                        ishzb =false;
                    }else {
                        ishzb =true;
                    }
                    break;
                case "11":
                case "12":
                case "13":
                case "14":
                case "15":
                    ishzb =true;
                    break;

                default:
                    break;
            }
        }
        return ishzb;
    }

    @Override
    public void getLoginResult(LoginResult result) {

    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(this);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
    }

    @Override
    public void getResult(UpdateBean data) {
        dismissProgress();
        // An empty version, or the literal text "null", counts as already up to date.
        if (TextUtils.isEmpty(data.version)||data.version.equals("null")) {
            showToast("已经是最新版本");
        } else {
            //版本升级
            if (!UpdateManager.isUpdate(context, Integer.valueOf(data.version))) {
                showToast("已经是最新版本");
            } else {
                UpdateManager updateManager = UpdateManager.getUpdateManage(this, data.versionurl
                        , "cylario", new UpdateManager.CancleListener() {
                            @Override
                            public void cancle() {
                            }
                        }, new UpdateManager.DownCancleListener() {
                            @Override
                            public void downcancle() {

                            }
                        });
                // The server's download URL, version, remark and isupdate flag are passed through.
                // The remark is run through StringUtil.setNulltonullstr first.
                updateManager.checkUpdate(Integer.valueOf(data.version), StringUtil.setNulltonullstr(data.remark), data.isupdate);
            }
        }
    }


    @Override
    public void showError(String error) {
        // Closes the progress dialog before showing the error as a toast.
        dismissProgress();
        showToast(error);
    }
}
