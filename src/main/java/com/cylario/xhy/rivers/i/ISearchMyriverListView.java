/*
 * Marker contract that binds IBaseView to RiverBean, matching IMyriverView.
 */
package com.cylario.xhy.rivers.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.home.vo.RiverBean;

public interface ISearchMyriverListView extends IBaseView<RiverBean> {
}
