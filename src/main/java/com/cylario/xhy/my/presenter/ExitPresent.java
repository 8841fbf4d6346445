/*
 * Sends the logout request under a caller-chosen tag and passes the reply to the attached
 * IExitView's getResult, or a failure to showError as the text getError makes of it. onCreate
 * registers the request under GET_RESULT, getExitResult starts it, and onDestroy cancels whatever
 * still runs under the stored tag.
 */
package com.cylario.xhy.my.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.my.i.IExitView;
import com.cylario.xhy.network.ApiService;

/**
 * Logs the current account out on the server.
 */
public class ExitPresent extends BasePresenter<IExitView> {
    private static final int GET_RESULT = 31;
    private String tag;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(GET_RESULT,
                () -> ApiService.getInstance().getExitData(tag),
                (view, result) -> view.getResult(result),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * Call only after onCreate has registered GET_RESULT. The tag is stored before start because
     * the request lambda reads the field when it runs, not when it is registered.
     */
    public void getExitResult(String tag) {
        this.tag = tag;
        start(GET_RESULT);
    }
}
