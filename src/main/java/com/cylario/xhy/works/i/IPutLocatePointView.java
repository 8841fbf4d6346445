/*
 * Extends IBaseView with PutLocatePointResult and adds three data methods, taking RiverJson,
 * GetProcessingPointResult and RiverValid, plus five task methods.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.GetProcessingPointResult;
import com.cylario.xhy.works.vo.PutLocatePointResult;
import com.cylario.xhy.works.vo.RiverJson;
import com.cylario.xhy.works.vo.RiverValid;
import com.cylario.xhy.works.vo.startResult;
import com.cylario.xhy.works.vo.stopResult;

public interface IPutLocatePointView extends IBaseView<PutLocatePointResult> {
    void getRiverData(RiverJson riverJson);
    void getProcessingpoint(GetProcessingPointResult bean);
    void getRiverValid(RiverValid bean);
    /**
     * Only startTask takes a startResult, while the other four task methods all take a stopResult
     * and are told apart by method alone.
     */
    void startTask(startResult bean);
    void pauseTask(stopResult bean);
    void stopTask(stopResult bean);
    void conTask(stopResult bean);
    void deleteTask(stopResult bean);
}
