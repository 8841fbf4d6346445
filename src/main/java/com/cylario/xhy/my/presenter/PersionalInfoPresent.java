/*
 * Requests the personal page data and passes the reply or the error text to the attached
 * IPersionalInfoView. getPersionResult stores its two arguments and starts the request that
 * onCreate registered under GET_RESULT; onDestroy cancels by the stored tag.
 */
package com.cylario.xhy.my.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.my.i.IPersionalInfoView;
import com.cylario.xhy.network.ApiService;

/**
 * Loads the current user's profile, rank and assessment score.
 */
public class PersionalInfoPresent extends BasePresenter<IPersionalInfoView> {
    private static final int GET_RESULT = 35;
    private String my;
    private String tag;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(GET_RESULT,
                () -> ApiService.getInstance().getPersonalData(my, tag),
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
     * my is passed unchanged as the first argument of getPersonalData. Both fields are read when
     * the request runs, so they are set before start.
     */
    public void getPersionResult(String my, String tag) {
        this.my = my;
        this.tag = tag;
        start(GET_RESULT);
    }
}
