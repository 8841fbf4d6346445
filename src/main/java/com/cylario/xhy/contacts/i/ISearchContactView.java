/*
 * View contract whose results arrive as SearchContactBean; it adds no methods.
 */
package com.cylario.xhy.contacts.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.contacts.vo.SearchContactBean;

public interface ISearchContactView extends IBaseView<SearchContactBean> {
}
