/*
 * Requests one page of messages for the signed-in user and passes the reply or the error text to
 * the attached IMsgListView. getMsgList stores the page number, page size and tag, then starts the
 * request registered in onCreate under GET_RESULT. onDestroy cancels by the last stored tag.
 */
package com.cylario.xhy.my.presenter;

import android.os.Bundle;

import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.my.i.IMsgListView;
import com.cylario.xhy.network.ApiService;

/**
 * Loads one page of the current user's messages.
 */
public class MsgListPresent extends BasePresenter<IMsgListView> {
    private static final int GET_RESULT = 33;
    private String pageNo;
    private String pageSize;
    private String tag;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The user id is read when the request is built, so a later login is seen.
        restartableFirst(GET_RESULT,
                () -> ApiService.getInstance().getMsgListData(
                        (String) SPUtil.get(MyApplication.get(), "userid", ""), pageNo, pageSize, tag),
                (view, result) -> view.getResult(result),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Only the tag from the latest getMsgList call is known here, so only that request can be
        // cancelled.
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * Page number and size are passed to the server as the strings given. Each call overwrites all
     * three fields before start, so the request uses the values of the most recent call.
     */
    public void getMsgList(String pageNo, String pageSize, String tag) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.tag = tag;
        start(GET_RESULT);
    }
}
