/*
 * Registers an account from a phone number and a password typed twice, then shows the server's
 * reply. onClick validates in order and only on success shows the progress dialog and starts
 * RegisterPresent's request. The presenter reports back through getResult or showError, and each
 * hides the progress dialog first. Status "1" shows a toast and returns to the previous screen;
 * anything else shows a notice dialog and keeps the form.
 */
package com.cylario.xhy.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.login.i.IRegisterView;
import com.cylario.xhy.login.presenter.RegisterPresent;
import com.cylario.xhy.login.vo.RegisterResult;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 * 注册：手机号和密码（输两次），提交后显示服务器的结果，成功则回到登录页
 */
@RequiresPresenter(RegisterPresent.class)
public class RegisterActivity extends BasePresentActivity<RegisterPresent> implements IRegisterView {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.btn_register)
    Button btnRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        getUnbinder(this);
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setTitle("注册");
    }

    @OnClick(R.id.btn_register)
    public void onClick() {
        // Only the phone is trimmed. Spaces in the password are sent as typed.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        // The whole phone string must be "1" plus ten digits. For example "13912345678" passes,
        // while "139 1234 5678" fails because of the inner spaces.
        if (!phone.matches("1\\d{10}")) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else if (!password.equals(etPasswordAgain.getText().toString())) {
            showToast("两次输入的密码不一致");
        } else {
            showProgress();
            // "register" becomes the request tag. RegisterPresent cancels requests under it when
            // it is destroyed.
            getPresenter().getRegisterResult(phone, password, "register");
        }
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
    public void showError(String msg) {
        dismissProgress();
        DialogUtil.showNoticeDialog(this, "出错了", msg, null);
    }

    @Override
    public void getResult(RegisterResult data) {
        dismissProgress();
        // With the constant first, a null status counts as failure rather than throwing.
        if ("1".equals(data.status)) {
            // The server message is preferred. Null or empty falls back to the fixed text.
            showToast(TextUtils.isEmpty(data.message) ? "注册成功" : data.message);
            finish();
        } else {
            // On failure the screen stays, so the user can edit the fields and retry.
            DialogUtil.showNoticeDialog(this, "注册结果", TextUtils.isEmpty(data.message) ? "注册失败" : data.message, null);
        }
    }
}
