/*
 * Extends IBaseView with ReportQshzBean as its type argument, adding no methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.ReportQshzBean;

public interface IPersonSelectReportView extends IBaseView<ReportQshzBean> {
}
