/*
 * Presenter for choosing a river in a cleanup report. It registers two restartable requests: 21
 * loads a page of first-level rivers and 22 loads the child rivers of a chosen one. Their
 * factories read the fields when they run, so getRiverResult and getChildRiverResult store their
 * arguments before calling start. Both requests share rvnm and tag, and each call overwrites them.
 * Results go to the view's getResult or getChildRiver, and failures go to showError.
 */
package com.cylario.xhy.xhy.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.xhy.i.IRiverSelectView;

/**
 * Describe:清违河湖选择 present，一级河湖列表和下级河湖列表
 */

public class RiverSelectPresent extends BasePresenter<IRiverSelectView> {
    private String pageno;//页码
    private String pagesize;//每页记录数
    private String rvnm;//河湖名称，搜索用
    private String hdbm;//河段编码
    private String xzqh;//行政区划
    private String rvcd;//上级河湖编码
    private String tag;//页面标记

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        //获取清违河湖列表
        restartableFirst(21, () -> ApiService.getInstance().getClearRiverData(pageno, pagesize, rvnm, tag),
                (view, st) -> {
                    view.getResult(st);
                },
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

        //获取下级河湖列表
        restartableFirst(22, () -> ApiService.getInstance().getChildClearRiverData(hdbm, xzqh, rvcd, rvnm, tag),
                (view, st) -> {
                    view.getChildRiver(st);
                },
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the most recent tag only; a request sent earlier under a different tag is not
        // named here.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getRiverResult(String pageno, String pagesize, String rvnm, String tag) {
        this.pageno = pageno;
        this.pagesize = pagesize;
        this.rvnm = rvnm;
        this.tag = tag;
        // Must follow the field writes, since the factory for 21 reads them.
        start(21);
    }

    public void getChildRiverResult(String hdbm, String xzqh, String rvcd, String rvnm, String tag) {
        this.hdbm = hdbm;
        this.xzqh = xzqh;
        this.rvcd = rvcd;
        this.rvnm = rvnm;
        this.tag = tag;
        start(22);
    }
}
