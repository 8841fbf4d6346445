/*
 * Extends IBaseView with EventRecordBean and adds deleteData, which takes a ChangePhoneNumResult
 * from the my.vo package.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.my.vo.ChangePhoneNumResult;
import com.cylario.xhy.works.vo.EventRecordBean;

public interface IEventRecordView extends IBaseView<EventRecordBean> {
    void deleteData(ChangePhoneNumResult bean);
}
