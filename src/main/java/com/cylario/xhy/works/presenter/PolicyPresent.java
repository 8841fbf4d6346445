/*
 * Fetches a page of news for an IPolicyView: getNewsResult stores its arguments in fields and
 * starts request 21, and the factory registered in onCreate reads those fields to call
 * getNewsData, then passes the NewsBean or an error text to the view.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IPolicyView;
import com.cylario.xhy.works.vo.NewsBean;

/**
 * description: api管理控制器
 */

public class PolicyPresent extends BasePresenter<IPolicyView> {
    private String lx;
    private String pageno;
    private String pagesize;
    private String deviceid;
    private String telphone;
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The factory reads the fields when request 21 runs, not when it is registered, so the
        // fields must be set before start(21) is called.
        restartableFirst(21, () -> ApiService.getInstance().getNewsData(lx, pageno, pagesize, deviceid, telphone, tag), (iview, o) -> {
            iview.getResult((NewsBean) o);
        }, (iview, e) -> {
            String error = getError(e);
            iview.showError(error);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels with the tag from the latest getNewsResult call; before any such call, tag is
        // still null.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getNewsResult(String lx, String pageno, String pagesize, String deviceid, String telphone, String tag) {
        this.lx = lx;
        this.pageno = pageno;
        this.pagesize = pagesize;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(21);
    }
}
