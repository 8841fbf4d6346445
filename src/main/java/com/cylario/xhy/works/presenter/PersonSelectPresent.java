/*
 * Calls reportData with an activity code, a handling mode, an event id and search text, and gives
 * the resulting ReportBean or an error message to the attached view. getPresonResult stores its
 * arguments in fields and then starts id 24. The request lambda registered in onCreate reads those
 * fields, so each call uses the latest values.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IPersonSelectView;
import com.cylario.xhy.works.vo.ReportBean;

public class PersonSelectPresent extends BasePresenter<IPersonSelectView> {


    String eventid;
    private String tag;
    String searContent;          //搜索内容
    private String hdbm;            //活动编码
    private String deviceid;        //设备id
    private String clfs;            //处理方式
    private String tele;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Arguments go in the same order that getPresonResult takes them.
        restartableFirst(24, () -> ApiService.getInstance().reportData(hdbm, clfs, eventid, searContent, tag),
                (newsView, result) -> newsView.getResult(((ReportBean) result)),
                (newsView, throwable) -> {
                    String msg = getError(throwable);
                    newsView.showError(msg);
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }


    public void getPresonResult(String hdbm, String clfs, String eventid, String searContent, String tag) {
        this.eventid = eventid;
        this.hdbm = hdbm;
        this.clfs = clfs;
        this.searContent = searContent;
        this.tag = tag;

        start(24);
    }
}
