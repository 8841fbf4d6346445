/*
 * Login screen for the app. One second after creation, it fills the account autocomplete from a
 * ';'-joined "Alluser" preference. It then validates the typed credentials and hands them to the
 * LoginPresent presenter, together with two per-account preference values. The presenter answers
 * through the ILoginView callbacks. On status "1", getResult copies user, patrol-task and survey
 * data from the LoginResult into static Const fields, in that order. If Const.goWithFlag then
 * returns true, the account is remembered in preferences and the screen closes.
 */
package com.cylario.xhy.login.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.login.i.ILoginView;
import com.cylario.xhy.login.presenter.LoginPresent;
import com.cylario.xhy.login.vo.LoginResult;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;

import java.util.Date;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * Description :
 * Function : 登陆界面.
 */
@RequiresPresenter(LoginPresent.class)
public class LoginActivity extends BasePresentActivity<LoginPresent> implements ILoginView {


    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.main)
    FrameLayout main;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.txt_forget_psd)
    TextView txtForgetPsd;
    @BindView(R.id.autoTxt_account)
    AutoCompleteTextView autoTxtAccount;
    private String strUsername, strPassword;
    private Unbinder unbinder;
    private Context context;
    private String[] usernames;
    /**
     * Created on the thread that builds the activity, so the delayed initAccount runs on the UI
     * thread; onDestroy cancels anything still pending.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        unbinder = ButterKnife.bind(this);
        context = LoginActivity.this;

        // Account suggestions and the keyboard are set up one second after creation; if the
        // activity is destroyed first, onDestroy removes this Runnable so it never touches unbound
        // views.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initAccount();
            }
        }, 1000);
    }



    /**
     * Description :自定义AutoCompleteTextView
     */
    private void initAccount() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(autoTxtAccount, 0);

        // "Alluser" holds every remembered account joined by ';', for example "a;b" splits to
        // {"a","b"}; an empty preference splits to a one-element array holding "", giving the
        // dropdown a single blank entry.
        usernames = ((String) SPUtil.get(MyApplication.get(), "Alluser", "")).split(";");

        // Each suggestion row inflates login_nameitem and writes the account name into its
        // ItemName view.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.login_nameitem, R.id.ItemName, usernames);
        // 得到AutoCompleteTextView,并设定数据源和监听器
        autoTxtAccount.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Of the three callbacks only afterTextChanged acts: emptying the account field also
        // empties the password field.
        autoTxtAccount.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;  //此处定义为全局变量
            private int editStart;  //此处定义为全局变量
            private int editEnd;  //此处定义为全局变量

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;  //输入文本前将值保存(temp为全局变量)
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                editStart = autoTxtAccount.getSelectionStart();  //输入文本后将值保存(editStart为全局变量)
                editEnd = autoTxtAccount.getSelectionEnd();
                // TextUtils.isEmpty treats both null and zero length as empty.
                if (TextUtils.isEmpty(s)) {
                    etPassword.setText("");
                }
            }
        });

        // 设置当从列表选择文一项时要执行的监听动作.
        autoTxtAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        autoTxtAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The dropdown opens on focus only if the stored account list is non-empty, re-read from
        // preferences at focus time; any exception from showDropDown is ignored.
        autoTxtAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AutoCompleteTextView view = (AutoCompleteTextView) v;
                if (hasFocus && !TextUtils.isEmpty((String) SPUtil.get(MyApplication.get(), "Alluser", ""))) {
                    try {
                        view.showDropDown();
                    } catch (Exception e) {
                    }

                }
            }
        });

        autoTxtAccount.setCursorVisible(true);

    }


    /**
     * ButterKnife routes clicks on the login button and the two text links here.
     */
    @OnClick({R.id.btn_login, R.id.txt_register, R.id.txt_forget_psd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:                                                                     // 登陆

                // isStandardsData shows its own toast and returns false when a field is missing,
                // so nothing is sent in that case.
                if (isStandardsData()) {                                                            // 输入的数据不为空

                    DialogUtil.showProcessDialog(this);
                    // Both values are keyed by the account text plus a suffix, for example account
                    // "zs" reads "zsKillTime"; a missing key yields "". saveGlobleTaskParam resets
                    // both to "" after a successful login.
                    String KillTime = (String) SPUtil.get(context,autoTxtAccount.getText().toString()+"KillTime","");
                    String KillLength = (String) SPUtil.get(context,autoTxtAccount.getText().toString()+"KillLength","");
                    DialogUtil.showProcessDialog(this);
                    // The reply arrives later through getResult on success or showError on
                    // failure.
                    getPresenter().getLoginResult(autoTxtAccount.getText().toString(), etPassword.getText().toString(), KillTime, KillLength, "login");
                }

                break;
            case R.id.txt_register:                                                                 // 注册界面
                openActivity(RegisterActivity.class, null);
                break;
            case R.id.txt_forget_psd:                                                               // 忘记密码

                openActivity(ForgetPasswordActivity.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * Description :不为空
     */
    private boolean isStandardsData() {

        // Account is checked before password, so only the first missing field is reported;
        // whitespace-only text counts as non-empty here.
        if (TextUtils.isEmpty(autoTxtAccount.getText().toString())) {
            showToast("请输入用户名");
        } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
            showToast("请输入密码");
        } else {
            etPassword.getText().toString().trim();
            return true;
        }
        return false;
    }


    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
    }

    /**
     * Hides the progress dialog first so the error notice isn't shown beneath it.
     */
    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(this, "出错了", error, null);
    }

    @Override
    public void getResult(LoginResult data) {

        dismissProgress();
        // "1" is success, "-1" shows the exit dialog, and any other status shows the server's
        // message; a null status would throw here.
        if (data.status.equals("1")) {
            // Order matters little between these three, but all must finish before goWithFlag,
            // since the globals are set even when the screen stays open.
            saveGlobleUserInfo(data);                                                                 // 保存用户信息

            saveGlobleTaskParam(data);                                                                // 保存巡查参数

            initSurveyInfo(data);                                                           // 初始化勘查信息

            // Nulls in the three user fields are normalised by setNulltonullstr first; only when
            // goWithFlag returns true is the account persisted and the activity finished.
            boolean isSavePass = Const.goWithFlag(context, StringUtil.setNulltonullstr(data.userBean.flag), StringUtil.setNulltonullstr(data.userBean.xzcj),  StringUtil.setNulltonullstr(data.userBean.qsluser));
            if (isSavePass) {
                saveUserInfoToSp(data);                                                             //保存用户信息到shareperferen
                this.finish();
            }
        } else if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(this);
        } else {

            DialogUtil.showNoticeDialog(this,"登录结果",data.message,null);

        }
    }






    /**
     * 保存用户个人信息
     */
    private void saveGlobleUserInfo(LoginResult data) {
        Const.userBean = data.userBean;
        Const.clearEventTypeBean = null; // 清除事件类型bean
        // Integer.valueOf throws NumberFormatException if the string it receives is not an
        // integer.
        Const.msgCount = Integer.valueOf(StringUtil.setNulltoIntstr(data.num + ""));
        MyApplication.get().setAlias(data.userBean.tsid);


    }

    /**
     * 保存巡查参数
     */
    private void saveGlobleTaskParam(LoginResult data) {

        // Clears this account's KillTime and KillLength so the next login sends empty values for
        // them.
        SPUtil.putAndApply(context, autoTxtAccount.getText().toString()+"KillTime","");
        SPUtil.putAndApply(context, autoTxtAccount.getText().toString()+"KillLength", "");

        // ************************* 巡查参数 ******************************
        Const.riverBean.rows = null;
        Const.rvListBean = data.rvList;
        // Both limits are parsed with Long.valueOf, so a non-numeric string throws
        // NumberFormatException.
        Const.urgeTimeLimit = Long.valueOf(StringUtil.setNulltoIntstr(data.cuiban)); // 催办时间限制
        Const.superviseTimeLimit = Long.valueOf(StringUtil.setNulltoIntstr(data.duban)); // 督办时间限制
        // Without a task, only reach code, task id, totals and background date are reset; the
        // other task globals and IsRecordTrack keep their previous values.
        if (data.taskBean != null) {
            Const.inspStartTime = StringUtil.setNulltonullstr(data.taskBean.starttime); // 开始巡查时间
            Const.inspTotalMeters = Float.valueOf(StringUtil.setNulltoIntstr(data.taskBean.zonglength + ""));                        // 巡查总里程

            Const.taskStatus = StringUtil.setNulltonullstr(data.taskBean.status); // 巡查状况（未执行、执行中、挂起）
            Const.rvLength = StringUtil.setNulltoIntstr(data.taskBean.rvlength + "");                                 // 主河道长度
            Const.inspTotalSecs = Long.valueOf(StringUtil.setNulltoIntstr(data.taskBean.zongtime + ""));            // 巡查总时间
            // riverType "1" takes code and names from hdbm, hdmc and rvnm; "2" takes lakeCode and
            // lakeName instead; any other value blanks all four.
            if (TextUtils.equals(StringUtil.setNulltonullstr(data.taskBean.riverType), "1")) {
                Const.rvReachCode = StringUtil.setNulltonullstr(data.taskBean.hdbm);
                Const.rvReachName = StringUtil.setNulltonullstr(data.taskBean.hdmc);
                Const.rvName = StringUtil.setNulltonullstr(data.taskBean.rvnm);
                Const.rvCode = StringUtil.setNulltoIntstr(data.taskBean.rvcd + "");
            } else if (TextUtils.equals(StringUtil.setNulltonullstr(data.taskBean.riverType), "2")) {
                Const.rvReachCode = StringUtil.setNulltonullstr(data.taskBean.lakeCode);
                Const.rvReachName = StringUtil.setNulltonullstr(data.taskBean.hdmc);
                Const.rvName = StringUtil.setNulltonullstr(data.taskBean.lakeName);
                Const.rvCode = StringUtil.setNulltoIntstr(data.taskBean.rvcd + "");
            } else {
                Const.rvReachCode = "";
                Const.rvReachName = "";
                Const.rvName = "";
                Const.rvCode = "";
            }

            // 如果后端返回的状态是执行中，那么就开启后台记录轨迹
            if (TextUtils.equals(data.taskBean.status, "1")) {
                Const.toBackgroundDate = new Date();
                Const.IsRecordTrack = true;
            } else {
                Const.IsRecordTrack = false;
            }

            // 巡查轨迹
            Const.inspTrackList.clear();
            Const.inspTrackStateList.clear();
            for (int i = 0; i < data.taskBean.userPosition.size(); i++) {
                Const.inspTrackList.add(new LatLng(Double.valueOf(StringUtil.setNulltoIntstr(data.taskBean.userPosition.get(i).lttd)), Double.valueOf(StringUtil.setNulltoIntstr(data.taskBean.userPosition.get(i).lgtd))));
                Const.inspTrackStateList.add(StringUtil.setNulltonullstr(data.taskBean.userPosition.get(i).suspend)); // 挂起状态
            }

            if (data.taskBean.userPosition.size() == 0) {
                Const.inspTrackList.clear();
            }
            // 任务id
            Const.taskId = StringUtil.setNulltonullstr(data.taskBean.id);
        } else {
            Const.rvReachCode = "";
            Const.taskId = "";
            Const.inspTotalMeters = 0.0F;
            Const.inspTotalSecs = 0L;
            Const.toBackgroundDate = null;
        }


    }

    /**
     * 勘查数据拿用来判断是否有勘查数据
     */
    private void initSurveyInfo(LoginResult result) {

        // surveyBean must be non-null; IsProSpect is true exactly when the normalised survey id is
        // non-empty.
        Const.proSpectId = StringUtil.setNulltonullstr(result.surveyBean.id);
        Const.IsProSpect = !TextUtils.isEmpty(StringUtil.setNulltonullstr(result.surveyBean.id));
        saveProTrack(result);
    }

    /**
     * 保存勘查轨迹
     */
    private void saveProTrack(LoginResult result) {
        List<LoginResult.SurveyBeanBean.LocusBean> trackList = result.surveyBean.locus;
        // For three points endPoint is index 2; with an empty track the previous proSpectLastPoint
        // is left unchanged.
        if (trackList.size() > 0) {
            int endPoint = trackList.size() - 1;
            double ex = Double.valueOf(StringUtil.setNulltoIntstr(trackList.get(endPoint).lttd));
            double ey = Double.valueOf(StringUtil.setNulltoIntstr(trackList.get(endPoint).lgtd));
            Const.proSpectLastPoint = new LatLng(ex, ey);
        }

        // Cleared and refilled in server order, so the last element matches proSpectLastPoint when
        // the track is non-empty.
        Const.proSpectTrackList.clear();
        for (int i = 0; i < trackList.size(); i++) {
            double ex = Double.valueOf(StringUtil.setNulltoIntstr(trackList.get(i).lttd));
            double ey = Double.valueOf(StringUtil.setNulltoIntstr(trackList.get(i).lgtd));
            Const.proSpectTrackList.add(new LatLng(ex, ey));
        }
    }

    private void saveUserInfoToSp(LoginResult data) {

        // A new account is appended only when isHasUser finds no exact match, for example "a" plus
        // new account "b" becomes "a;b"; the first remembered account is stored alone with no
        // separator.
        String Alluser = (String) SPUtil.get(MyApplication.get(), "Alluser", "");

        if (isHasUser() == false) {     // 是否存在该用户

            if (TextUtils.isEmpty(Alluser)) {     // 第一次登录
                Alluser = autoTxtAccount.getText().toString().trim();
            } else {
                Alluser = Alluser + ";" + autoTxtAccount.getText().toString().trim();
            }
        }

        SPUtil.putAndApply(MyApplication.get(), "Alluser", Alluser);
        // USERACCOUNT gets the untrimmed text while Alluser receives the trimmed account.
        strUsername = autoTxtAccount.getText().toString();
        strPassword = etPassword.getText().toString();
        // userid is stored as returned, without the null normalisation applied to the other user
        // fields.
        SPUtil.putAndApply(getApplicationContext(), "userid", data.userBean.id);// 缓存id
        SPUtil.putAndApply(getApplicationContext(), "xzqh", StringUtil.setNulltonullstr(data.userBean.xzqh));// 缓存行政区划code

        SPUtil.putAndApply(getApplicationContext(), "xzcj", StringUtil.setNulltonullstr(data.userBean.xzcj));
        SPUtil.putAndApply(MyApplication.get(), "flag", StringUtil.setNulltonullstr(data.userBean.flag));
        SPUtil.putAndApply(MyApplication.get(), "hzflag", StringUtil.setNulltonullstr(data.userBean.hzflag));

        SPUtil.putAndApply(getApplicationContext(), "USERACCOUNT", strUsername);
        SPUtil.putAndApply(getApplicationContext(), "PASSWORD", strPassword);
        SPUtil.putAndApply(getApplicationContext(), "USERPHONE", StringUtil.setNulltonullstr(data.userBean.telphone));// 缓存手机号
        SPUtil.putAndApply(getApplicationContext(), "USENAME", StringUtil.setNulltonullstr(data.userBean.loginname));// 缓存登录名

    }

    /**
     * 判断用户是否存在
     */
    private boolean isHasUser() {
        String account = autoTxtAccount.getText().toString().trim();
        // usernames is still null if login completes before the delayed initAccount has run, so it
        // is loaded here instead.
        if (usernames == null) {
            usernames = ((String) SPUtil.get(MyApplication.get(), "Alluser", "")).split(";");
        }
        // Matching is exact and case-sensitive against the trimmed account.
        for (int i = 0; i < usernames.length; i++) {
            if (usernames[i].equals(account)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        this.finish();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        // Runs on every resume, not only the first, removing this activity from manager before
        // exit is called.
        manager.removeActivity(this);
        manager.exit();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the delayed
        // initAccount, before the views are unbound.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroy();
    }
}
