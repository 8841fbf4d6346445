/*
 * View callbacks for survey tasks: the located-point result, and separate responses for starting,
 * stopping and deleting.
 */
package com.cylario.xhy.xhy.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.works.vo.PutLocatePointResult;
import com.cylario.xhy.works.vo.startResult;
import com.cylario.xhy.works.vo.stopResult;

/**
 * Describe:地质勘察action接口
 */
public interface IProSpectView extends IBaseView<PutLocatePointResult> {
    void startTask(startResult result);

    void stopTask(stopResult result);

    /**
     * Delete reuses the stop response type.
     */
    void deleteTask(stopResult result);
}
