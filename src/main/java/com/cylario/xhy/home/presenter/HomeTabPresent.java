/*
 * Presenter for a home tab that registers nine one-shot network requests under fixed ids and runs
 * each on demand, passing its result to the matching IHomeTabView callback. Each public method
 * stores its arguments in the shared fields and then calls start with its id. The request
 * factories registered in onCreate read those fields only when they run, so the fields must be set
 * before start. Every error handler turns the failure into a message with getError and calls
 * showError, and onDestroy cancels outstanding requests through ApiService by the stored tag.
 */
package com.cylario.xhy.home.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.home.i.IHomeTabView;
import com.cylario.xhy.home.vo.EventNoticeBean;
import com.cylario.xhy.home.vo.HomeHzxxBean;
import com.cylario.xhy.home.vo.HomeMfhhBean;
import com.cylario.xhy.home.vo.HomeNoticeBean;
import com.cylario.xhy.home.vo.HomeRiverBean;
import com.cylario.xhy.home.vo.TaskNoticeBean;
import com.cylario.xhy.home.vo.WarnListBean;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.welcome.vo.UpdateBean;
import com.cylario.xhy.works.vo.NewsListBean;

import rx.Observable;

public class HomeTabPresent extends BasePresenter<IHomeTabView> {

    /**
     * The fields below are request parameters shared across ids; each public method overwrites
     * them, so they hold whatever the most recent call passed in.
     */
    private String tabindex;
    private String lx;
    private String telphone;
    private String deviceid;
    private String rvcd;
    /**
     * pageno is read by requests 3 and 5, and pagesize by requests 1, 3 and 5. For example,
     * getYjxx("2","10",t) followed by getNewsResult("20",...) leaves pagesize at "20", so a later
     * run of request 3 without a fresh getYjxx call reads "20".
     */
    private String pageno;
    private String pagesize;
    /**
     * tag is passed to every request and is the only key onDestroy cancels with.
     */
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The ids 1 to 9 registered here must match the ids passed to start in the methods below,
        // or a call would run a different request. Each factory lambda reads the fields when it is
        // invoked, not when it is registered, so registering in onCreate needs no parameters yet.
        restartableFirst(1,
                () -> ApiService.getInstance().getNewsListData(pagesize,deviceid,telphone,tag),
                (view, result) -> {
                    view.getNews(result);
                },
                (view, error) -> {
                    // All nine requests share this error path, so the view can tell failures apart
                    // only by the message text, not by which callback fired.
                    String msg = getError(error);
                    view.showError(msg);
                });

        restartableFirst(2,
                () -> ApiService.getInstance().getMyNotice(tag),
                (view, result) -> {
                    view.getMynotice(result);
                },
                (view, error) -> {
                    String msg = getError(error);
                    view.showError(msg);
                });

        restartableFirst(3,
                () -> ApiService.getInstance().getWarnListData(pageno,pagesize,tag),
                (view, result) -> {
                    view.getYjxx(result);
                },
                (view, error) -> {
                    String msg = getError(error);
                    view.showError(msg);
                });

        restartableFirst(4,
                () -> ApiService.getInstance().getMfhh(tag),
                (view, result) -> {
                    view.getMfhh(result);
                },
                (view, error) -> {
                    String msg = getError(error);
                    view.showError(msg);
                });

        restartableFirst(5,
                () -> ApiService.getInstance().getHzxx(pageno, pagesize, tag),
                (view, result) -> {
                    view.getHzxx(result);
                },
                (view, error) -> {
                    String msg = getError(error);
                    view.showError(msg);
                });

        restartableFirst(6,
                () -> ApiService.getInstance().getHh(tag),
                (view, result) -> {
                    view.getHh(result);
                },
                (view, error) -> {
                    String msg = getError(error);
                    view.showError(msg);
                });
        restartableFirst(7,
                () -> ApiService.getInstance().getTaskNotice(tag),
                (view, result) -> {
                    view.getTaskNotice(result);
                },
                (view, error) -> {
                    String msg = getError(error);
                    view.showError(msg);
                });
        restartableFirst(8,
                () -> ApiService.getInstance().getEventNotice(tag),
                (view, result) -> {
                    view.getEventNotice(result);
                },
                (view, error) -> {
                    String msg = getError(error);
                    view.showError(msg);
                });
		//获取版本号
        restartableFirst(9,
                () -> ApiService.getInstance().getVersionData(tag),
                (view, result) -> {
                    view.getVersion(result);
                },
                (view, error) -> {
                    String msg = getError(error);
                    view.showError(msg);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the tag stored last is cancelled: after getNewsResult(...,"news") and then
        // getMyNotice("notice"), cancelRequest receives "notice".
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * 获取新闻列表
     *
     * @param pagesize
     * @param deviceid
     * @param telphone
     * @param tag
     */
    public void getNewsResult(String pagesize,String deviceid, String telphone, String tag) {
        // All four fields are written before start(1) because the factory for id 1 reads them when
        // it runs.
        this.pagesize = pagesize;
        this.deviceid = deviceid;
        this.telphone = telphone;
        this.tag = tag;
        start(1);
    }

    /**
     * 获取我的通知
     *
     * @param tag
     */
    public void getMyNotice(String tag) {
        this.tag = tag;
        start(2);
    }

    /**
     * 获取预警信息列表
     *
     * @param pageno
     * @param pagesize
     * @param tag
     */
    public void getYjxx(String pageno, String pagesize, String tag) {
        // These assignments also change the pageno and pagesize that request 5 (getHzxx) reads.
        this.pageno = pageno;
        this.pagesize = pagesize;
        this.tag = tag;
        start(3);
    }

    public void getMfhh(String tag) {
        this.tag = tag;
        start(4);
    }

    public void getHzxx(String pageno, String pagesize, String tag) {
        this.pageno = pageno;
        this.pagesize = pagesize;
        this.tag = tag;
        start(5);
    }

    public void getHh(String tag) {
        this.tag = tag;
        start(6);
    }
    /**
     * 任务通知
     *
     * @param tag
     */
    public void getTaskNotice(String tag) {
        this.tag = tag;
        start(7);
    }
    /**
     * 事件通知
     *
     * @param tag
     */
    public void getEventNotice(String tag) {
        this.tag = tag;
        start(8);
    }
    /**
     * 获取新版本号
     *
     * @param tag
     */
    public void getVersion(String tag) {
        // The version request shares the single tag field with the content requests, so onDestroy
        // cancels it by this tag only if no later call replaces it.
        this.tag = tag;
        start(9);
    }
}
