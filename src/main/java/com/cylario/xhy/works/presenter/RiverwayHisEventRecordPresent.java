/*
 * getComlpaintResult stores the page number and page size and starts the single registered
 * request. The factory reads those values when the request runs, and the view then gets the page
 * or the error text. onDestroy cancels the request by a fixed tag.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IRiverwayHisEventRecordView;

/**
 * Pages of public complaint events reported to the user.
 */
public class RiverwayHisEventRecordPresent extends BasePresenter<IRiverwayHisEventRecordView> {
    /**
     * The request id used with start; it must be unique within this presenter.
     */
    private static final int GET_COMPLAINT = 21;
    /**
     * The tag the service uses for the complaint request.
     */
    private static final String COMPLAINT_TAG = "complaint";

    private String pageNo, pageSize;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factory passes no tag, unlike the other presenters, so cancelling depends on
        // COMPLAINT_TAG alone.
        restartableFirst(GET_COMPLAINT,
                () -> ApiService.getInstance().getComplaintList(pageNo, pageSize),
                (iView, complaintBean) -> iView.getComplaint(complaintBean),
                (iView, throwable) -> {
                    String error = getError(throwable);
                    iView.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(COMPLAINT_TAG);
    }

    /**
     * The page values are passed to the service as the strings given, without any check.
     */
    public void getComlpaintResult(String pageNo, String pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        start(GET_COMPLAINT);
    }
}
