/*
 * Fetches a detail record for a user, date, device and phone and hands it to the attached view.
 * onCreate registers the request under id 2; getKhpm stores its arguments in fields and then
 * starts that id, and the request lambda reads those fields when it is invoked. Success passes the
 * result, cast to KhpmBean, to the view; failure passes a message from getError; onDestroy passes
 * the stored tag to cancelRequest.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IKhpmView;
import com.cylario.xhy.works.vo.KhpmBean;

public class KhpmPresent extends BasePresenter<IKhpmView> {

    private String date;                //日期;
    private String deviceid;            //设备id
    private String pageNo;              //当前页
    private String pageSize;            //每页的条数
    private String tag;
    private String taskStatus;
    private String userId;
    private String telphone;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(2, () -> ApiService.getInstance().getKHPMDetail(userId, date, deviceid,telphone,tag),
                (newsView, result) -> newsView.getResult(((KhpmBean) result)),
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


    /**
     * Fields are set before start(2) so that the request reads these values and not those of an
     * earlier call.
     */
    public void getKhpm(String userId,String date,String deviceid,String phone,String tag) {
        this.userId = userId;
        this.date = date;
        this.deviceid = deviceid;
        this.telphone = phone;
        this.tag = tag;

        start(2);
    }
}
