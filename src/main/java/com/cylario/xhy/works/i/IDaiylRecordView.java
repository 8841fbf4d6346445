/*
 * Extends IBaseView with DaiylRecordBean as its type argument, adding no methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.DaiylRecordBean;

public interface IDaiylRecordView extends IBaseView<DaiylRecordBean> {

}
