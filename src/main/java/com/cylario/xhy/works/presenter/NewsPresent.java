/*
 * Loads a news list for a device and phone and delivers it to the attached view. Request id 21 is
 * registered in onCreate and started by getNewsResult, after it stores the page size, device id,
 * phone and tag that the request lambda reads.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.INewsView;
import com.cylario.xhy.works.vo.NewsListBean;

public class NewsPresent extends BasePresenter<INewsView> {
    private String pagesize;  //分页
    private String deviceid;  // 设备id
    private String tag;
    private String lx;
    private String pageno;    //当前页
    private String telphone;  // 电话

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The cast assumes the call yields a NewsListBean.
        restartableFirst(21, () -> ApiService.getInstance().getNewsListData(pagesize,deviceid,telphone,tag),
                (newsView, result) -> newsView.getResult(((NewsListBean) result)),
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
     * The tag stored here is also the value onDestroy passes to cancelRequest.
     */
    public void getNewsResult(String pagesize, String deviceid, String phone, String tag) {
        this.pagesize = pagesize;
        this.deviceid = deviceid;
        this.telphone = phone;
        this.tag = tag;

        start(21);
    }
}
