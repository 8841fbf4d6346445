/*
 * Marker contract that binds IBaseView to YhydSydBean and adds no methods.
 */
package com.cylario.xhy.rivers.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.rivers.vo.YhydSydBean;

public interface IYhydinfoSydView extends IBaseView<YhydSydBean> {
}
