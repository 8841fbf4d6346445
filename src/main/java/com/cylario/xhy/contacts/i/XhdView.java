/*
 * View contract whose results arrive as XhdBean; it adds no methods.
 */
package com.cylario.xhy.contacts.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.contacts.vo.XhdBean;

public interface XhdView extends IBaseView<XhdBean> {

}
