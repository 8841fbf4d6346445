/*
 * Extends IBaseView over CommonBean and adds five callbacks, each receiving its own result bean,
 * so an implementer can handle each result on its own.
 */
package com.cylario.xhy.rivers.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.bean.CommonBean;
import com.cylario.xhy.rivers.vo.RiverSsjcPwkBean;
import com.cylario.xhy.rivers.vo.RiverSsjcSqBean;
import com.cylario.xhy.rivers.vo.RiverSsjcVideoBean;
import com.cylario.xhy.rivers.vo.RiverSsjcYqBean;
import com.cylario.xhy.rivers.vo.SzczBean;

public interface IriverSsjcView extends IBaseView<CommonBean> {
    /**
     * SzczBean is also the base type argument of ISsjcSzCzView.
     */
    void getSzczResult(SzczBean result);

    void getPwkData(RiverSsjcPwkBean result);

    void getSqData(RiverSsjcSqBean result);

    void getYqData(RiverSsjcYqBean result);

    void getVideoData(RiverSsjcVideoBean result);
}
