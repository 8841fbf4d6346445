/*
 * View callbacks for choosing a small river, with a second callback for child rivers.
 */
package com.cylario.xhy.xhy.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.xhy.vo.ClearRiverBean;

/**
 * Describe:获取小河涌接口
 */
public interface IRiverSelectView extends IBaseView<ClearRiverBean> {
    void getChildRiver(ClearRiverBean st);
}
