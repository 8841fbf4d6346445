/*
 * Loads pages of dredging event records and deletes single records, sending the results to the
 * view. Request 21 loads the list and request 22 deletes. onCreate registers both, and start runs
 * each one with whatever fields the public methods stored last. Both public methods overwrite the
 * shared tag, so onDestroy cancels only by the most recent tag.
 */
package com.cylario.xhy.xhy.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.xhy.i.IClearEventRecordView;
import com.cylario.xhy.xhy.vo.ClearRecordBean;
import com.cylario.xhy.xhy.vo.DelResult;

/**
 * Describe:水环境清淤action present
 */

public class ClearEventRecordPresent extends BasePresenter<IClearEventRecordView> {
    private String Eventid;//事件类型id
    private String status;
    private String pageno;//页码
    private String pagesize;//每页记录数
    private String tag;//页面标记
    /**
     * Id of the record to delete, read by request 22; it is separate from Eventid above.
     */
    private String eventid;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        //清淤事件记录列表
        restartableFirst(21, () -> ApiService.getInstance().getClearEventrecordData(pageno, pagesize, tag),
                (view, st) -> {
                    view.getResult(st);
                },
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

        //删除清淤事件记录
        restartableFirst(22, () -> ApiService.getInstance().delClearEventrecordData(eventid, tag),
                (view, st) -> {
                    // Delete responses go to DelResult, not getResult.
                    view.DelResult(st);
                },
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Example: after getEventRecordResult(…, "list") and then delEventRecordResult(…, "del"),
        // this cancels only "del".
        ApiService.getInstance().cancelRequest(tag);
    }


    public void getEventRecordResult(String pageno, String pagesize, String tag) {
        this.pageno = pageno;
        this.pagesize = pagesize;
        this.tag = tag;
        start(21);
    }

    public void delEventRecordResult(String eventid, String tag) {
        this.eventid = eventid;
        this.tag = tag;
        start(22);
    }
}
