package com.cylario.xhy.rivers.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.rivers.i.SkinfoView;

/**
 * 水库（湖泊）详情 present.
 */
public class SkinfoPresent extends BasePresenter<SkinfoView> {
    private String bm;//水库编码
    private String tag;//页面标记

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factories read the fields when a request starts, so each public method assigns them
        // before calling start with the matching id.
        //水库详情
        restartableFirst(1, () -> ApiService.getInstance().getSkData(bm, tag),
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

    public void getSkResult(String bm, String tag) {
        this.bm = bm;
        this.tag = tag;
        start(1);
    }
}
