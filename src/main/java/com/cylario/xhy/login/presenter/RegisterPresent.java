/*
 * Runs the registration request. The phone, password, ApiService.deviceid and tag go to
 * ApiService.getRegisterData. The result reaches the view's getResult, and an error message from
 * getError reaches showError. The request lambda reads the fields when it runs, so
 * getRegisterResult assigns them before start.
 */
package com.cylario.xhy.login.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.login.i.IRegisterView;
import com.cylario.xhy.network.ApiService;

/**
 * 注册：手机号和密码（ApiService 加密），带上本机设备号
 */
public class RegisterPresent extends BasePresenter<IRegisterView> {
    /**
     * Restartable id. It only needs to be unique within this presenter.
     */
    private static final int REGISTER = 24;
    private String tag;
    private String phone, password;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The lambda reads phone and password when it executes, not when it is registered here.
        restartableFirst(REGISTER,
                () -> ApiService.getInstance().getRegisterData(phone, password, ApiService.deviceid, tag),
                (iView, result) -> iView.getResult(result),
                (iView, throwable) -> {
                    String error = getError(throwable);
                    iView.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests under the last tag. That tag is null if getRegisterResult was never
        // called.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getRegisterResult(String phone, String password, String tag) {
        this.phone = phone;
        this.password = password;
        this.tag = tag;
        // Starts the request only after all fields are set, because start runs the factory that
        // reads them.
        start(REGISTER);
    }
}
