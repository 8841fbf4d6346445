/*
 * Submits one entry built from a user id, title, type, content, device id and phone number through
 * a request registered under id 2. The JyjlBean result or an error message is delivered to the
 * view. getSubResult must fill those fields before start(2), because the factory reads them at run
 * time. Destroying the presenter cancels calls carrying the stored tag.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IJyjlView;
import com.cylario.xhy.works.vo.JyjlBean;

public class JyjlPresent extends BasePresenter<IJyjlView> {

    private String userid;
    private String title;
    private String type;
    private String content;
    private String deviceid;
    private String telphone;
    private String tag;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The seven fields are passed in this order; the tel argument of getSubResult arrives as
        // telphone.
        restartableFirst(2, () -> (ApiService.getInstance().subJyjl(userid, title, type, content, deviceid, telphone, tag)),
                (view, os) -> view.getResult((JyjlBean) os),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getSubResult(String userid, String title, String type, String content, String deviceid, String tel, String tag){
        this.userid = userid;
        this.title = title;
        this.type = type;
        this.content = content;
        this.deviceid = deviceid;
        this.telphone = tel;
        this.tag = tag;
        // A second call to getSubResult overwrites every field, so each new submission uses only
        // the newest values.
        start(2);
    }


}
