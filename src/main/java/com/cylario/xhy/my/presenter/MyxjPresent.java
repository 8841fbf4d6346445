/*
 * Requests one page of subordinate rows and passes the reply or the error text to the attached
 * IMyxjListView. getData fills pageNo, pageSize and tag, then starts the request that onCreate
 * registered under GET_RESULT; onDestroy cancels under the stored tag.
 */
package com.cylario.xhy.my.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.my.i.IMyxjListView;
import com.cylario.xhy.network.ApiService;

/**
 * Loads one page of the chiefs below the current user.
 */
public class MyxjPresent extends BasePresenter<IMyxjListView> {
    private static final int GET_RESULT = 34;
    private String pageNo;
    private String pageSize;
    private String tag;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(GET_RESULT,
                () -> ApiService.getInstance().getMyxjData(pageNo, pageSize, tag),
                (view, result) -> view.getResult(result),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * All three values are read by the lambda when the request runs, so they are stored before
     * start. A later call overwrites them.
     */
    public void getData(String pageNo, String pageSize, String tag) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.tag = tag;
        start(GET_RESULT);
    }
}
