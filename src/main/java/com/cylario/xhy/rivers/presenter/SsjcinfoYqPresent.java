/*
 * Loads a plain result under request id 21 and chart data under id 36 for one view through
 * ApiService, sending failures from either to showError. The two public getters share deviceid,
 * telphone and tag, so a later call overwrites what an earlier one stored. Each getter sets its
 * fields before calling start, since the registered request reads them only when it runs.
 */
package com.cylario.xhy.rivers.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.rivers.i.ISsjcinfoYqView;

public class SsjcinfoYqPresent  extends BasePresenter<ISsjcinfoYqView> {
    private String bm;
    private String deviceid;
    private String telphone;
    private String tag;
    private String stCd;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(21, () -> ApiService.getInstance().getYqData(bm, deviceid, telphone, tag),
                (ssjcinfoYqView, recentRainResult) -> ssjcinfoYqView.getResult(recentRainResult),
                (ssjcinfoYqView, throwable) -> {
                    String msg = getError(throwable);
                    ssjcinfoYqView.showError(msg);
                });

        restartableFirst(36, () -> ApiService.getInstance().getYqChartData(stCd, deviceid, telphone, tag),
                (ssjcinfoYqView, recentRainResult) -> ssjcinfoYqView.getYqChartResult(recentRainResult),
                (ssjcinfoYqView, throwable) -> {
                    String msg = getError(throwable);
                    ssjcinfoYqView.showError(msg);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recently stored tag is cancelled; a tag overwritten by a later getter call
        // is not passed here.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getYqResult(String bm, String deviceid, String telphone, String tag) {
        this.bm = bm;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(21);
    }

    public void getYqChartResult(String stCd, String deviceid, String telphone, String tag) {
        this.stCd = stCd;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(36);
    }


}
