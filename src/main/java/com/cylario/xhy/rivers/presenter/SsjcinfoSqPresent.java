/*
 * Loads two sets of data for one view through the shared ApiService: a plain result under request
 * id 21 and chart data under id 35. Each public getter stores its arguments in fields, then starts
 * its id, and the request registered in onCreate reads those fields when it runs. Both ids send
 * failure text to the view through showError. onDestroy cancels whatever is pending under the last
 * stored tag.
 */
package com.cylario.xhy.rivers.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.rivers.i.ISsjcinfoSqView;

public class SsjcinfoSqPresent  extends BasePresenter<ISsjcinfoSqView> {
    private String bm;
    private String deviceid;
    private String telphone;
    private String tag;
    private String stCd;
    private String type;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factory reads bm, deviceid, telphone and tag only when the request runs, not here at
        // registration, so they must be set before start(21).
        restartableFirst(21, () -> ApiService.getInstance().getSqData(bm, deviceid, telphone, tag),
                (ssjcView, recentRainResult) -> ssjcView.getResult(recentRainResult),
                (ssjcView, throwable) -> {
                    String msg = getError(throwable);
                    ssjcView.showError(msg);
                });

        restartableFirst(35, () -> ApiService.getInstance().getSqChartData(stCd,type, deviceid, telphone, tag),
                (ssjcView, recentRainResult) -> ssjcView.getSqChartResult(recentRainResult),
                (ssjcView, throwable) -> {
                    String msg = getError(throwable);
                    ssjcView.showError(msg);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getSqResult(String bm, String deviceid, String telphone, String tag) {
        this.bm = bm;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(21);
    }

    /**
     * Shares deviceid, telphone and tag with getSqResult, so calling one getter overwrites what
     * the other stored.
     */
    public void getSqChartResult(String stCd, String type, String deviceid, String telphone, String tag) {
        this.stCd = stCd;
        this.type = type;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(35);
    }



}
