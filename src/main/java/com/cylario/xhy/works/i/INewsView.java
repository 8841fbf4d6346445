/*
 * Extends IBaseView with NewsListBean as its type argument, adding no methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.NewsListBean;

public interface INewsView extends IBaseView<NewsListBean> {
}
