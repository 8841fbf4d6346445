/*
 * Loads the survey types and the user's rivers for the add-survey screen as restartable requests
 * 21 and 22, and sends each result or error message to the view. Each public method stores its
 * arguments in fields before starting its request, because the request factory reads those fields
 * when it runs. Both requests share the tag field, and onDestroy cancels pending requests using
 * whichever tag was set last.
 */
package com.cylario.xhy.xhy.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.xhy.i.IProSpectAddView;

/**
 * Describe:勘查记录添加 present，勘查类型和所在河流
 */

public class ProSpectAddPresent extends BasePresenter<IProSpectAddView> {
    private String pageno;//页码
    private String pagesize;//每页记录数
    private String tag;//页面标记

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        //勘查类型，ApiService 同时缓存到 Const.prospectBean 和 SP
        restartableFirst(21, () -> ApiService.getInstance().getKclx(tag),
                (view, st) -> {
                    view.getKcLx(st);
                },
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

        //我的河道
        restartableFirst(22, () -> ApiService.getInstance().getMyRiverData(pageno, pagesize, tag),
                (view, st) -> {
                    view.getRiver(st);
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

    public void getKclx(String tag) {
        // The tag must be set before start, because the factory for request 21 reads it from this
        // field.
        this.tag = tag;
        start(21);
    }

    public void getMyRiverData(String pageno, String pagesize, String tag) {
        // Paging values are passed through as strings, unchecked, to the river request.
        this.pageno = pageno;
        this.pagesize = pagesize;
        this.tag = tag;
        start(22);
    }
}
