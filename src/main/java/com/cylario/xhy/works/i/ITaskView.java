/*
 * Extends IBaseView with TaskNumberBean as its type argument, adding no methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.TaskNumberBean;

public interface ITaskView extends IBaseView<TaskNumberBean> {
}
