/*
 * View contract that receives a HomeDmszBean result through the inherited IBaseView callbacks.
 */
package com.cylario.xhy.home.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.home.vo.HomeDmszBean;

public interface IDmView extends IBaseView<HomeDmszBean> {
}
