/*
 * Requests notice tasks for one tag and passes the NoticeBean, or an error message, to the
 * attached view. getResult stores the tag and starts request id 2, which onCreate registered.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.home.vo.NoticeBean;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.INoticeView;

public class NoticePresent extends BasePresenter<INoticeView> {
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(2, () -> ApiService.getInstance().getNoticeTask(tag),
                (newsView, result) -> newsView.getResult(((NoticeBean) result)),
                (newsView, throwable) -> {
                    String msg = getError(throwable);
                    newsView.showError(msg);
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }


    /**
     * The tag is both the request argument and the value onDestroy cancels with.
     */
    public void getResult(String tag) {
        this.tag = tag;

        start(2);
    }
}
