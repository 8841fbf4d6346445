/*
 * Marker contract that binds IBaseView to YhydQskBean and adds no methods.
 */
package com.cylario.xhy.rivers.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.rivers.vo.YhydQskBean;

public interface IYhydinfoQskView extends IBaseView<YhydQskBean> {
}
