/*
 * Extends IBaseView with TaskListResult and adds deleteData, which has the same signature as in
 * IEventRecordView.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.my.vo.ChangePhoneNumResult;
import com.cylario.xhy.works.vo.TaskListResult;

public interface ITaskListView extends IBaseView<TaskListResult> {
    void deleteData(ChangePhoneNumResult bean);
}
