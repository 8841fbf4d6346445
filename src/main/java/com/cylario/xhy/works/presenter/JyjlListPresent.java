/*
 * Fetches a paged list for a list view through one request registered under id 2. getJyjlResult
 * copies the paging, device and phone arguments into fields and starts that id. The result is cast
 * to JyjlListBean and handed to the view, while failures are turned into a message by getError.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IJyjlListView;
import com.cylario.xhy.works.vo.JyjlListBean;

public class JyjlListPresent extends BasePresenter<IJyjlListView> {


    private String pageNo;
    private String pageSize;
    private String deviceid;
    private String telphone;
    private String tag;
    private String title;
    private String type;
    private String content;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // pageNo and pageSize are read as strings when the factory runs, so getJyjlResult must
        // have set them first.
        restartableFirst(2, () -> (ApiService.getInstance().getJyjlList(pageNo, pageSize, deviceid, telphone, tag)),
                (view, os) -> view.getResult((JyjlListBean) os),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only requests carrying the tag last passed to getJyjlResult.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getJyjlResult(String pageNo, String pageSize, String deviceid, String tel, String tag){
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.deviceid = deviceid;
        this.telphone = tel;
        this.tag = tag;
        start(2);
    }


}
