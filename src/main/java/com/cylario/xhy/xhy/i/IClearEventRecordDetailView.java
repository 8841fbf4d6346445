package com.cylario.xhy.xhy.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.xhy.vo.ClearDetail;

/**
 * Describe:水环境清淤action详情接口
 */
public interface IClearEventRecordDetailView extends IBaseView<ClearDetail> {
}
