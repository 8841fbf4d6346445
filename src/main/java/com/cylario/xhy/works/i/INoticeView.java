/*
 * Extends IBaseView with NoticeBean from the home.vo package, adding no methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.home.vo.NoticeBean;

public interface INoticeView extends IBaseView<NoticeBean> {
}
