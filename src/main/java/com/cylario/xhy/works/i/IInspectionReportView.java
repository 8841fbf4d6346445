/*
 * Extends IBaseView with ReportBean and adds three methods: deleResult, which also takes a
 * ReportBean, getRiverStand taking a RiverValid, and queryReportPhoto taking a RiverPhotoBean.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.ReportBean;
import com.cylario.xhy.works.vo.RiverPhotoBean;
import com.cylario.xhy.works.vo.RiverValid;

public interface IInspectionReportView extends IBaseView<ReportBean> {
    void deleResult(ReportBean bean);
    void getRiverStand(RiverValid riverValid);
    void queryReportPhoto(RiverPhotoBean photoBean);
}
