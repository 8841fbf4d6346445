/*
 * Sends four tagged network calls for an inspection report screen: a river validity check, a photo
 * upload with coordinates, a photo query and a photo deletion. Each call is registered under its
 * own numeric id and its result is routed back to the attached view. Each public method stores its
 * arguments in shared fields and then starts the matching id. The registered factories read those
 * fields only when the request actually runs. Failures from every call are turned into a message
 * by getError and passed to view.showError.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IInspectionReportView;
import com.cylario.xhy.works.vo.ReportBean;
import com.cylario.xhy.works.vo.RiverPhotoBean;
import com.cylario.xhy.works.vo.RiverValid;

import java.io.File;
import java.util.List;

public class InspectionReportPresent extends BasePresenter<IInspectionReportView> {

    /**
     * Shared by all four requests; each public method overwrites it before starting its call.
     */
    private String taskid;
    private String hdbm;
    private String lgtd;
    private String lttd;
    private String des;
    /**
     * Holds the tag of the most recently started request, which is the only value onDestroy passes
     * to cancelRequest.
     */
    private String tag;
    private List<File> files;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The ids 22, 23, 24 and 26 pair each factory with the start call in the matching public
        // method.
        restartableFirst(22, () -> (ApiService.getInstance().getRiverValid(taskid, hdbm, tag)),
                (view, os) -> view.getRiverStand((RiverValid)os),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

        // The coordinates go through as the strings the caller gave, unparsed, together with the
        // last file list stored by getReportRiver.
        restartableFirst(23, () -> (ApiService.getInstance().reportRiverPhoto(taskid, lgtd, lttd, files, tag)),
                (view, os) -> view.getResult((ReportBean) os),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

        restartableFirst(24, () -> (ApiService.getInstance().queryRiverphoto(taskid, tag)),
                (view, os) -> view.queryReportPhoto((RiverPhotoBean) os),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

        restartableFirst(26, () -> (ApiService.getInstance().deletePhoto(taskid, des, tag)),
                (view, os) -> view.deleResult((ReportBean)os),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag is still null here if no public method ran before the presenter was destroyed.
        ApiService.getInstance().cancelRequest(tag);
    }


    public void getRiverValid(String taskid, String hdbm, String tag){
        this.taskid = taskid;
        this.hdbm = hdbm;
        this.tag = tag;
        // Fields are assigned before start because the factory lambda reads them when it executes,
        // not when it was registered.
        start(22);
    }

    public void getReportRiver(String taskid, String lgtd, String lttd, List<File> files, String tag){
        this.taskid = taskid;
        this.lgtd = lgtd;
        this.lttd = lttd;
        this.files = files;
        this.tag = tag;
        start(23);
    }

    public void queryReportPhoto(String taskid, String tag){
        this.taskid = taskid;
        this.tag = tag;
        start(24);
    }

    public void delePhoto(String taskid, String des, String tag){
        this.taskid = taskid;
        this.des = des;
        this.tag = tag;
        start(26);
    }
}
