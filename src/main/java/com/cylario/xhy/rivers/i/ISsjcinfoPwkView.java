/*
 * Extends IBaseView over YhydPwkBean and adds one callback that receives a PwkChartBean.
 */
package com.cylario.xhy.rivers.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.rivers.vo.PwkChartBean;
import com.cylario.xhy.rivers.vo.YhydPwkBean;

public interface ISsjcinfoPwkView extends IBaseView<YhydPwkBean> {

    void getPwkChartResult(PwkChartBean info);
}
