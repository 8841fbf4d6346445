/*
 * Extends IBaseView with PersonMulSelectBean as its type argument, adding no methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.PersonMulSelectBean;

public interface IEventUpdateView extends IBaseView<PersonMulSelectBean> {

}
