/*
 * Loads one page of HomeHzxxBean results for an IHzpmView. getHzxx stores the page number, page
 * size and tag, then starts the request registered in onCreate. On success the bean goes to
 * getResult; on failure, the converted error message goes to showError.
 */
package com.cylario.xhy.home.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.home.i.IHzpmView;
import com.cylario.xhy.home.vo.HomeHzxxBean;
import com.cylario.xhy.network.ApiService;

public class HzpmPresent extends BasePresenter<IHzpmView> {
    private static final int GET_RESULT = 26;
    private String pageSize;
    private String pageNum;
    private String tag;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The factory reads pageNum, pageSize and tag only when it runs, so getHzxx must set them
        // before start(GET_RESULT).
        restartableFirst(GET_RESULT,
                () -> ApiService.getInstance().getHzxx(pageNum,pageSize,tag),
                (view, homeHzxxBean) -> view.getResult(homeHzxxBean),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }
    @Override protected void onDestroy() {
        super.onDestroy();
        // Only the tag stored by the latest getHzxx call is cancelled.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getHzxx(String pageNum,String pageSize, String tag) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.tag = tag;
        start(GET_RESULT);
    }
}
