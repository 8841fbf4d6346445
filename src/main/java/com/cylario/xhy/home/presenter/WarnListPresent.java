/*
 * Loads one page of WarnListBean warnings for an IWarnListView. getWarnListResult stores the page
 * number, page size and tag, then starts the request registered in onCreate. On success the bean
 * goes to getResult; on failure, the message from getError goes to showError.
 */
package com.cylario.xhy.home.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.home.i.IWarnListView;
import com.cylario.xhy.home.vo.WarnListBean;
import com.cylario.xhy.network.ApiService;

public class WarnListPresent extends BasePresenter<IWarnListView> {
    private static final int GET_RESULT = 21;

    String pageNo;
    String pageSize;
    private String tag;
    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The factory reads pageNo, pageSize and tag only when it runs, so they are assigned
        // before start.
        restartableFirst(GET_RESULT,
                () -> ApiService.getInstance().getWarnListData(pageNo,pageSize,tag),
                (view, homeMfhhBean) -> view.getResult(homeMfhhBean),
                (view, throwable) -> {
                    String error =getError(throwable);
                    view.showError(error);
                });
    }
    @Override protected void onDestroy() {
        super.onDestroy();
        // Uses the tag from the latest getWarnListResult call.
        ApiService.getInstance().cancelRequest(tag);
    }


    public void getWarnListResult(String pageNo,String pageSize,String tag) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.tag = tag;
        start(GET_RESULT);
    }
}
