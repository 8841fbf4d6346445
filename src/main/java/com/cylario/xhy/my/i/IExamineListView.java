package com.cylario.xhy.my.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.my.vo.PersionalAssessHisBean;

/**
 * ExamineListActivity receives each page of past assessments through getResult and error text
 * through showError.
 */
public interface IExamineListView extends IBaseView<PersionalAssessHisBean> {
}
