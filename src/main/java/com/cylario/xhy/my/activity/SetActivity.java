/*
 * Runs the settings screen. onCreate binds the views, then fills in the masked phone number, the
 * app version, two switches backed by preferences and the cache size. Row clicks go to other
 * screens, clear the cache, or send a logout request. The logout request goes through ExitPresent,
 * which answers through getResult or showError, and both of those close the progress dialog opened
 * before the request. The switches read and write the "MSGTIP" and "UPDATA" keys through SPUtil,
 * and the MSGTIP switch also sets the application alias.
 */
package com.cylario.xhy.my.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.login.activity.LoginActivity;
import com.cylario.xhy.my.i.IExitView;
import com.cylario.xhy.my.presenter.ExitPresent;
import com.cylario.xhy.my.vo.ChangePhoneNumResult;
import com.cylario.xhy.util.DataCleanManager;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 * @描述 设置
 */
@RequiresPresenter(ExitPresent.class)
public class SetActivity extends BasePresentActivity<ExitPresent> implements IExitView {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.changephone)
    LinearLayout changephone;
    @BindView(R.id.password)
    LinearLayout password;
    @BindView(R.id.msgtip_switch)
    Switch msgtipSwitch;
    @BindView(R.id.updata_switch)
    Switch updataSwitch;
    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.clearcache)
    LinearLayout clearcache;
    @BindView(R.id.versoin_code)
    TextView versoinCode;
    @BindView(R.id.about)
    LinearLayout about;
    @BindView(R.id.suggestion)
    LinearLayout suggestion;
    @BindView(R.id.exit)
    LinearLayout exit;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.ysxy)
    LinearLayout ysxy;
    @BindView(R.id.yhzn)
    LinearLayout yhzn;
    private Unbinder unbinder;
    private static String TAG = SetActivity.class.getName();
    private String phone = "";
    private Context context;
    /**
     * Read once, when the instance is created, from the stored "userid" with "" as the default.
     * The MSGTIP listener uses this captured value rather than reading the store again.
     */
    private String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Binding has to come after setContentView and before initView and initData, because both
        // of those use the bound fields. The Unbinder is kept so that onDestroy can release the
        // bindings.
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("设置");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }


    private void initData() {
        phone = Const.userBean.telphone;
        String formPhone = StringUtil.setPhoneInviFormat(StringUtil.setNulltonullstr(phone));
        phoneTxt.setText(formPhone);
        versoinCode.setText(getVersion());
        setSwitch();
        // Working out the cache size can throw. The exception is only logged, and the size label
        // keeps whatever text the layout gave it.
        try {
            String size = DataCleanManager.getTotalCacheSize(context);
            cacheSize.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setSwitch() {
        // Both switches read as checked when nothing is stored yet. The stored state is applied
        // before the listeners are attached, so restoring it does not write the preference again
        // or change the alias.
        msgtipSwitch.setChecked((boolean) SPUtil.get(getApplicationContext(), "MSGTIP", true));
        updataSwitch.setChecked((boolean) SPUtil.get(getApplicationContext(), "UPDATA", true));
        msgtipSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking stores true and sets the alias to the user id read at creation.
                // Unchecking stores false and sets the alias to an empty string.
                if (isChecked) {
                    SPUtil.putAndApply(getApplicationContext(), "MSGTIP", true);
                    MyApplication.get().setAlias(userid);
                } else {
                    SPUtil.putAndApply(getApplicationContext(), "MSGTIP", false);
                    MyApplication.get().setAlias("");
                }
            }
        });
        updataSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only saves the new state; nothing else reacts to this switch here.
                if (isChecked) {
                    SPUtil.putAndApply(getApplicationContext(), "UPDATA", true);
                } else {
                    SPUtil.putAndApply(getApplicationContext(), "UPDATA", false);
                }
            }
        });
    }

    /**
     * These ids match the rows that the binding class wires to this method. The suggestion and
     * main views are bound but get no click handler.
     */
    @OnClick({R.id.changephone, R.id.password, R.id.clearcache, R.id.about, R.id.exit, R.id.ysxy, R.id.yhzn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changephone:
                openActivity(ChangePhoneNumberActivity.class, null);
                break;
            case R.id.password:
                openActivity(ChangePasswordActivity.class, null);
                break;
            // Empties the internal cache, the external cache and the files area, in that order.
            // The label is then set to "0.0M" directly, without measuring the size again.
            case R.id.clearcache://清空缓存
                DataCleanManager.cleanInternalCache(context);
                DataCleanManager.cleanExternalCache(context);
                DataCleanManager.cleanFiles(context);
                showToast(getResources().getString(R.string.tv_toast_clearcache));
                cacheSize.setText("0.0M");
                break;
            case R.id.about:
                openActivity(VersionActivity.class, null);
                break;
            // This row and the next one only show the "no function" toast.
            case R.id.ysxy:
                showToast(getResources().getString(R.string.tv_toast_nofunction));
                break;
            case R.id.yhzn:
                showToast(getResources().getString(R.string.tv_toast_nofunction));
                break;
            case R.id.exit:
                // When Const.taskStatus is "1", a notice dialog with the tv_toast_exit text
                // appears, neither of its buttons does anything further, and no logout request is
                // sent. Otherwise the progress dialog opens and the presenter is asked for the
                // exit result, tagged with TAG.
                if (Const.taskStatus.equals("1")) {
                    DialogUtil.showNoticeDialog(context, "", getResources().getString(R.string.tv_toast_exit), new ITipDialogListener() {
                        @Override
                        public void confirm(View v) {

                        }

                        @Override
                        public void cancle(View v) {

                        }
                    });
                } else {
                    showProgress();
                    getPresenter().getExitResult(TAG);
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        // The dialog is shown and hidden through DialogUtil's static helpers, so dismissProgress
        // closes whichever dialog hideDialog tracks.
        DialogUtil.showProcessDialog(this);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
    }

    @Override
    public void getResult(final ChangePhoneNumResult data) {
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else {
            DialogUtil.showNoticeDialog(context, "结果", data.message, new ITipDialogListener() {
                @Override
                public void confirm(View v) {
                    if (data.status.equals("1")) {//退出登录成功
                        //退出后台上传服务
                        Intent i = new Intent();
                        // Setting the package makes the intent explicit. Android rejects implicit
                        // intents passed to stopService from API 21 onward.
                        i.setAction("com.cylario.uploadservice");
                        i.setPackage(MyApplication.get().getPackageName());
                        MyApplication.get().stopService(i);
                        // The stored account is cleared before the login screen opens, so it no
                        // longer holds the previous account's value.
                        SPUtil.putAndApply(getApplicationContext(), "USERACCOUNT", "");//退出后清除sp中的账号信息
                        openActivity(LoginActivity.class, null);
                    }
                }

                @Override
                public void cancle(View v) {

                }
            });
        }

    }

    @Override
    public void showError(String error) {
        // Hides the progress dialog first so the error dialog is not shown underneath it. The
        // notice dialog is given no listener.
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    /**
     * 获取版本信息
     */
    public String getVersion() {
        // Gives "V" plus versionName, so a versionName of 1.2.0 becomes "V1.2.0". On any exception
        // it returns the tv_toast_noversion string.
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

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound fields and detaches the click listeners before the activity
        // is torn down. The binding throws if it is unbound a second time.
        unbinder.unbind();
        super.onDestroy();
    }

}
