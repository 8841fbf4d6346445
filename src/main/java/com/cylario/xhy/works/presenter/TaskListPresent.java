/*
 * Fetches a page of tasks, fetches the newer task list, or deletes an event, and hands each
 * outcome to the attached ITaskListView. Each public method copies its arguments into fields and
 * then calls start with an id. The factory registered under that id in onCreate reads those fields
 * when it builds the ApiService call, so the fields must be set before start. Ids 2 and 22 both
 * deliver to getResult and id 21 to deleteData; every failure goes through getError to showError.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.ITaskListView;

public class TaskListPresent extends BasePresenter<ITaskListView> {

    /**
     * These fields hold the latest arguments and are shared by all three requests, so a call keeps
     * the earlier values of any field it does not set.
     */
    private String userId;
    private String pageNo;
    private String pageSize;
    private String deviceid;
    private String telphone;
    private String taskStatus;
    private String ismy;
    private String tag;
    private String eventid;
    private String rvcd;
    private String remark;
    private String clfs;

    public void getTaskList(String userId, String pageNo, String pageSize, String deviceid, String telPhone, String taskStatus, String ismy, String rvcd, String tag) {
        this.userId = userId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.deviceid = deviceid;
        this.telphone = telPhone;
        this.taskStatus = taskStatus;
        this.ismy = ismy;
        this.rvcd = rvcd;
        this.tag = tag;
        start(2);
    }

    public void getTaskListNew(String pageNo, String pageSize,String remark,String taskStatus,String rvcd,String clfs, String tag) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.taskStatus = taskStatus;
        this.remark = remark;
        this.clfs = clfs;
        this.rvcd = rvcd;
        this.tag = tag;
        start(22);
    }

    public void deleteEve(String eventid,String tag){
        this.eventid = eventid;
        this.tag = tag;
        start(21);
    }
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The lambdas read the fields rather than copies taken here, so each run sees whatever the
        // last public method stored.
        restartableFirst(2,
                () -> ApiService.getInstance().getTaskListData(userId, pageNo, pageSize, deviceid, telphone, taskStatus, ismy, rvcd, tag),
                (iTaskListView, taskListResult) -> iTaskListView.getResult(taskListResult),
                (iTaskListView, throwable) -> {
                    String err = getError(throwable);
                    iTaskListView.showError(err);
                });
        restartableFirst(21,
                () -> ApiService.getInstance().deleteEvent(eventid,tag),
                (iTaskListView, taskListResult) -> iTaskListView.deleteData(taskListResult),
                (iTaskListView, throwable) -> {
                    String err = getError(throwable);
                    iTaskListView.showError(err);
                });
        restartableFirst(22,
                () -> ApiService.getInstance().getTaskListNew(pageNo, pageSize,remark,taskStatus,rvcd,clfs, tag),
                (iTaskListView, taskListResult) -> iTaskListView.getResult(taskListResult),
                (iTaskListView, throwable) -> {
                    String err = getError(throwable);
                    iTaskListView.showError(err);
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the tag from the most recent call is cancelled, since every public method
        // overwrites the single tag field.
        ApiService.getInstance().cancelRequest(tag);
    }
}
