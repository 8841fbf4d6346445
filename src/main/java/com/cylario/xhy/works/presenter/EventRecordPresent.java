/*
 * Loads a paged list of event records and deletes single events for an IEventRecordView. Each
 * public method copies its arguments into fields and then starts a request registered in onCreate
 * under id 21 or 2. The registered lambdas read those fields when they run, so values must be
 * stored before start is called. Results go back to the view, and errors go back as text from
 * getError.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IEventRecordView;

public class EventRecordPresent extends BasePresenter<IEventRecordView>{
    private String userid;//用户id
    private String pageno;//页码
    private String pagesize;//条数
    private String deviceid;
    private String telphone;
    private String status;
    private String rvcd;
    private String ismy;
    /**
     * Both requests read this field, and onDestroy reads it again, so the last tag passed to
     * either public method is the one cancelled.
     */
    private String tag;

    private String eventid;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factory lambda reads the fields when it is called, not when it is registered, which
        // is why the public methods set them first.
        restartableFirst(21, ()->ApiService.getInstance().getEventrecordData(userid,pageno,pagesize,deviceid,telphone,status,rvcd,ismy,tag),
                (iEventRecordView, eventRecordBean) ->iEventRecordView.getResult(eventRecordBean),
                (iEventRecordView, throwable) ->{

                    String allError = getError(throwable);
                    iEventRecordView.showError(allError);
                });
        restartableFirst(2,()->ApiService.getInstance().deleteEvent(eventid,tag),
                (iEventRecordView, changePhoneNumResult) ->iEventRecordView.deleteData(changePhoneNumResult),
                (iEventRecordView, throwable) ->{
                    String allError = getError(throwable);
                    iEventRecordView.showError(allError);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getEventRecordResult(String userid, String pageno, String pagesize, String deviceid, String telphone,String status,String rvcd,String ismy,String tag){
        this.userid = userid;
        this.pageno = pageno;
        this.pagesize = pagesize;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.status = status;
        this.rvcd = rvcd;
        this.ismy = ismy;
        this.tag = tag;
        // This id must match the one registered for the list request in onCreate.
        start(21);
    }

    public void deleteEve(String eventid,String tag){
        this.eventid = eventid;
        this.tag = tag;
        start(2);
    }
}
