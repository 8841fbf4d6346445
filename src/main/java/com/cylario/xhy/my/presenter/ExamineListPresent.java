/*
 * Fetches one page for ExamineListActivity. getData stores the page number, page size and tag as
 * strings and starts restartable 36, whose factory reads them at that moment. The first reply, or
 * getError's text on failure, reaches the view only while one is attached.
 */
package com.cylario.xhy.my.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.my.i.IExamineListView;
import com.cylario.xhy.network.ApiService;

/**
 * Loads one page of the current user's past assessment results.
 */
public class ExamineListPresent extends BasePresenter<IExamineListView> {
    private static final int GET_RESULT = 36;
    private String pageNo;
    private String pageSize;
    private String tag;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registered here so getData can start id 36; the factory reads the fields only when
        // started.
        restartableFirst(GET_RESULT,
                () -> ApiService.getInstance().getPersonalAssessHisData(pageNo, pageSize, tag),
                (view, result) -> view.getResult(result),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancels any open page request under the activity's tag.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getData(String pageNo, String pageSize, String tag) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.tag = tag;
        // Calling again while a page is loading restarts the request with the new arguments, so
        // the earlier reply is not delivered.
        start(GET_RESULT);
    }
}
