/*
 * View contract that receives a HomeHzxxBean page result through the inherited IBaseView
 * callbacks.
 */
package com.cylario.xhy.home.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.home.vo.HomeHzxxBean;

public interface IHzpmView extends IBaseView<HomeHzxxBean> {
}
