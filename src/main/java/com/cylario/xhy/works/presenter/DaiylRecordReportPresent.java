/*
 * Sends a daily record report through ApiService. getEventRecordResult stores its five values in
 * fields and starts request 21. That request's factory reads those fields, passes the response to
 * the view's getResult, and turns any error into a message for showError. onDestroy cancels
 * requests under the last stored tag.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IDaiylRecordReportView;

public class DaiylRecordReportPresent extends BasePresenter<IDaiylRecordReportView> {
    private String time,title,des,taskId,tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(21,
                () -> ApiService.getInstance().getDaiylRecordReportData(time,title,des,taskId,tag),
                (iDaiylRecordReportView, loginResult) -> iDaiylRecordReportView.getResult(loginResult),
                (iDaiylRecordReportView, throwable) -> {
                    String error = getError(throwable);
                    iDaiylRecordReportView.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * The fields must be set before start(21), because the request factory reads them only when
     * the request runs.
     */
    public void getEventRecordResult(String time,String title,String des,String taskId,String tag){
        this.time = time;
        this.title = title;
        this.des = des;
        this.taskId = taskId;
        this.tag = tag;
        start(21);
    }
}
