/*
 * Extends IBaseView over YhydSqBean and adds one callback that receives a SqChartBean.
 */
package com.cylario.xhy.rivers.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.rivers.vo.SqChartBean;
import com.cylario.xhy.rivers.vo.YhydSqBean;

public interface ISsjcinfoSqView extends IBaseView<YhydSqBean> {

    void getSqChartResult(SqChartBean info);
}
