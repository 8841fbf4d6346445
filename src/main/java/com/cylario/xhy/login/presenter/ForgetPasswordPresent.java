/*
 * Runs the password-reset request for ForgetPasswordActivity. It sends phone, password,
 * ApiService.deviceid and tag through ApiService, then passes the result to getResult, or the text
 * from getError to showError. The request lambda reads the fields when it runs, so
 * getForgetPasswordResult sets them before calling start.
 */
package com.cylario.xhy.login.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.login.i.IForgetPasswordView;
import com.cylario.xhy.network.ApiService;

/**
 * 忘记密码：手机号和新密码（ApiService 加密），带上本机设备号
 */
public class ForgetPasswordPresent extends BasePresenter<IForgetPasswordView> {
    /**
     * Id of the single restartable. It only has to be unique within this presenter.
     */
    private static final int FORGET = 25;
    /**
     * Set by getForgetPasswordResult. Until then it is null, including when onDestroy runs.
     */
    private String tag;
    private String phone, password;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factory lambda captures the presenter, not the values, so each start uses the phone
        // and password from the latest call.
        restartableFirst(FORGET,
                () -> ApiService.getInstance().getForgetPasswordrData(phone, password, ApiService.deviceid, tag),
                (iView, result) -> iView.getResult(result),
                (iView, throwable) -> {
                    String error = getError(throwable);
                    iView.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still running under the last tag once the presenter is destroyed.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getForgetPasswordResult(String phone, String password, String tag) {
        this.phone = phone;
        this.password = password;
        this.tag = tag;
        // Fields are assigned first, because start runs the factory that reads them.
        start(FORGET);
    }
}
