/*
 * Extends IBaseView with RiverwayEventRecordBean and adds getComplaint, which takes a
 * ComplaintBean.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.ComplaintBean;
import com.cylario.xhy.works.vo.RiverwayEventRecordBean;

public interface IRiverwayHisEventRecordView extends IBaseView<RiverwayEventRecordBean> {
    void getComplaint(ComplaintBean bean);
}
