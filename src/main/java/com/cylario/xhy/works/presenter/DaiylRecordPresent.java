/*
 * Loads one page of daily records for an IDaiylRecordView: getDaiylRecordResult stores its
 * arguments in fields and starts the single request registered in onCreate, which passes the bean
 * to getResult or a getError message to showError.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IDaiylRecordView;
import com.cylario.xhy.works.vo.DaiylRecordBean;

public class DaiylRecordPresent extends BasePresenter<IDaiylRecordView> {

    private final int REQUEST_CLOSE_EVENT=21;

    private String pageno,pagesize,userid,tag,deviceid,telphone,my;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(REQUEST_CLOSE_EVENT, () -> ApiService.getInstance().getDaiylRecordData(userid,pageno,pagesize,deviceid,telphone,my,tag), (iDaiylRecordView, daiylRecordBean) -> {
            iDaiylRecordView.getResult(daiylRecordBean);
        }, (iDaiylRecordView, throwable) -> {
            String error = getError(throwable);
            iDaiylRecordView.showError(error);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the tag from the last getDaiylRecordResult call, or by null if none was made.
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * Arguments are mapped to fields by name, so taking telphone before deviceid here still
     * matches the API call, which takes deviceid first.
     */
    public void getDaiylRecordResult(String userid,String pageno,String pagesize,String telphone,String deviceid,String my,String tag){
        this.userid=userid;
        this.pageno=pageno;
        this.pagesize=pagesize;
        this.deviceid=deviceid;
        this.telphone=telphone;
        this.my=my;
        this.tag=tag;
        start(REQUEST_CLOSE_EVENT);
    }

}
