/*
 * Loads event types, the user's rivers, a river search and an event's photo URLs for an
 * IPutEventView. Each public method stores its arguments in fields and starts one of the request
 * ids 21 to 24 registered in onCreate; each factory reads those fields at start time and passes
 * its typed result, or an error text, to the view. All four methods write the one shared tag
 * field.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IPutEventView;
import com.cylario.xhy.works.vo.EventlxBean;
import com.cylario.xhy.works.vo.PhotoUrlBean;
import com.cylario.xhy.works.vo.XhdRiverJson;

/**
 * description: api管理控制器
 */

public class PutEventPresent extends BasePresenter<IPutEventView> {
    private String deviceid;
    private String tele;
    private String tag;
    private String pageno;
    private String pagesize;
    private String userid;
    private String sub;
    private String eventid;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Each id pairs one factory with one view callback and must match the id its public method
        // starts; all four requests send failures to showError.
        restartableFirst(21, () -> ApiService.getInstance().getEventLx(deviceid, tele, tag), (iview, o) -> {
            iview.getResult((EventlxBean) o);
        }, (iview, e) -> {
            String error = getError(e);
            iview.showError(error);
        });
        restartableFirst(22, () -> ApiService.getInstance().getMyRiverData(pageno, pagesize, tag), (iview, o) -> {
            iview.getRiver((RiverBean) o);
        }, (iview, e) -> {
            String error = getError(e);
            iview.showError(error);
        });
        restartableFirst(23, () -> ApiService.getInstance().searchXhdRiverData(tag), (iview, o) -> {
            iview.getXhdRiver((XhdRiverJson) o);
        }, (iview, e) -> {
            String error = getError(e);
            iview.showError(error);
        });
        restartableFirst(24, () -> ApiService.getInstance().getPhotoUrlsData(eventid, tag), (iview, o) -> {
            iview.getChangeMedia((PhotoUrlBean) o);
        }, (iview, e) -> {
            String error = getError(e);
            iview.showError(error);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels with whichever tag the most recent of the four public methods stored.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getEventLx(String deviceid, String tele, String tag) {
        this.deviceid = deviceid;
        this.tele = tele;
        this.tag = tag;
        start(21);
    }

    public void getMyriverResult(String pageno, String pagesize, String tag) {
        this.pageno = pageno;
        this.pagesize = pagesize;
        this.tag = tag;
        start(22);
    }

    /**
     * Sets only tag, so request 23 uses no other field.
     */
    public void getXhdriverResult(String tag) {
        this.tag = tag;
        start(23);
    }

    /**
     * eventid selects whose photo URLs request 24 fetches, and the result reaches getChangeMedia
     * as a PhotoUrlBean.
     */
    public void getMediaResult(String eventid, String tag) {
        this.eventid = eventid;
        this.tag = tag;
        start(24);
    }
}
