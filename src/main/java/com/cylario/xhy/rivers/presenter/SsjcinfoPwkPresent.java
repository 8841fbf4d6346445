package com.cylario.xhy.rivers.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.rivers.i.ISsjcinfoPwkView;

/**
 * 排污口详情 present: the outfall record and its COD / 氨氮 chart data.
 */
public class SsjcinfoPwkPresent extends BasePresenter<ISsjcinfoPwkView> {
    private String bm;//排污口编码
    private String deviceid;
    private String telphone;
    private String tag;
    private String stCd;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factories read the fields when a request starts, so each public method assigns them
        // before calling start with the matching id.
        //排污口详情
        restartableFirst(1, () -> ApiService.getInstance().getPwkData(bm, deviceid, telphone, tag),
                (view, result) -> view.getResult(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //排污口监测曲线
        restartableFirst(2, () -> ApiService.getInstance().getPwkChartData(stCd, deviceid, telphone, tag),
                (view, result) -> view.getPwkChartResult(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the tag from the most recent call is cancelled.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getPwkResult(String bm, String deviceid, String telphone, String tag) {
        this.bm = bm;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(1);
    }

    /**
     * deviceid, telphone and tag are shared with getPwkResult, so this call overwrites them.
     */
    public void getPwkChartResult(String stCd, String deviceid, String telphone, String tag) {
        this.stCd = stCd;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(2);
    }
}
