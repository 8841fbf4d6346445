/*
 * Fetches five kinds of chart statistics for an IChartDataListView by registering one restartable
 * network request per id in onCreate and launching it from a public getter. Each getter first
 * copies its query arguments into shared fields and then calls start with its id, and the request
 * factory reads those fields only when it runs, so the assignments must come before start. On
 * success the returned bean goes to the matching view callback. Any failure is turned into a
 * message by getError and sent to showError. onDestroy cancels pending calls using the last stored
 * tag.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IChartDataListView;
import com.cylario.xhy.works.vo.ChartSjtjBean;
import com.cylario.xhy.works.vo.ChartSjztBean;
import com.cylario.xhy.works.vo.ChartSztjBean;

public class ChartDateListPresent extends BasePresenter<IChartDataListView> {

    /**
     * Request ids must stay distinct within this presenter, since start picks the registered
     * factory by its id.
     */
    private final int REQUEST_SJTJ=21;
    private final int REQUEST_SZTJ=22;
    private final int REQUEST_SJZT=23;
    private final int REQUEST_CLICK_SJZT=24;
    private final int REQUEST_SINGLE_SJTJ=25;

    /**
     * Query state shared by every request; each getter overwrites the values it passes, so a later
     * call replaces what an earlier one stored.
     */
    private String xzqh,lx,ny,date,flag,telphone,userId,tag,timep,bm,deviceid,eventtype;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The factory lambda reads timep, ny, bm, deviceid and tag each time it is invoked, not
        // when it is registered here.
        restartableFirst(REQUEST_SJTJ, () -> ApiService.getInstance().getSjtjData(timep,ny,bm,deviceid,tag), (iChartDataListView, chartSjtjBean) -> {
            iChartDataListView.getSjtj(chartSjtjBean);

        }, (iChartDataListView, throwable) -> {
            String error = getError(throwable);
            iChartDataListView.showError(error);
        });
        restartableFirst(REQUEST_SZTJ, () -> ApiService.getInstance().getSztjData(timep,ny,bm,deviceid,tag), (iChartDataListView, chartSjtjBean) -> {
            iChartDataListView.getSztj(chartSjtjBean);
        }, (iChartDataListView, throwable) -> {
            String error = getError(throwable);
            iChartDataListView.showError(error);
        });

        restartableFirst(REQUEST_SJZT, () -> ApiService.getInstance().getSjZttjData(timep,ny,bm,deviceid,tag), (iChartDataListView, chartSjtjBean) -> {
            iChartDataListView.getSjzt(chartSjtjBean);
        }, (iChartDataListView, throwable) -> {
            String error = getError(throwable);
            iChartDataListView.showError(error);
        });
        restartableFirst(REQUEST_CLICK_SJZT, () -> ApiService.getInstance().getClickSjZttjData(timep,ny,bm,deviceid,tag), (iChartDataListView, chartSjtjBean) -> {
            iChartDataListView.getClickSjzt(chartSjtjBean);
        }, (iChartDataListView, throwable) -> {
            String error = getError(throwable);
            iChartDataListView.showError(error);
        });

        // Only this request also sends eventtype, and only getSignleSjztBean sets that field.
        restartableFirst(REQUEST_SINGLE_SJTJ, () -> ApiService.getInstance().getSingleSjtjData(timep,ny,bm,eventtype,deviceid,tag), (iChartDataListView, chartSjtjBean) -> {
            iChartDataListView.getSigleSjtj(chartSjtjBean);
        }, (iChartDataListView, throwable) -> {
            String error = getError(throwable);
            iChartDataListView.showError(error);
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the tag stored by the most recent getter call; tag is still null if no getter
        // has run.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getSjtjBean(String timep,String ny,String bm,String deviceid,String tag){
        this.timep=timep;
        this.ny=ny;
        this.bm=bm;
        this.deviceid=deviceid;
        this.tag=tag;
        start(REQUEST_SJTJ);
    }
    public void getSztjBean(String timep,String ny,String bm,String deviceid,String tag){
        this.timep=timep;
        this.ny=ny;
        this.bm=bm;
        this.deviceid=deviceid;
        this.tag=tag;
        start(REQUEST_SZTJ);
    }
    public void getSjztBean(String timep,String ny,String bm,String deviceid,String tag){
        this.ny=ny;
        this.timep=timep;
        this.bm=bm;
        this.deviceid=deviceid;
        this.tag=tag;
        start(REQUEST_SJZT);
    }
    public void getClickSjztBean(String timep,String ny,String bm,String deviceid,String tag){
        this.ny=ny;
        this.timep=timep;
        this.bm=bm;
        this.deviceid=deviceid;
        this.tag=tag;
        start(REQUEST_CLICK_SJZT);
    }
    /**
     * Starts REQUEST_SINGLE_SJTJ, whose result reaches the view through getSigleSjtj.
     */
    public void getSignleSjztBean(String timep,String ny,String bm,String eventtype,String deviceid,String tag){
        this.ny=ny;
        this.timep=timep;
        this.bm=bm;
        this.eventtype=eventtype;
        this.deviceid=deviceid;
        this.tag=tag;
        start(REQUEST_SINGLE_SJTJ);
    }


}
