/*
 * Extends IBaseView with DaiylRecordReportBean as its type argument, adding no methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.DaiylRecordReportBean;

public interface IDaiylRecordReportView extends IBaseView<DaiylRecordReportBean> {

}
