/*
 * Marker contract that binds IBaseView to YhydBzBean and adds no methods.
 */
package com.cylario.xhy.rivers.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.rivers.vo.YhydBzBean;

public interface IYhydinfoBzView extends IBaseView<YhydBzBean> {
}
