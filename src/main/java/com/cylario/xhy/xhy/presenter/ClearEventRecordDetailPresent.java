/*
 * Loads the detail of one dredging event record and hands it to the view.
 * getEventRecordDetailResult stores the id and tag, then starts request 21, which onCreate
 * registered. The request's factory reads those fields only when it runs, so they must be set
 * before start. Success goes to getResult and failure to showError through getError. onDestroy
 * cancels requests by the stored tag.
 */
package com.cylario.xhy.xhy.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.xhy.i.IClearEventRecordDetailView;
import com.cylario.xhy.xhy.vo.ClearDetail;

/**
 * Describe:水环境清淤action详情present
 */

public class ClearEventRecordDetailPresent extends BasePresenter<IClearEventRecordDetailView> {
    private String id;//上报记录表ID
    private String tag;//页面标记

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        //清淤事件记录详情
        restartableFirst(21, () -> ApiService.getInstance().getClearEventrecordDetailData(id, tag),
                (view, st) -> {
                    view.getResult(st);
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

    public void getEventRecordDetailResult(String id, String tag) {
        this.id = id;
        this.tag = tag;
        start(21);
    }
}
