package com.cylario.xhy.rivers.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.rivers.i.IYhydinfoSsxmView;

/**
 * 一河一档 涉河项目详情 present.
 */
public class YhydinfoSsxmPresent extends BasePresenter<IYhydinfoSsxmView> {
    private String bm;//涉河项目编码
    private String deviceid;
    private String telphone;
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factories read the fields when a request starts, so each public method assigns them
        // before calling start with the matching id.
        //涉河项目详情
        restartableFirst(1, () -> ApiService.getInstance().getSsxmData(bm, deviceid, telphone, tag),
                (view, result) -> view.getResult(result),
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

    public void getSsxmResult(String bm, String deviceid, String telphone, String tag) {
        this.bm = bm;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(1);
    }
}
