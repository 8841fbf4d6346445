/*
 * Extends IBaseView with JyjlListBean as its type argument, adding no methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.JyjlListBean;

public interface IJyjlListView extends IBaseView<JyjlListBean> {
}
