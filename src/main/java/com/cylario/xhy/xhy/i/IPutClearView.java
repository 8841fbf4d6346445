package com.cylario.xhy.xhy.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.EventlxBean;

/**
 * Describe: 水环境清淤action接口  扩展接口
 */
public interface IPutClearView extends IBaseView<EventlxBean> {
}
