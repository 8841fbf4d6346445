package com.cylario.xhy.rivers.presenter;

import android.os.Bundle;

import com.cylario.xhy.Const;
import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.rivers.i.IArcgisRiverView;

/**
 * 地图 present: the river detail behind a tapped river, and the station or feature details behind
 * a tapped theme marker. Each query has its own request id and view callback.
 */
public class ArcgisRiverDetailPresent extends BasePresenter<IArcgisRiverView> {
    private String rvcd;//河流编码
    private String xzqh;//行政区划
    private String stCd;//测站编码
    private String bm;//图层要素编码
    private String tag;//页面标记；地图pop查询时为图层类型

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factories read the fields when a request starts, so each public method assigns them
        // before calling start with the matching id.
        //河流基本信息
        restartableFirst(1, () -> ApiService.getInstance().getHlDetailCon(rvcd, xzqh, tag),
                (view, result) -> view.getResult(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //雨情
        restartableFirst(2, () -> ApiService.getInstance().getYqData(stCd, Const.deviceId, telphone(), tag),
                (view, result) -> view.getYqInfo(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //河道水情
        restartableFirst(3, () -> ApiService.getInstance().getSqData(stCd, Const.deviceId, telphone(), tag),
                (view, result) -> view.getHdsqInfo(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //水库水情
        restartableFirst(4, () -> ApiService.getInstance().getSksqData(stCd, tag),
                (view, result) -> view.getSksqInfo(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //水质
        restartableFirst(5, () -> ApiService.getInstance().getSzData(stCd, tag),
                (view, result) -> view.getSzInfo(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });

        //地图点击查询：tag names the layer type (水闸, 泵站, 取水口 ...)
        restartableFirst(6, () -> ApiService.getInstance().getMapPopData(bm, tag),
                (view, result) -> view.getMapPopInfo(result),
                (view, throwable) -> {
                    String msg = getError(throwable);
                    view.showError(msg);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the tag from the most recent call is cancelled.
        ApiService.getInstance().cancelRequest(tag);
    }

    private static String telphone() {
        return Const.userBean == null ? "" : Const.userBean.telphone;
    }

    public void getRiverDetailResult(String rvcd, String xzqh, String tag) {
        this.rvcd = rvcd;
        this.xzqh = xzqh;
        this.tag = tag;
        start(1);
    }

    public void getYqResult(String stCd, String tag) {
        this.stCd = stCd;
        this.tag = tag;
        start(2);
    }

    public void getHdsqResult(String stCd, String tag) {
        this.stCd = stCd;
        this.tag = tag;
        start(3);
    }

    public void getSksqResult(String stCd, String tag) {
        this.stCd = stCd;
        this.tag = tag;
        start(4);
    }

    public void getSzResult(String stCd, String tag) {
        this.stCd = stCd;
        this.tag = tag;
        start(5);
    }

    /**
     * @param bm   the feature's code (ID, QSHBM or OBJECTID, by layer)
     * @param type the layer type; getMapPopData picks the request parameter by it and also uses it
     *             as the request tag
     */
    public void getMapPopResult(String bm, String type) {
        this.bm = bm;
        this.tag = type;
        start(6);
    }
}
