/*
 * View contract that receives a WdgzBean result through the inherited IBaseView callbacks.
 */
package com.cylario.xhy.home.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.home.vo.WdgzBean;

public interface IWdgzView extends IBaseView<WdgzBean> {
}
