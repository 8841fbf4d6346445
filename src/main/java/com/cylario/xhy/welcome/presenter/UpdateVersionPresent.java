/*
 * Runs two network requests, a version check and a login, and passes each result or error to the
 * attached IUpdateView. Both requests are registered in onCreate under the ids GETVERSION and
 * LOGIN. The public methods first store their arguments in fields and then call start, so each
 * supplier lambda reads those fields when its request is built. Both requests share the tag field,
 * which onDestroy uses to cancel outstanding ApiService requests.
 */
package com.cylario.xhy.welcome.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.login.vo.LoginResult;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.welcome.i.IUpdateView;
import com.cylario.xhy.welcome.vo.UpdateBean;

import rx.Observable;

public class UpdateVersionPresent extends BasePresenter<IUpdateView> {
    private static final int GETVERSION = 21;
    private static final int LOGIN = 22;
    private String tag;
    /**
     * Written by getLoginResult just before start(LOGIN); the LOGIN supplier reads them when it
     * builds the request.
     */
    private String username, password, time, KillLength;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(GETVERSION,
                () -> ApiService.getInstance().getVersionData(tag),
                (iView, quakeVo) -> iView.getResult(quakeVo),
                (iView, throwable) -> {
                    String error = getError(throwable);
                    iView.showError(error);
                });
        restartableFirst(LOGIN,
                () -> ApiService.getInstance().getLoginData(username, password, time, KillLength, tag),
                (iView, quakeVo) -> iView.getLoginResult(quakeVo),
                (iView, throwable) -> {
                    String error = getError(throwable);
                    iView.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only by the most recently stored tag, whichever of the two calls set it.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getVersion(String tag) {
        this.tag = tag;
        start(GETVERSION);
    }

    public void getLoginResult(String username, String password, String time, String KillLength, String tag) {
        this.username = username;
        this.password = password;
        this.time = time;
        this.KillLength = KillLength;
        this.tag = tag;
        start(LOGIN);
    }
}
