/*
 * Fetches the clearing problem types for the report screen as restartable request 21, sending the
 * device id and phone number. The result or the error message is handed to the view. getClearLx
 * stores its arguments before starting, because the factory reads them from the fields when it
 * runs. onDestroy cancels pending requests under the stored tag.
 */
package com.cylario.xhy.xhy.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.xhy.i.IPutClearView;

/**
 * Describe:清违事件上报 present，获取清违问题类型
 */

public class PutClearPresent extends BasePresenter<IPutClearView> {
    private String deviceid;
    private String tele;
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        //清违问题类型，ApiService 同时存入 Const.clearEventTypeBean
        restartableFirst(21, () -> ApiService.getInstance().getClearLx(deviceid, tele, tag),
                (view, st) -> {
                    view.getResult(st);
                },
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * All three values must be set here before start(21), since the request is built from these
     * fields.
     */
    public void getClearLx(String deviceid, String tele, String tag) {
        this.deviceid = deviceid;
        this.tele = tele;
        this.tag = tag;
        start(21);
    }
}
