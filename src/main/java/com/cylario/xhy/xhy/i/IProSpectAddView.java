/*
 * View callbacks for adding a geological survey: a common submit result, plus survey types and
 * river data.
 */
package com.cylario.xhy.xhy.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.bean.CommonBean;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.xhy.vo.ProspectBean;

/**
 * Describe:地质勘察action接口
 */
public interface IProSpectAddView extends IBaseView<CommonBean> {
    void getKcLx(ProspectBean data);

    void getRiver(RiverBean recordsBeans);
}
