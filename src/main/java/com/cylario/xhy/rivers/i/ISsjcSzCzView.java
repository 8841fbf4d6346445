/*
 * Extends IBaseView over SzczBean and adds one callback that receives a SzChartBean.
 */
package com.cylario.xhy.rivers.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.rivers.vo.SzChartBean;
import com.cylario.xhy.rivers.vo.SzczBean;

public interface ISsjcSzCzView extends IBaseView<SzczBean> {
    void getSzChartResult(SzChartBean info);
}
