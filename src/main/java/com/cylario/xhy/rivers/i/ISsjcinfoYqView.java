/*
 * Extends IBaseView over YhydYqBean and adds one callback that receives a YqChartBean.
 */
package com.cylario.xhy.rivers.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.rivers.vo.YhydYqBean;
import com.cylario.xhy.rivers.vo.YqChartBean;

public interface ISsjcinfoYqView extends IBaseView<YhydYqBean> {

    void getYqChartResult(YqChartBean info);
}
