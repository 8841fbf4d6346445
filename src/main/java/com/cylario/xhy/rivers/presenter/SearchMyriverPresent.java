package com.cylario.xhy.rivers.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.rivers.i.ISearchMyriverListView;

/**
 * 河湖搜索 present: pages through the user's reaches and lakes whose name matches hdmc.
 */
public class SearchMyriverPresent extends BasePresenter<ISearchMyriverListView> {
    private String hdmc;//河段名称关键字
    private String pageNo;//页码
    private String pageSize;//每页记录数
    private String tag;//页面标记

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factories read the fields when a request starts, so each public method assigns them
        // before calling start with the matching id.
        //搜索我的河湖
        restartableFirst(1, () -> ApiService.getInstance().searchMyRiverData(hdmc, pageNo, pageSize, tag),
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

    public void searchMyriverResult(String hdmc, String pageNo, String pageSize, String tag) {
        this.hdmc = hdmc;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.tag = tag;
        start(1);
    }
}
