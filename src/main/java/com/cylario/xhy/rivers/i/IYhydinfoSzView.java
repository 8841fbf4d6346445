/*
 * Marker contract that binds IBaseView to YhydSzBean and adds no methods.
 */
package com.cylario.xhy.rivers.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.rivers.vo.YhydSzBean;

public interface IYhydinfoSzView extends IBaseView<YhydSzBean> {
}
