package com.cylario.xhy.rivers.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.rivers.i.IMyriverView;

/**
 * 我的河湖列表 present: pages through the reaches and lakes of the signed-in user.
 */
public class MyriverPresent extends BasePresenter<IMyriverView> {
    private String pageNo;//页码
    private String pageSize;//每页记录数
    private String tag;//页面标记

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factories read the fields when a request starts, so each public method assigns them
        // before calling start with the matching id.
        //获取我的河湖列表
        restartableFirst(1, () -> ApiService.getInstance().getMyRiverData(pageNo, pageSize, tag),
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

    public void getMyriverResult(String pageNo, String pageSize, String tag) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.tag = tag;
        start(1);
    }
}
