/*
 * Extends IBaseView with TaskXjgjBean as its type argument, adding no methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.TaskXjgjBean;

public interface ITaskXjgjView extends IBaseView<TaskXjgjBean> {
}
