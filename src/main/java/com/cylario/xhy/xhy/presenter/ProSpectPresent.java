/*
 * Drives a field survey over the network through five restartable requests, numbered 21 to 25:
 * start, upload track points, stop with the chosen river, delete, and load the user's rivers. Each
 * public method copies its arguments into fields and then starts its request, because each factory
 * reads the fields only when it runs. Errors from all five requests go to view.showError, and only
 * request 25 ignores a successful result. A single tag field is shared by all five, so onDestroy
 * cancels requests using the tag that was set last.
 */
package com.cylario.xhy.xhy.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.xhy.i.IProSpectView;

/**
 * Describe:地质勘查 present，开始、上传轨迹点、结束和删除勘查
 */

public class ProSpectPresent extends BasePresenter<IProSpectView> {
    /**
     * Used by the upload, stop and delete requests. Each of those methods sets it again before
     * starting.
     */
    private String surveyId;//勘查id
    private String slgtd;//开始经度
    private String slttd;//开始纬度
    private String saddress;//开始地址
    /**
     * Holds only the latest track point, because every putPoint call overwrites it.
     */
    private String lgtd;//轨迹点经度
    private String lttd;//轨迹点纬度
    private String hdbm;//河段编码
    private String rvcd;//河道编码
    private String rvnm;//河道名称
    private String elgtd;//结束经度
    private String elttd;//结束纬度
    private String eaddress;//结束地址
    private String pageno;//页码
    private String pagesize;//每页记录数
    private String tag;//页面标记

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        //开始勘查
        restartableFirst(21, () -> ApiService.getInstance().startKcTask(slgtd, slttd, saddress, tag),
                (view, st) -> {
                    view.startTask(st);
                },
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

        //上传勘查轨迹点
        restartableFirst(22, () -> ApiService.getInstance().putKcpointTask(surveyId, lgtd, lttd, tag),
                (view, st) -> {
                    view.getResult(st);
                },
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

        //结束勘查
        restartableFirst(23, () -> ApiService.getInstance().stopKcTask(surveyId, hdbm, rvcd, rvnm, elgtd, elttd, eaddress, tag),
                (view, st) -> {
                    view.stopTask(st);
                },
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

        //删除勘查
        restartableFirst(24, () -> ApiService.getInstance().deleteKcTask(surveyId, tag),
                (view, st) -> {
                    view.deleteTask(st);
                },
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

        //我的河道，tag 为 "allriver" 时 ApiService 存入 Const.riverBean，供结束勘查时选择河道
        restartableFirst(25, () -> ApiService.getInstance().getMyRiverData(pageno, pagesize, tag),
                (view, st) -> {
                },
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only under the current tag, so requests started under an earlier tag are not
        // covered.
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * The start position and address go to request 21. Its result reaches view.startTask.
     */
    public void startTask(String slgtd, String slttd, String saddress, String tag) {
        this.slgtd = slgtd;
        this.slttd = slttd;
        this.saddress = saddress;
        this.tag = tag;
        start(21);
    }

    /**
     * Every track point reuses request 22, and this call replaces the previous point's coordinates
     * and survey id.
     */
    public void putPoint(String surveyId, String lgtd, String lttd, String tag) {
        this.surveyId = surveyId;
        this.lgtd = lgtd;
        this.lttd = lttd;
        this.tag = tag;
        start(22);
    }

    /**
     * Takes the river chosen at the end of the survey together with the end position and address.
     */
    public void stopTask(String surveyId, String hdbm, String rvcd, String rvnm, String elgtd, String elttd,
                         String eaddress, String tag) {
        this.surveyId = surveyId;
        this.hdbm = hdbm;
        this.rvcd = rvcd;
        this.rvnm = rvnm;
        this.elgtd = elgtd;
        this.elttd = elttd;
        this.eaddress = eaddress;
        this.tag = tag;
        start(23);
    }

    public void deleteTask(String surveyId, String tag) {
        this.surveyId = surveyId;
        this.tag = tag;
        start(24);
    }

    /**
     * Loads rivers without passing anything to the view on success.
     */
    public void loadRivers(String pageno, String pagesize, String tag) {
        this.pageno = pageno;
        this.pagesize = pagesize;
        this.tag = tag;
        start(25);
    }
}
