/*
 * Loads list data by tag. getXhdriverResult stores the tag and starts request 23, which calls
 * searchXhdRiverData and hands the result to the view's getResult. On failure it shows the message
 * built by getError.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IEventListView;

public class EventListPresent extends BasePresenter<IEventListView> {
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(23,
                () -> ApiService.getInstance().searchXhdRiverData(tag),
                (eventListView, loginResult) -> eventListView.getResult(loginResult),
                (eventListView, throwable) -> {
                    String error = getError(throwable);
                    eventListView.showError(error);
                });
    }


    /**
     * Cancels by the tag from the last getXhdriverResult call; before any such call the tag is
     * null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getXhdriverResult(String tag) {
        this.tag = tag;
        start(23);
    }
}
