/*
 * Validates the old and new passwords locally and sends the request through ChangePasswordPresent.
 * The presenter answers through getResult or showError. The phone number is read once from the
 * shared Const.userBean when the screen is created. newPassword is set just before each request,
 * and getResult uses it to store the password under "PASSWORD" when the status is "1". A status of
 * "-1" is handled before anything else: the exit dialog is shown and nothing is stored. Views are
 * bound by ButterKnife in onCreate and unbound in onDestroy.
 */
package com.cylario.xhy.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.my.i.IChangePasswordView;
import com.cylario.xhy.my.presenter.ChangePasswordPresent;
import com.cylario.xhy.my.vo.ChangePhoneNumResult;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 * 修改密码: the old password and the new one typed twice are sent for the signed-in account's
 * phone number. The server's answer is shown; on success the stored password is replaced, so
 * automatic login keeps working, and the screen closes.
 */
@RequiresPresenter(ChangePasswordPresent.class)
public class ChangePasswordActivity extends BasePresentActivity<ChangePasswordPresent> implements IChangePasswordView {
    /**
     * The class name serves as the request tag passed to the presenter.
     */
    private static final String TAG = ChangePasswordActivity.class.getName();

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy. It is null if onCreate
     * stopped before binding.
     */
    private Unbinder unbinder;
    private Context context;
    /**
     * Fixed at creation, so a number changed elsewhere afterwards is not picked up until the
     * screen is reopened.
     */
    private String phone = "";
    /**
     * The new password of the request in flight, stored only once the server accepts it.
     */
    private String newPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        unbinder = ButterKnife.bind(this);
        context = this;
        xheader.setTitle("修改密码");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        // Falls back to an empty string when no user is cached, so the request is still sent, just
        // with an empty phone.
        phone = StringUtil.setNulltonullstr(Const.userBean == null ? "" : Const.userBean.telphone);
        tvPhone.setText(StringUtil.setPhoneInviFormat(phone));
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        // All three inputs are trimmed, so the comparisons below ignore surrounding spaces. For
        // example, "abc" and " abc " are treated as the same password.
        String oldPassword = etOldPassword.getText().toString().trim();
        String password = etNewPassword.getText().toString().trim();
        String confirm = etConfirmPassword.getText().toString().trim();
        // The checks run in order and only the first failure is reported. For example, an empty
        // old password hides a mismatch between the two new ones.
        if (TextUtils.isEmpty(oldPassword)) {
            showToast("请输入原密码");
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入新密码");
        } else if (!password.equals(confirm)) {
            showToast("两次输入的新密码不一致");
        } else if (password.equals(oldPassword)) {
            showToast("新密码不能与原密码相同");
        } else {
            // Must be set before the request, because getResult reads it to store the accepted
            // password.
            newPassword = password;
            showProgress();
            getPresenter().getChangePsd(phone, oldPassword, password, TAG);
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
    public void getResult(final ChangePhoneNumResult data) {
        dismissProgress();
        // A "-1" status ends handling early, with no notice dialog and no change to the stored
        // password.
        if ("-1".equals(data.status)) {
            DialogUtil.showExitDialog(context);
            return;
        }
        // Any status other than "1" or "-1", including null, counts as failure.
        final boolean success = "1".equals(data.status);
        if (success) {
            // Written only after the server confirms the change. The key is the same one that
            // holds the saved login password.
            SPUtil.putAndApply(getApplicationContext(), "PASSWORD", newPassword);
        }
        // For example, status "1" with an empty message shows "密码修改成功", while status "0" with a
        // server message shows that message.
        String message = TextUtils.isEmpty(data.message) ? (success ? "密码修改成功" : "密码修改失败") : data.message;
        // Both buttons close the screen only after a success. After a failure the form stays open
        // for another try.
        DialogUtil.showNoticeDialog(context, "结果", message, new ITipDialogListener() {
            @Override
            public void confirm(View v) {
                if (success) {
                    finish();
                }
            }

            @Override
            public void cancle(View v) {
                if (success) {
                    finish();
                }
            }
        });
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        // No listener is passed, so dismissing the error dialog leaves the screen as it is.
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy clears the view fields while the activity is still
        // being torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
