/*
 * Extends IBaseView with ChartDataBean as its type argument and adds five void methods, each
 * taking one chart bean.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.ChartDataBean;
import com.cylario.xhy.works.vo.ChartSjtjBean;
import com.cylario.xhy.works.vo.ChartSjztBean;
import com.cylario.xhy.works.vo.ChartSztjBean;

public interface IChartDataListView extends IBaseView<ChartDataBean>{
    void getSztj(ChartSztjBean bean);
    /**
     * getSigleSjtj and getSjtj both take ChartSjtjBean, and getSjzt and getClickSjzt both take
     * ChartSjztBean, so implementers tell these pairs apart only by which method is called.
     */
    void getSigleSjtj(ChartSjtjBean bean);
    void getSjtj(ChartSjtjBean bean);
    void getSjzt(ChartSjztBean bean);
    void getClickSjzt(ChartSjztBean bean);

}
