/*
 * Extends IBaseView with KhpmBean as its type argument, adding no methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.KhpmBean;

public interface IKhpmView extends IBaseView<KhpmBean> {
}
