/*
 * Fetches a person list for an IEventUpdateView. getPersonResult stores id, rvcd and tag, then
 * starts request 21, whose lambda registered in onCreate reads those fields when run. The bean
 * goes to getResult, and failures go to showError as text from getError.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IEventUpdateView;

public class EventUpdatePresent extends BasePresenter<IEventUpdateView> {
    private String tag;

    private String id;
    private String rvcd;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(21, ()->ApiService.getInstance().getPersonListData(id,rvcd,tag),
                (iEventUpdateView, personMulSelectBean) ->iEventUpdateView.getResult(personMulSelectBean),
                (iEventUpdateView, throwable) ->{

                    String allError = getError(throwable);
                    iEventUpdateView.showError(allError);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels using the tag last passed to getPersonResult.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getPersonResult(String id,String rvcd,String tag){
        this.id = id;
        this.rvcd = rvcd;
        this.tag = tag;
        start(21);
    }
}
