/*
 * Runs the login request. Username, password, the two kill values and the tag are stored in fields
 * and then sent through ApiService.getLoginData. The reply goes to the view's getResult, and a
 * failure goes through getError to showError. getLoginResult must set the fields before start,
 * because the request lambda reads them when it runs.
 */
package com.cylario.xhy.login.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.login.i.ILoginView;
import com.cylario.xhy.network.ApiService;

/**
 * 登录：账号、密码（ApiService 加密）以及未结束巡查的累计时长和里程
 */
public class LoginPresent extends BasePresenter<ILoginView> {
    /**
     * Restartable id for the login request. It only needs to be unique inside this presenter.
     */
    private static final int LOGIN = 23;
    private String tag;
    /**
     * The kill values are forwarded to getLoginData as given, without any parsing here.
     */
    private String username, password, killTime, killLength;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The lambda reads the fields at execution time, so a later getLoginResult call changes
        // what the next start sends.
        restartableFirst(LOGIN,
                () -> ApiService.getInstance().getLoginData(username, password, killTime, killLength, tag),
                (iView, loginResult) -> iView.getResult(loginResult),
                (iView, throwable) -> {
                    String error = getError(throwable);
                    iView.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests under the stored tag. That tag is null if no login was ever started.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getLoginResult(String username, String password, String killTime, String killLength, String tag) {
        this.username = username;
        this.password = password;
        this.killTime = killTime;
        this.killLength = killLength;
        this.tag = tag;
        // Must come after the assignments above, since start triggers the factory that reads them.
        start(LOGIN);
    }
}
