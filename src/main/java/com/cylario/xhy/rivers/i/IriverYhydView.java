/*
 * Extends IBaseView over RiverYhydBasicInfoBean and adds nine callbacks, one for each further
 * result bean. An implementer therefore receives the basic info through the base contract and
 * every other section through its own method.
 */
package com.cylario.xhy.rivers.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.rivers.vo.RiverYhydBasicInfoBean;
import com.cylario.xhy.rivers.vo.RiverYhydBzBean;
import com.cylario.xhy.rivers.vo.RiverYhydHzxxBean;
import com.cylario.xhy.rivers.vo.RiverYhydQskBean;
import com.cylario.xhy.rivers.vo.RiverYhydRiverintroBean;
import com.cylario.xhy.rivers.vo.RiverYhydShxmBean;
import com.cylario.xhy.rivers.vo.RiverYhydSkBean;
import com.cylario.xhy.rivers.vo.RiverYhydSydBean;
import com.cylario.xhy.rivers.vo.RiverYhydSzBean;
import com.cylario.xhy.rivers.vo.RiverYhydZlbhBean;

public interface IriverYhydView extends IBaseView<RiverYhydBasicInfoBean> {
    void getIntroData(RiverYhydRiverintroBean result);

    void getShxmData(RiverYhydShxmBean result);

    void getZlbhData(RiverYhydZlbhBean result);

    void getHzinfoData(RiverYhydHzxxBean result);

    /**
     * Uses the RiverYhyd bean types, which are separate from the Yhyd beans that IYhydinfoSydView
     * and its sibling interfaces are bound to.
     */
    void getSydData(RiverYhydSydBean result);

    void getSzData(RiverYhydSzBean result);

    void getBzData(RiverYhydBzBean result);

    void getSkData(RiverYhydSkBean result);

    void getQskData(RiverYhydQskBean result);
}
