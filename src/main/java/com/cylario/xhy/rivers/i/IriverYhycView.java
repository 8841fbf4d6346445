/*
 * Extends IBaseView over CommonBean and adds seven callbacks, each with its own bean type. Each
 * result reaches its own method rather than a shared generic one.
 */
package com.cylario.xhy.rivers.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.bean.CommonBean;
import com.cylario.xhy.rivers.vo.RiverYhycDutyBean;
import com.cylario.xhy.rivers.vo.RiverYhycProblemBean;
import com.cylario.xhy.rivers.vo.RiverYhycSsjhBean;
import com.cylario.xhy.rivers.vo.RiverYhycStepBean;
import com.cylario.xhy.rivers.vo.RiverYhycTargetBean;
import com.cylario.xhy.rivers.vo.RiverYhycTargetTaskBean;
import com.cylario.xhy.rivers.vo.RiverYhycTaskBean;

public interface IriverYhycView extends IBaseView<CommonBean> {
    void getTargetData(RiverYhycTargetBean result);

    void getDutyData(RiverYhycDutyBean result);

    /**
     * Its bean type differs from those of getTargetData and getTaskData, so these three results
     * come through separate calls.
     */
    void getTargetTaskData(RiverYhycTargetTaskBean result);

    void getSsjhData(RiverYhycSsjhBean result);

    void getTaskData(RiverYhycTaskBean result);

    void getStepData(RiverYhycStepBean result);

    void getProblemData(RiverYhycProblemBean result);
}
