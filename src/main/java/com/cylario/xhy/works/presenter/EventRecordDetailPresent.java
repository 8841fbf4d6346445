/*
 * Backs a detail screen with three requests that share fields. Request 21 fetches the record
 * detail, 22 fetches data keyed only by id, and 23 fetches data using id, device id and phone.
 * Each public method overwrites the fields it uses and then starts its request, whose factory
 * reads the fields when it runs. Results go to three separate view callbacks, and every failure
 * goes through getError to showError.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IEventRecordDetailView;

public class EventRecordDetailPresent extends BasePresenter<IEventRecordDetailView> {
    /**
     * These fields are shared by all three requests, so each call overwrites id and tag for the
     * others.
     */
    private String id, deviceid, telphone, tag, pageno, pagesize;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(21,
                () -> ApiService.getInstance().getEventrecordDetailData(id, deviceid, telphone, tag),
                (iEventlistView, loginResult) -> iEventlistView.getResult(loginResult),
                (iEventlistView, throwable) -> {
                    String error = getError(throwable);
                    iEventlistView.showError(error);
                });
        restartableFirst(22,
                () -> ApiService.getInstance().getGzData(id, tag),
                (iEventlistView, loginResult) -> iEventlistView.getGzData(loginResult),
                (iEventlistView, throwable) -> {
                    String error = getError(throwable);
                    iEventlistView.showError(error);
                });
        restartableFirst(23,
                () -> ApiService.getInstance().getGztsData(id, deviceid, telphone, tag),
                (iEventlistView, loginResult) -> iEventlistView.getGztsData(loginResult),
                (iEventlistView, throwable) -> {
                    String error = getError(throwable);
                    iEventlistView.showError(error);
                });
    }


    /**
     * Only the tag from the most recent of the three calls is cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getEventRecordDetailResult(String id, String deviceid, String telphone, String tag) {
        this.id = id;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(21);
    }

    /**
     * Leaves deviceid and telphone from earlier calls untouched, since request 22 does not read
     * them.
     */
    public void getGzResult(String id, String tag) {
        this.id = id;
        this.tag = tag;
        start(22);
    }
    public void getGztsDetailResult(String id, String deviceid, String telphone, String tag){
        this.id = id;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(23);
    }
}
