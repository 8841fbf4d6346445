/*
 * Loads the sections of one reach's record through ApiService and hands each result to its own
 * view callback. onCreate registers ten factories under ids 1 to 10. Each public method stores its
 * arguments in the shared fields and starts its id, and that factory reads the fields to build the
 * request. Ids 1 and 2 send only the reach code and tag, while ids 3 to 10 also send pageCount.
 * Failures on every id go through getError to showError.
 */
package com.cylario.xhy.rivers.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.rivers.i.IriverYhydView;

/**
 * 一河一档 present. Every section has its own request id and view callback; pageCount is
 * shared, so each paged call sets it for its own request.
 */
public class RiverYhydPresent extends BasePresenter<IriverYhydView> {
    private String hdbm;//河段编码
    /**
     * Read only by the factories of ids 3 to 10. Ids 1 and 2 neither set nor send it, so it keeps
     * the value from the last paged call.
     */
    private String pageCount;//页码
    /**
     * Request label for every call and the value onDestroy cancels; each public method replaces
     * it.
     */
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factories read the fields when a request starts, so each public method assigns them
        // before calling start with the matching id.
        //河流概况
        restartableFirst(1, () -> ApiService.getInstance().getYhydRiverintroData(hdbm, tag),
                (view, result) -> view.getIntroData(result),
                (view, throwable) -> {
                    // Every id shares this error path and showError gets only the text, so the
                    // view cannot tell from it which section failed.
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //干流总览
        restartableFirst(2, () -> ApiService.getInstance().getYhydBasicData(hdbm, tag),
                (view, result) -> view.getResult(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //河长信息
        restartableFirst(3, () -> ApiService.getInstance().getYhydHzinfoData(hdbm, pageCount, tag),
                (view, result) -> view.getHzinfoData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //治理保护信息
        restartableFirst(4, () -> ApiService.getInstance().getYhydHelpData(hdbm, pageCount, tag),
                (view, result) -> view.getZlbhData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //取水口
        restartableFirst(5, () -> ApiService.getInstance().getYhydQskData(hdbm, pageCount, tag),
                (view, result) -> view.getQskData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //水闸
        restartableFirst(6, () -> ApiService.getInstance().getYhydSzData(hdbm, pageCount, tag),
                (view, result) -> view.getSzData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //泵站
        restartableFirst(7, () -> ApiService.getInstance().getYhydBzData(hdbm, pageCount, tag),
                (view, result) -> view.getBzData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //涉河项目
        restartableFirst(8, () -> ApiService.getInstance().getYhydShxmData(hdbm, pageCount, tag),
                (view, result) -> view.getShxmData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //水源地
        restartableFirst(9, () -> ApiService.getInstance().getYhydSydData(hdbm, pageCount, tag),
                (view, result) -> view.getSydData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //水库
        restartableFirst(10, () -> ApiService.getInstance().getYhydSkData(hdbm, pageCount, tag),
                (view, result) -> view.getSkData(result),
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

    /**
     * Leaves pageCount as it was, because id 1 does not send it.
     */
    public void getRiverIntroResult(String hdbm, String tag) {
        this.hdbm = hdbm;
        this.tag = tag;
        start(1);
    }

    /**
     * Starts id 2, whose result arrives at the generically named view.getResult rather than at a
     * section-named callback; pageCount is left untouched.
     */
    public void getBasicResult(String hdbm, String tag) {
        this.hdbm = hdbm;
        this.tag = tag;
        start(2);
    }

    /**
     * For example, getHzinfoResult("R1", "3", "h") stores R1, 3 and h, then starts id 3, which
     * calls getYhydHzinfoData("R1", "3", "h") and passes the list to getHzinfoData.
     */
    public void getHzinfoResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(3);
    }

    /**
     * Starts id 4, which calls getYhydHelpData even though this starter and its callback
     * getZlbhData use the zlbh name.
     */
    public void getZlbhResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(4);
    }

    public void getQskResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(5);
    }

    /**
     * Sz here is id 6, the 水闸 list fetched by getYhydSzData and delivered to getSzData.
     */
    public void getSzResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(6);
    }

    public void getBzResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(7);
    }

    public void getShxmResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(8);
    }

    public void getSydResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(9);
    }

    /**
     * Id 10 is the highest id registered in onCreate; a new section needs both a factory there and
     * a starter here under a new id.
     */
    public void getSkResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(10);
    }
}
