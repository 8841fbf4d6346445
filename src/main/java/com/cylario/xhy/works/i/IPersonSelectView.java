/*
 * Extends IBaseView with ReportBean as its type argument, adding no methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.ReportBean;

public interface IPersonSelectView extends IBaseView<ReportBean> {
}
