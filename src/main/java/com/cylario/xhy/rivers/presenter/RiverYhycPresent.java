/*
 * Requests seven paged lists for one reach through ApiService and hands each result to its own
 * view callback. onCreate registers one factory per id, 1 to 7. Each public method stores the
 * reach code, page and tag in the shared fields, then starts its id, and that factory sends
 * whatever the fields hold at that moment. Every id routes failures through getError to showError.
 * All methods write the same three fields, so the most recent call decides what they hold,
 * including the tag that onDestroy cancels.
 */
package com.cylario.xhy.rivers.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.rivers.i.IriverYhycView;

/**
 * 一河一策 present: seven paged lists of one reach, each with its own request id and view
 * callback.
 */
public class RiverYhycPresent extends BasePresenter<IriverYhycView> {
    /**
     * Sent by every one of the seven requests and replaced by each public method.
     */
    private String hdbm;//河段编码
    /**
     * Passed to ApiService exactly as the caller gave it; nothing here parses it or checks its
     * range.
     */
    private String pageCount;//页码
    /**
     * Request label passed to each ApiService call, and the same value onDestroy uses for
     * cancelling.
     */
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factories read the fields when a request starts, so each public method assigns them
        // before calling start with the matching id.
        //问题清单
        restartableFirst(1, () -> ApiService.getInstance().getYhycProblemData(hdbm, pageCount, tag),
                (view, result) -> view.getProblemData(result),
                (view, throwable) -> {
                    // All seven ids share this error path, and showError receives only the message
                    // text, so the view cannot tell from it which list failed.
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //目标清单
        restartableFirst(2, () -> ApiService.getInstance().getYhycTargetData(hdbm, pageCount, tag),
                (view, result) -> view.getTargetData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //任务清单
        restartableFirst(3, () -> ApiService.getInstance().getYhycTaskData(hdbm, pageCount, tag),
                (view, result) -> view.getTaskData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //措施清单
        restartableFirst(4, () -> ApiService.getInstance().getYhycStepData(hdbm, pageCount, tag),
                (view, result) -> view.getStepData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //责任清单
        restartableFirst(5, () -> ApiService.getInstance().getYhycDutyData(hdbm, pageCount, tag),
                (view, result) -> view.getDutyData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //目标任务
        restartableFirst(6, () -> ApiService.getInstance().getYhycTargetTaskData(hdbm, pageCount, tag),
                (view, result) -> view.getTargetTaskData(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //实施计划
        restartableFirst(7, () -> ApiService.getInstance().getYhycSsjhData(hdbm, pageCount, tag),
                (view, result) -> view.getSsjhData(result),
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
     * For example, getProblemResult("R1", "2", "a") sets hdbm R1, pageCount 2 and tag a, then
     * starts id 1, which calls getYhycProblemData("R1", "2", "a") and delivers the list to
     * getProblemData.
     */
    public void getProblemResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(1);
    }

    /**
     * Calling this after another starter overwrites the hdbm, pageCount and tag that the earlier
     * call stored.
     */
    public void getTargetResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(2);
    }

    public void getTaskResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(3);
    }

    public void getStepResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(4);
    }

    public void getDutyResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(5);
    }

    /**
     * Id 6 is the combined 目标任务 list, a request separate from the target list of id 2 and the task
     * list of id 3.
     */
    public void getTargetTaskResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(6);
    }

    /**
     * Id 7 is the highest id registered in onCreate; a further list needs both a factory there and
     * a starter here under a new id.
     */
    public void getSsjhResult(String hdbm, String pageCount, String tag) {
        this.hdbm = hdbm;
        this.pageCount = pageCount;
        this.tag = tag;
        start(7);
    }
}
