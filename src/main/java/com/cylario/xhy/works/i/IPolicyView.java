/*
 * Extends IBaseView with NewsBean as its type argument, adding no methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.NewsBean;

public interface IPolicyView extends IBaseView<NewsBean> {
}
