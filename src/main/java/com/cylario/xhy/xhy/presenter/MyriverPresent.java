/*
 * Loads pages of the user's rivers and fetches app version data for the view. Request 21 loads the
 * rivers and request 9 fetches the version, and onCreate registers both. The public methods store
 * their parameters before they call start, because each factory reads the fields only when it
 * runs. Errors from either request reach showError through getError.
 */
package com.cylario.xhy.xhy.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.welcome.vo.UpdateBean;
import com.cylario.xhy.xhy.i.IMyriverView;

/**
 * Describe:我的河道action present
 */

public class MyriverPresent extends BasePresenter<IMyriverView> {
    private String rvcd;//河道编码
    private String pageno;//页码
    private String pagesize;//每页记录数
    private String tag;//页面标记

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        //获取我的河道列表
        restartableFirst(21, () -> ApiService.getInstance().getMyRiverData(pageno, pagesize, tag),
                (view, st) -> {
                    view.getResult(st);
                },
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

        //获取版本信息
        restartableFirst(9, () -> ApiService.getInstance().getVersionData(tag),
                (view, updateBean) -> {
                    view.getVersion(updateBean);
                },
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both public methods overwrite tag, so only the last tag used is cancelled here.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getMyriverResult(String pageno, String pagesize, String tag) {
        this.pageno = pageno;
        this.pagesize = pagesize;
        this.tag = tag;
        start(21);
    }

    /**
     * Changes only tag. pageno and pagesize keep the values from the last list call.
     */
    public void getVersion(String tag) {
        this.tag = tag;
        start(9);
    }
}
