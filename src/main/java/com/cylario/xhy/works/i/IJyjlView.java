/*
 * Extends IBaseView with JyjlBean as its type argument, adding no methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.JyjlBean;

public interface IJyjlView extends IBaseView<JyjlBean> {
}
