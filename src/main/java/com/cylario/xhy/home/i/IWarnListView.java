/*
 * View contract that receives a WarnListBean page result through the inherited IBaseView
 * callbacks.
 */
package com.cylario.xhy.home.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.home.vo.WarnListBean;

public interface IWarnListView extends IBaseView<WarnListBean> {
}
