/*
 * Extends IBaseView with EventRecordDetailBean and adds getGzData for an EventGzResult and
 * getGztsData, which takes the same bean type as the base type argument.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.EventGzResult;
import com.cylario.xhy.works.vo.EventRecordDetailBean;

public interface IEventRecordDetailView extends IBaseView<EventRecordDetailBean> {
    void getGzData(EventGzResult bean);
    void getGztsData(EventRecordDetailBean bean);
}
