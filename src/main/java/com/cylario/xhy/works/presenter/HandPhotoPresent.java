/*
 * Presenter for a hand-photo screen that runs three network calls through ApiService: loading the
 * photo list, liking a photo, and cancelling a like. onCreate registers each call under the ids
 * 21, 22 and 23. Each public method stores its arguments in shared fields and then calls start
 * with the matching id. Results and errors go back to the attached IHandPhotoView.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IHandPhotoView;

/**
 * 描述：手拍照present
 */
public class HandPhotoPresent extends BasePresenter<IHandPhotoView> {

    /**
     * pagesize and pageno are read only by the list request (id 21).
     */
    private String pagesize;
    private String pageno;
    private String userid;
    /**
     * Set only by the like and cancel-like methods, so the list request never reads it.
     */
    private String xmhhid;
    private String deviceid;
    private String telphone;
    /**
     * Passed to every request and reused in onDestroy, so it holds the tag from the most recent
     * public call.
     */
    private String tag;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // 手拍照列表
        restartableFirst(21, () -> ApiService.getInstance().getHandPhotoListData(userid, pageno, pagesize, deviceid, telphone, tag)
                , (view, result) -> view.getResult(result)
                , (view, throwable) -> {
                    // All three requests turn the throwable into a message with getError and show
                    // it through the same view method.
                    String error = getError(throwable);
                    view.showError(error);
                });

        // 手拍照点赞
        restartableFirst(22, () -> ApiService.getInstance().setHandPhotoZan(userid, xmhhid, deviceid, telphone, tag)
                , (view, result) -> view.getZanResult(result)
                , (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

        //取消点赞
        restartableFirst(23, () -> ApiService.getInstance().cancleHandPhotoZan(userid, xmhhid, deviceid, telphone, tag)
                , (view, result) -> view.cancleZanResult(result)
                , (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the last stored tag only; it is null if no request method was ever called.
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * 请求手拍列表
     */
    public void getHandPhootListResult(String userid, String pageno, String pagesize, String deviceid, String telphone, String tag) {
        // The fields are assigned before start because the registered lambda reads them when the
        // request runs, not when it was registered.
        this.userid = userid;
        this.pageno = pageno;
        this.pagesize = pagesize;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(21);
    }

    /**
     * 点赞
     */
    public void getHandPhootZanResult(String userid, String xmhhid, String deviceid, String telphone, String tag) {
        // pageno and pagesize are left as the last list call set them.
        this.userid = userid;
        this.xmhhid = xmhhid;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(22);
    }

    // 取消点赞
    public void cancleHandPhootZanResult(String userid, String xmhhid, String deviceid, String telphone, String tag) {
        this.userid = userid;
        this.xmhhid = xmhhid;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(23);
    }
}
