/*
 * Loads a HomeDmszBean for an IDmView. getDmResult stores the id and tag, then starts the request
 * registered in onCreate. On success the bean goes to getResult; on failure, the message built by
 * getError goes to showError.
 */
package com.cylario.xhy.home.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.home.i.IDmView;
import com.cylario.xhy.home.vo.HomeDmszBean;
import com.cylario.xhy.network.ApiService;

public class DmPresent extends BasePresenter<IDmView> {
    private static final int GET_RESULT = 2;
    private String Id;
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The factory reads Id and tag only when it runs, so getDmResult assigns both before
        // calling start.
        restartableFirst(GET_RESULT,
                () -> ApiService.getInstance().getDm(Id,tag),
                (view, homeDmszBean) -> view.getResult(homeDmszBean),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }
    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancels using the tag from the most recent getDmResult call.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getDmResult(String id,String tag){
        this.Id = id;
        this.tag = tag;
        start(GET_RESULT);
    }
}
