/*
 * Requests contacts for a device and telephone number: getXhdResult stores deviceid, tel and tag,
 * then starts request id 2. That request's factory calls ApiService.getXhdContact and delivers
 * data to getResult, or the getError text to showError.
 */
package com.cylario.xhy.contacts.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.contacts.i.XhdView;
import com.cylario.xhy.network.ApiService;

public class XhdPresent extends BasePresenter<XhdView> {
    private String deviceid;
    private String tag;
    private String telphone;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(2,
                () -> ApiService.getInstance()
                        .getXhdContact(deviceid,telphone, tag),
                (view, data) -> view.getResult(data),
                (view, error) -> {
                    String err=getError(error);
                    view.showError(err);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the tag of the latest getXhdResult call, so an earlier tag is not named here.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getXhdResult(String deviceid, String tel, String tag) {
        this.deviceid = deviceid;
        this.telphone=tel;
        this.tag = tag;
        start(2);
    }


}
