/*
 * View callbacks for the my-rivers screen: the river list comes through the base result, app
 * version data through getVersion.
 */
package com.cylario.xhy.xhy.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.welcome.vo.UpdateBean;

/**
 * Describe:我的河道action接口
 */
public interface IMyriverView extends IBaseView<RiverBean> {
    /**
     * MyriverPresent calls this when request 9 returns update data.
     */
    void getVersion(UpdateBean updateBean);
}
