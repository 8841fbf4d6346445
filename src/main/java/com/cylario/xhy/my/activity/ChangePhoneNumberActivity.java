/*
 * Changes the signed-in account's phone number. The current number is read from the shared
 * Const.userBean on create, and the new one is validated locally before ChangePhoneNumPresent
 * sends both. getResult handles status "-1" first by showing the exit dialog. On status "1" it
 * writes newPhone into Const.userBean and into storage under "USERPHONE", then shows a notice
 * whose buttons close the screen. showError only hides the progress dialog and shows the message.
 * ButterKnife binds the views in onCreate, and onDestroy unbinds them.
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
import com.cylario.xhy.my.i.IChangePhoneNumView;
import com.cylario.xhy.my.presenter.ChangePhoneNumPresent;
import com.cylario.xhy.my.vo.ChangePhoneNumResult;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 * 更换手机号: sends the signed-in account's phone number and the new one. The server's answer is
 * shown; on success the new number replaces the cached one and the screen closes.
 */
@RequiresPresenter(ChangePhoneNumPresent.class)
public class ChangePhoneNumberActivity extends BasePresentActivity<ChangePhoneNumPresent> implements IChangePhoneNumView {
    /**
     * The class name is used as the request tag for the presenter.
     */
    private static final String TAG = ChangePhoneNumberActivity.class.getName();

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private Unbinder unbinder;
    private Context context;
    /**
     * Read once in onCreate and sent as the number to replace. It stays empty when no user is
     * cached.
     */
    private String oldPhone = "";
    /**
     * The number of the request in flight, cached only once the server accepts it.
     */
    private String newPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        unbinder = ButterKnife.bind(this);
        context = this;
        xheader.setTitle("更换手机号");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        // With no cached user this is empty, so the new-number check below can never find the two
        // numbers equal.
        oldPhone = StringUtil.setNulltonullstr(Const.userBean == null ? "" : Const.userBean.telphone);
        tvOldPhone.setText(StringUtil.setPhoneInviFormat(oldPhone));
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        String phone = etNewPhone.getText().toString().trim();
        // The empty check comes first so an empty field gets its own prompt. Otherwise the format
        // check would also reject it.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入新手机号");
        } else if (!phone.matches("1\\d{10}")) {
            showToast("请输入正确的11位手机号");
        } else if (phone.equals(oldPhone)) {
            showToast("新手机号与当前手机号相同");
        } else {
            // Recorded before the request, because getResult needs it once the server accepts the
            // change.
            newPhone = phone;
            showProgress();
            getPresenter().getChangePhoneNum(oldPhone, phone, TAG);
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
        // "-1" skips everything else: no cache update and no notice dialog.
        if ("-1".equals(data.status)) {
            DialogUtil.showExitDialog(context);
            return;
        }
        // Any other status, including null, is treated as failure.
        final boolean success = "1".equals(data.status);
        if (success) {
            // Updating the shared user object lets screens opened later see the new number without
            // logging in again.
            if (Const.userBean != null) {
                Const.userBean.telphone = newPhone;
            }
            // The stored copy is updated even when no user object is cached.
            SPUtil.putAndApply(getApplicationContext(), "USERPHONE", newPhone);
        }
        // The server's message is preferred. When it is empty, a fixed success or failure text is
        // shown depending on the status.
        String message = TextUtils.isEmpty(data.message) ? (success ? "手机号修改成功" : "手机号修改失败") : data.message;
        // Both dialog buttons close the screen only after a success. On failure the user stays and
        // can enter another number.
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
        // No listener is passed, so closing the error dialog does not leave the screen.
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before super.onDestroy, and only once, matching the single bind in
        // onCreate.
        unbinder.unbind();
        super.onDestroy();
    }
}
