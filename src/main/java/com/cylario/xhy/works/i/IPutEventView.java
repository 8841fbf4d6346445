/*
 * Extends IBaseView with EventlxBean and adds getRiver for a RiverBean from the home.vo package,
 * getXhdRiver for an XhdRiverJson and getChangeMedia for a PhotoUrlBean.
 */
package com.cylario.xhy.works.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.works.vo.EventlxBean;
import com.cylario.xhy.works.vo.PhotoUrlBean;
import com.cylario.xhy.works.vo.XhdRiverJson;

public interface IPutEventView extends IBaseView<EventlxBean> {
    void getRiver(RiverBean bean);
    void getXhdRiver(XhdRiverJson bean);
    void getChangeMedia(PhotoUrlBean bean);
}
