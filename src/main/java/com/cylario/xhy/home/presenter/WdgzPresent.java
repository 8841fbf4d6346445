package com.cylario.xhy.home.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.home.i.IWdgzView;
import com.cylario.xhy.network.ApiService;

/**
 * Loads one page of the events the user follows (我的跟踪).
 */
public class WdgzPresent extends BasePresenter<IWdgzView> {
    /**
     * This request id only needs to be unique within this presenter.
     */
    private static final int GET_RESULT = 27;
    private String page;
    private String pageSize;
    private String tag;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // page, pageSize and tag are read at start time, so each getWdgz call fetches with its own
        // values.
        restartableFirst(GET_RESULT,
                () -> ApiService.getInstance().getWdgz(page, pageSize, tag),
                (view, wdgzBean) -> view.getResult(wdgzBean),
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
     * The page number comes before the page size, the same order ApiService.getWdgz takes.
     */
    public void getWdgz(String page, String pageSize, String tag) {
        this.page = page;
        this.pageSize = pageSize;
        this.tag = tag;
        start(GET_RESULT);
    }
}
