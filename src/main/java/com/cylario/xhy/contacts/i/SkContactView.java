/*
 * View contract whose results arrive as SkContactBean; it adds no methods.
 */
package com.cylario.xhy.contacts.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.contacts.vo.SkContactBean;

public interface SkContactView extends IBaseView<SkContactBean> {
}
