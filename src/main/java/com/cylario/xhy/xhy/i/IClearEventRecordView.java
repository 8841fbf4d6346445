/*
 * View callbacks for the dredging record list: the base list result, plus a separate
 * delete-response callback.
 */
package com.cylario.xhy.xhy.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.xhy.vo.ClearRecordBean;
import com.cylario.xhy.xhy.vo.DelResult;

/**
 * Describe:水环境清淤action接口
 */
public interface IClearEventRecordView extends IBaseView<ClearRecordBean> {
    /**
     * ClearEventRecordPresent calls this when request 22 succeeds.
     */
    void DelResult(DelResult result);
}
