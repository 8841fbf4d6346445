/*
 * Extends IBaseView with RiverwayHisBean and adds four methods taking a RiverPhotoBean,
 * RiverwayHisDetailBean, DailyRecDetBean and DaiylRecordReportBean in turn.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.DailyRecDetBean;
import com.cylario.xhy.works.vo.DaiylRecordReportBean;
import com.cylario.xhy.works.vo.RiverPhotoBean;
import com.cylario.xhy.works.vo.RiverwayHisBean;
import com.cylario.xhy.works.vo.RiverwayHisDetailBean;

public interface IRiverwayHisView extends IBaseView<RiverwayHisBean> {
    /**
     * Same name and parameter type as queryReportPhoto in IInspectionReportView, so one class
     * implementing both needs a single method.
     */
    void queryReportPhoto(RiverPhotoBean photoBean);
    void getRiverwayHisDetail(RiverwayHisDetailBean bean);
    void getDailyRecord(DailyRecDetBean bean);
    void updateBzInfo(DaiylRecordReportBean bean);
}
