/*
 * Declares the callbacks that deliver results to a river view. It extends IBaseView with
 * ArcgisRiverDetail as its type argument and adds seven methods, each taking one loaded bean.
 */
package com.cylario.xhy.rivers.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.rivers.vo.ArcgisPopBean;
import com.cylario.xhy.rivers.vo.ArcgisRiverCzBean;
import com.cylario.xhy.rivers.vo.ArcgisRiverDetail;
import com.cylario.xhy.rivers.vo.SksqBean;
import com.cylario.xhy.rivers.vo.SzBean;
import com.cylario.xhy.rivers.vo.YhydSqBean;
import com.cylario.xhy.rivers.vo.YhydYqBean;
import com.cylario.xhy.works.vo.EventRecordDetailBean;

public interface IArcgisRiverView extends IBaseView<ArcgisRiverDetail>{


    //事件详情
    void getEventInfo(EventRecordDetailBean info);

    /**
     * Takes YhydSqBean, the same bean that is the base type argument of ISsjcinfoSqView.
     */
    void getHdsqInfo(YhydSqBean info);
    //雨情
    void getYqInfo(YhydYqBean info);
    //测站详情
    void getCzinfo(ArcgisRiverCzBean info);

    void getSzInfo(SzBean info);

    void getSksqInfo(SksqBean info);
    //地图点击查询接口
    void getMapPopInfo(ArcgisPopBean info);
}
