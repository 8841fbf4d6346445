/*
 * Marker contract that binds IBaseView to SkBean and adds no methods.
 */
package com.cylario.xhy.rivers.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.rivers.vo.SkBean;

public interface SkinfoView extends IBaseView<SkBean> {
}
