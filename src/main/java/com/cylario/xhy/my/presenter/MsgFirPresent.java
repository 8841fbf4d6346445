/*
 * Fetches the newest message and hands it to the attached IMsgFirView, or hands it the error text.
 * The request is registered once in onCreate, started by getMsgFir and cancelled in onDestroy, and
 * all three go through the same tag field.
 */
package com.cylario.xhy.my.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.my.i.IMsgFirView;
import com.cylario.xhy.network.ApiService;

/**
 * Loads the newest message for the message centre.
 */
public class MsgFirPresent extends BasePresenter<IMsgFirView> {
    private static final int GET_RESULT = 32;
    private String tag;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(GET_RESULT,
                () -> ApiService.getInstance().getFirMsgData(tag),
                (view, result) -> view.getResult(result),
                (view, throwable) -> {
                    // The throwable is turned into a string by getError before the view sees it,
                    // so the view only deals with text.
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * The tag must be set before start, since the registered lambda reads it at request time.
     */
    public void getMsgFir(String tag) {
        this.tag = tag;
        start(GET_RESULT);
    }
}
