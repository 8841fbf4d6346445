package com.cylario.xhy.rivers.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.rivers.i.IriverSsjcView;

/**
 * 实时监测 present: the station lists of one reach, each with its own request id and view
 * callback.
 */
public class RiverSsjcPresent extends BasePresenter<IriverSsjcView> {
    private String hdbm;//河段编码
    private String pageCount;//页码
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factories read the fields when a request starts, so each public method assigns them
        // before calling start with the matching id.
        //河道水情站
        restartableFirst(1, () -> ApiService.getInstance().getSsjcSqData(hdbm, pageCount, tag),
                (view, result) -> view.getSqData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //雨情站
        restartableFirst(2, () -> ApiService.getInstance().getSsjcYqData(hdbm, pageCount, tag),
                (view, result) -> view.getYqData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //排污口
        restartableFirst(3, () -> ApiService.getInstance().getSsjcPwkData(hdbm, pageCount, tag),
                (view, result) -> view.getPwkData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //水质站; the station list is not paged, so pageCount is not sent
        restartableFirst(4, () -> ApiService.getInstance().getSzCzData(hdbm, tag),
                (view, result) -> view.getSzczResult(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //视频监控点
        restartableFirst(5, () -> ApiService.getInstance().getSsjcVideoData(hdbm, pageCount, tag),
                (view, result) -> view.getVideoData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the tag from the most recent call is cancelled.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getSqResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(1);
    }

    public void getYqResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(2);
    }

    public void getPwkResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(3);
    }

    public void getSzResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(4);
    }

    public void getVideoResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(5);
    }
}
