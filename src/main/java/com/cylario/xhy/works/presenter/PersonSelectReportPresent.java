/*
 * Fetches a ReportQshzBean for one activity code through the two-argument reportData overload and
 * passes it, or an error message from getError, to the attached view. getPresonResult sets the
 * code and tag, then starts id 24, which onCreate registered. onDestroy cancels with the last tag
 * set.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IPersonSelectReportView;
import com.cylario.xhy.works.vo.ReportQshzBean;

public class PersonSelectReportPresent extends BasePresenter<IPersonSelectReportView> {


    private String tag;
    private String hdbm;            //活动编码
    private String clfs;            //处理方式

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // hdbm and tag are read when the lambda runs, not when it is created.
        restartableFirst(24, () -> ApiService.getInstance().reportData(hdbm,tag),
                (newsView, result) -> newsView.getResult(((ReportQshzBean) result)),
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


    public void getPresonResult(String hdbm,  String tag) {
        this.hdbm = hdbm;
        this.tag = tag;

        start(24);
    }
}
