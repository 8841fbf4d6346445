/*
 * Fetches chart data for one station through ApiService under request id 39 and hands it to the
 * view, or passes the error text to showError. getSzChartResult stores its arguments in fields
 * before starting the id, because the registered request reads them only when it runs.
 */
package com.cylario.xhy.rivers.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.rivers.i.ISsjcSzCzView;

public class SsjcinfoSzczPresent extends BasePresenter<ISsjcSzCzView>{
    private String bm;
    private String deviceid;
    private String telphone;
    private String tag;
    private String stCd;
    private String type;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(39, () -> ApiService.getInstance().getSzChartData(stCd,deviceid, telphone, tag),
                (ssjcinfoSqView, recentRainResult) -> ssjcinfoSqView.getSzChartResult(recentRainResult),
                (ssjcinfoSqView, throwable) -> {
                    String msg = getError(throwable);
                    ssjcinfoSqView.showError(msg);
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the tag stored in the most recent getSzChartResult call.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getSzChartResult(String stCd,  String deviceid, String telphone, String tag) {
        this.stCd = stCd;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(39);

    }
}
