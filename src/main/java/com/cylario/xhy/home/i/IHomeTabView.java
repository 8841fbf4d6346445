/*
 * Callback contract for a view that receives several separately loaded results. Its inherited
 * IBaseView result type is RiverBean, and each declared method takes its own differently typed
 * bean. A presenter can therefore deliver each response to a dedicated method rather than through
 * one shared callback.
 */
package com.cylario.xhy.home.i;

import com.cylario.xhy.base.IBaseView;
import com.cylario.xhy.home.vo.EventNoticeBean;
import com.cylario.xhy.home.vo.HomeHzxxBean;
import com.cylario.xhy.home.vo.HomeMfhhBean;
import com.cylario.xhy.home.vo.HomeNoticeBean;
import com.cylario.xhy.home.vo.HomeRiverBean;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.home.vo.TaskNoticeBean;
import com.cylario.xhy.home.vo.WarnListBean;
import com.cylario.xhy.welcome.vo.UpdateBean;
import com.cylario.xhy.works.vo.NewsListBean;

public interface IHomeTabView extends IBaseView<RiverBean> {

     void getVersion(UpdateBean bean);
     void getNews(NewsListBean bean);
    void getMynotice(HomeNoticeBean bean);
    void getTaskNotice(TaskNoticeBean bean);
    void getEventNotice(EventNoticeBean bean);
    void getMfhh(HomeMfhhBean bean);
    void getYjxx(WarnListBean bean);
    void getHzxx(HomeHzxxBean bean);
    void getHh(HomeRiverBean bean);

}
