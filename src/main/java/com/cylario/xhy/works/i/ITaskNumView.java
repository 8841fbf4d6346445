/*
 * Extends IBaseView with TaskNumBean as its type argument, adding no methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.TaskNumBean;

public interface ITaskNumView extends IBaseView<TaskNumBean> {
}
