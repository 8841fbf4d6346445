/*
 * Marker contract that binds IBaseView to YhydSsxmBean and adds no methods.
 */
package com.cylario.xhy.rivers.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.rivers.vo.YhydSsxmBean;

public interface IYhydinfoSsxmView extends IBaseView<YhydSsxmBean>{
}
