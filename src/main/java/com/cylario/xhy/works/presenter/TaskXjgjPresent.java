/*
 * getXjgjResult stores its four arguments and starts the single request. The view gets either the
 * result or the error text. onDestroy cancels the request by the stored tag.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.ITaskXjgjView;

/**
 * Positions of the persons patrolling now, for the patrol monitor map.
 */
public class TaskXjgjPresent extends BasePresenter<ITaskXjgjView> {
    private static final int GET_XJGJ = 21;

    private String user, device, tel, tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factory reads the fields when start runs, so getXjgjResult sets them first.
        restartableFirst(GET_XJGJ,
                () -> ApiService.getInstance().getXjgjData(user, device, tel, tag),
                (iTaskXjgjView, taskXjgjBean) -> iTaskXjgjView.getResult(taskXjgjBean),
                (iTaskXjgjView, throwable) -> {
                    String error = getError(throwable);
                    iTaskXjgjView.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the tag from the latest call is cancelled. If getXjgjResult was never called, tag
        // is still null here.
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * Each call overwrites all four fields, so a restarted request uses the latest values.
     */
    public void getXjgjResult(String user, String device, String tel, String tag) {
        this.user = user;
        this.device = device;
        this.tel = tel;
        this.tag = tag;
        start(GET_XJGJ);
    }
}
