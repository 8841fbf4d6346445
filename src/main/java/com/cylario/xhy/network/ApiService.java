/*
 * Singleton client for the app's HTTP back end, plus a local store of location points and events
 * still waiting to be sent. Each instance method clears the inherited mParams map, fills it with
 * form fields, and passes it to makeObservable or makeFileObservable. The JSON text that comes
 * back is mapped to a bean with fastjson, and the POST runs only when the returned Observable is
 * subscribed. The static user and device fields, refreshed by getInstance, supply the identity
 * fields of most requests. The static methods post points and event files directly, keep failed
 * items through ActiveAndroid, delete them by pointTime once accepted, and report outcomes over
 * EventBus.
 */
package com.cylario.xhy.network;

import com.cylario.xhy.api.ApiConfig;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.alibaba.fastjson.JSON;
import com.android.mylibrary.exceptions.NetworkUnknownException;
import com.android.mylibrary.exceptions.ServerErrorException;
import com.android.mylibrary.utils.OkHttpClientManager;
import com.android.mylibrary.utils.OkHttpUtil;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.base.BaseLoader;
import com.cylario.xhy.bean.IsReporClearErrorbean;
import com.cylario.xhy.bean.IsReporErrorbean;
import com.cylario.xhy.bean.IsReportClearbean;
import com.cylario.xhy.bean.IsReportEventbean;
import com.cylario.xhy.bean.PointDBJson;
import com.cylario.xhy.bean.ServiceReportbean;
import com.cylario.xhy.contacts.vo.CityChooseBean;
import com.cylario.xhy.contacts.vo.ContactDetailBean;
import com.cylario.xhy.contacts.vo.CurrentCityContactbean;
import com.cylario.xhy.contacts.vo.OtherCityContactbean;
import com.cylario.xhy.contacts.vo.RiverContactFirResult;
import com.cylario.xhy.contacts.vo.SearchContactBean;
import com.cylario.xhy.contacts.vo.SkContactBean;
import com.cylario.xhy.contacts.vo.XhdBean;
import com.cylario.xhy.db.PointToUploadDB;
import com.cylario.xhy.home.vo.EventNoticeBean;
import com.cylario.xhy.home.vo.HomeDmszBean;
import com.cylario.xhy.home.vo.HomeHzxxBean;
import com.cylario.xhy.home.vo.HomeMfhhBean;
import com.cylario.xhy.home.vo.HomeNoticeBean;
import com.cylario.xhy.home.vo.HomeRiverBean;
import com.cylario.xhy.home.vo.KhfxBean;
import com.cylario.xhy.home.vo.KhfxScoreBean;
import com.cylario.xhy.home.vo.NoticeBean;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.home.vo.TaskNoticeBean;
import com.cylario.xhy.home.vo.WarnListBean;
import com.cylario.xhy.home.vo.WdgzBean;
import com.cylario.xhy.login.vo.ForgetPasswordResult;
import com.cylario.xhy.login.vo.LoginResult;
import com.cylario.xhy.login.vo.RegisterResult;
import com.cylario.xhy.my.vo.ChangePhoneNumResult;
import com.cylario.xhy.my.vo.MsgFirResult;
import com.cylario.xhy.my.vo.MsgListResult;
import com.cylario.xhy.my.vo.MyxjBean;
import com.cylario.xhy.my.vo.PersionalAssessHisBean;
import com.cylario.xhy.my.vo.PersionalInfoBean;
import com.cylario.xhy.rivers.vo.ArcgisPopBean;
import com.cylario.xhy.rivers.vo.ArcgisRiverCzBean;
import com.cylario.xhy.rivers.vo.ArcgisRiverDetail;
import com.cylario.xhy.rivers.vo.PwkChartBean;
import com.cylario.xhy.rivers.vo.RiverSsjcPwkBean;
import com.cylario.xhy.rivers.vo.RiverSsjcSqBean;
import com.cylario.xhy.rivers.vo.RiverSsjcSzBean;
import com.cylario.xhy.rivers.vo.RiverSsjcVideoBean;
import com.cylario.xhy.rivers.vo.RiverSsjcYqBean;
import com.cylario.xhy.rivers.vo.RiverYhycDutyBean;
import com.cylario.xhy.rivers.vo.RiverYhycProblemBean;
import com.cylario.xhy.rivers.vo.RiverYhycSsjhBean;
import com.cylario.xhy.rivers.vo.RiverYhycStepBean;
import com.cylario.xhy.rivers.vo.RiverYhycTargetBean;
import com.cylario.xhy.rivers.vo.RiverYhycTargetTaskBean;
import com.cylario.xhy.rivers.vo.RiverYhycTaskBean;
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
import com.cylario.xhy.rivers.vo.SkBean;
import com.cylario.xhy.rivers.vo.SksqBean;
import com.cylario.xhy.rivers.vo.SqChartBean;
import com.cylario.xhy.rivers.vo.SzBean;
import com.cylario.xhy.rivers.vo.SzChartBean;
import com.cylario.xhy.rivers.vo.SzczBean;
import com.cylario.xhy.rivers.vo.YhydBzBean;
import com.cylario.xhy.rivers.vo.YhydDmszBean;
import com.cylario.xhy.rivers.vo.YhydPwkBean;
import com.cylario.xhy.rivers.vo.YhydPwkJcsjBean;
import com.cylario.xhy.rivers.vo.YhydQskBean;
import com.cylario.xhy.rivers.vo.YhydSqBean;
import com.cylario.xhy.rivers.vo.YhydSsxmBean;
import com.cylario.xhy.rivers.vo.YhydSydBean;
import com.cylario.xhy.rivers.vo.YhydSzBean;
import com.cylario.xhy.rivers.vo.YhydYqBean;
import com.cylario.xhy.rivers.vo.YqChartBean;
import com.cylario.xhy.service.UploadService;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.FileUtils;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.NetStateUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.welcome.vo.UpdateBean;
import com.cylario.xhy.works.vo.ChartSjtjBean;
import com.cylario.xhy.works.vo.ChartSjztBean;
import com.cylario.xhy.works.vo.ChartSztjBean;
import com.cylario.xhy.works.vo.ComplaintBean;
import com.cylario.xhy.works.vo.DailyRecDetBean;
import com.cylario.xhy.works.vo.DaiylRecordBean;
import com.cylario.xhy.works.vo.DaiylRecordReportBean;
import com.cylario.xhy.works.vo.EventGzResult;
import com.cylario.xhy.works.vo.EventRecordBean;
import com.cylario.xhy.works.vo.EventRecordDetailBean;
import com.cylario.xhy.works.vo.EventlxBean;
import com.cylario.xhy.works.vo.GetProcessingPointResult;
import com.cylario.xhy.works.vo.HandPhotoBean;
import com.cylario.xhy.works.vo.HandPhotoDetailBean;
import com.cylario.xhy.works.vo.HandPhotoPlBean;
import com.cylario.xhy.works.vo.JyjlBean;
import com.cylario.xhy.works.vo.JyjlListBean;
import com.cylario.xhy.works.vo.KhpmBean;
import com.cylario.xhy.works.vo.NewsBean;
import com.cylario.xhy.works.vo.NewsListBean;
import com.cylario.xhy.works.vo.PersonMulSelectBean;
import com.cylario.xhy.works.vo.PhotoUrlBean;
import com.cylario.xhy.works.vo.PutLocatePointResult;
import com.cylario.xhy.works.vo.ReportBean;
import com.cylario.xhy.works.vo.ReportQshzBean;
import com.cylario.xhy.works.vo.RiverJson;
import com.cylario.xhy.works.vo.RiverPhotoBean;
import com.cylario.xhy.works.vo.RiverValid;
import com.cylario.xhy.works.vo.RiverwayEventRecordBean;
import com.cylario.xhy.works.vo.RiverwayHisBean;
import com.cylario.xhy.works.vo.RiverwayHisDetailBean;
import com.cylario.xhy.works.vo.TaskListResult;
import com.cylario.xhy.works.vo.TaskNumBean;
import com.cylario.xhy.works.vo.TaskNumberBean;
import com.cylario.xhy.works.vo.TaskXjgjBean;
import com.cylario.xhy.works.vo.XhdRiverJson;
import com.cylario.xhy.works.vo.startResult;
import com.cylario.xhy.works.vo.stopResult;
import com.cylario.xhy.xhy.vo.ClearDetail;
import com.cylario.xhy.xhy.vo.ClearRecordBean;
import com.cylario.xhy.xhy.vo.ClearRiverBean;
import com.cylario.xhy.xhy.vo.DelResult;
import com.cylario.xhy.xhy.vo.ProspectBean;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends BaseLoader, which supplies the mParams map and commonSignString used throughout. Every
 * request method reuses that one map: it clears it, refills it, then hands it to makeObservable,
 * which copies it. Two requests built at the same moment on different threads would therefore mix
 * their fields, so building a request and handing it off must not interleave with another.
 */
public class ApiService extends BaseLoader {
    /**
     * Created lazily in getInstance under a lock on the class object. The constructor is private,
     * so getInstance is the way callers obtain it.
     */
    public static ApiService mInstance;
    /**
     * Shared busy flag for the upload paths. putLocatePont clears it after every attempt, and the
     * background branches of sendFileRequest, sendClearMulFileRequest and sendMulFileRequest clear
     * it whatever the outcome. This class only ever assigns it false.
     */
    public static boolean isuploading = false;
    /**
     * Device id sent as userDevBean.deviceid in most requests. It starts empty; getInstance fills
     * it once from FileUtils.getPhoneDeviceID and keeps that value from then on.
     */
    public static String deviceid = "";
    /**
     * The four user fields are read through SPUtil when the class is loaded, each defaulting to ""
     * when its key is absent. getInstance reloads all four together when the logged-in user
     * changes.
     */
    public static String userid = (String)SPUtil.get(MyApplication.get(), "userid","");
    public static String userXzqh = (String)SPUtil.get(MyApplication.get(), "xzqh","");
    public static String userXzcj = (String)SPUtil.get(MyApplication.get(), "xzcj","");
    /**
     * telphone is used only for rows saved by keepPointForUpload. Request fields named
     * userDevBean.telphone carry userid instead.
     */
    public static String telphone = (String)SPUtil.get(MyApplication.get(), "USERPHONE","");
    /**
     * Private, so instances are created only by getInstance.
     */
    private ApiService() {

    }

    /**
     * Returns the shared instance after bringing the static user and device fields up to date.
     * Because the request methods read those statics directly, callers should go through here
     * before building a request, so that the values sent match the current account.
     */
    public static ApiService getInstance() {
        // 用户为空或已切换用户时重新读取缓存的用户信息
        if (TextUtils.isEmpty(userid) || !userid.equals(StringUtil.setNulltonullstr(Const.userBean.id)))
        {
            // All four values are reread together, so userid, xzqh, xzcj and the phone always come
            // from the same saved account. For example, after logging in as a different user, the
            // old userid no longer equals Const.userBean.id and every field is replaced. Each
            // falls back to "" if its key is missing.
            userid = (String)SPUtil.get(MyApplication.get(), "userid","");
            userXzqh = (String)SPUtil.get(MyApplication.get(), "xzqh","");
            userXzcj = (String)SPUtil.get(MyApplication.get(), "xzcj","");
            telphone = (String)SPUtil.get(MyApplication.get(), "USERPHONE","");
        }
        // The device id is looked up only while it is still empty. After the first non-empty
        // result it is never recomputed, even when the user changes.
        if (TextUtils.isEmpty(deviceid)) {
            deviceid = FileUtils.getPhoneDeviceID(MyApplication.get());
        }
        // Double-checked creation. The outer test skips the lock once the instance exists; the
        // inner test stops a second thread that was waiting on the lock from creating another one.
        if (mInstance == null) {
            synchronized (ApiService.class) {
                if (mInstance == null) {
                    mInstance = new ApiService();
                }
            }
        }
        return mInstance;
    }
    /**
     * 登入
     * @param username
     * @param password
     * @param totalTime
     * @param totalLength
     * @param tag
     * @return
     */
    public Observable<LoginResult> getLoginData(String username, String password, String totalTime, String totalLength, String tag) {
        // Login identifies the caller by loginname and the static device id, not by the cached
        // userid. The password goes through commonSignString from BaseLoader before it is sent.
        mParams.clear();
        mParams.put("userBean.loginname", username);
        mParams.put("userBean.password", commonSignString(password));
        mParams.put("totalTime", totalTime);
        // An empty or null totalLength is sent as "0" (TextUtils.isEmpty treats both alike); any
        // other text is sent unchanged, e.g. "" becomes "0" and "3.2" stays "3.2".
        mParams.put("totalLength",TextUtils.isEmpty(totalLength)?"0" : totalLength);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("fromPhone","true");
        // The reply text is parsed into LoginResult inside map. That map is attached after
        // makeObservable's observeOn, so parsing runs on the main thread, and a fastjson parse
        // error is delivered to the subscriber's onError, like any exception thrown in map.
        return makeObservable("LoginApp-loginNew.do",mParams, tag)
                .map((String s) -> {
                    LoginResult loginResult = JSON.parseObject(s, LoginResult.class);
                    return loginResult;
                });
    }
    /**
     * 个人中心数据
     * @param my
     * @param tag
     * @return
     */
    public Observable<PersionalInfoBean> getPersonalData(String my, String tag) {
        // userDevBean.telphone and assessBean.userid both carry the static userid. The caller's my
        // value is forwarded as assessBean.my, whereas getPersonalAssessHisData always sends the
        // literal "my".
        mParams.clear();
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("assessBean.userid",userid);
        mParams.put("assessBean.my",my);
        mParams.put("fromPhone","true");
        return makeObservable("LoginApp-queryAssessByUserId.do",mParams, tag)
                .map(s -> {
                    PersionalInfoBean personalInfoResult = JSON.parseObject(s, PersionalInfoBean.class);
                    return personalInfoResult;
                });
    }
    /**
     * 我的考核评价分页数据
     * @param pageNo
     * @param pageSize
     * @param tag
     * @return
     */
    public Observable<PersionalAssessHisBean> getPersonalAssessHisData(String pageNo, String pageSize, String tag) {
        // Paging values pass through as strings without checks, so the caller owns their format,
        // e.g. pageNo "1" and pageSize "10". assessBean.my is fixed to "my", and the user is
        // always the static userid.
        mParams.clear();
        mParams.put("pager.pageNo", pageNo);
        mParams.put("pager.pageSize", pageSize);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("assessBean.userid",userid);
        mParams.put("fromPhone","true");
        mParams.put("assessBean.my","my");
        return makeObservable("EventApp-queryAssessList.do",mParams, tag)
                .map(s -> {
                    PersionalAssessHisBean personalAssessHisBean = JSON.parseObject(s, PersionalAssessHisBean.class);
                    return personalAssessHisBean;
                });
    }
    /**
     * 我的预警列表
     * @param pageNo
     * @param pageSize
     * @param tag
     * @return
     */
    public Observable<WarnListBean> getWarnListData(String pageNo, String pageSize, String tag) {
        // Warnings are requested for userBean.id equal to the static userid. pageNo and pageSize
        // are forwarded unchanged, as in the other paged calls.
        mParams.clear();
        mParams.put("pager.pageNo", pageNo);
        mParams.put("pager.pageSize", pageSize);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userBean.id",userid);
        mParams.put("fromPhone","true");
        return makeObservable("WarnApp-queryWarnList.do",mParams, tag)
                .map(s -> {
                    WarnListBean warnListBean = JSON.parseObject(s, WarnListBean.class);
                    return warnListBean;
                });
    }

    /**
     * 注销
     * @param tag
     * @return
     */
    public Observable<ChangePhoneNumResult> getExitData(String tag) {
        // Logout sends only the static userid and the fromPhone flag, with no device id, and the
        // reply reuses ChangePhoneNumResult. The static user fields stay as they are; getInstance
        // replaces them only once userid no longer matches Const.userBean.id.
        mParams.clear();
        mParams.put("userDevBean.telphone", userid);
        mParams.put("fromPhone","true");
        return makeObservable("LoginApp-logout.do",mParams, tag)
                .map(s -> {
                    ChangePhoneNumResult changePhoneNumResult = JSON.parseObject(s, ChangePhoneNumResult.class);
                    return changePhoneNumResult;
                });
    }

    /**
     * 更改手机号
     * @param oldPhone
     * @param newPhone
     * @param tag
     * @return
     */
    public Observable<ChangePhoneNumResult> ChangePhoneNumData(String oldPhone, String newPhone,String tag) {
        // The old and new numbers come from the caller, while userDevBean.telphone still carries
        // the static userid. getInstance must therefore have loaded the current user before this
        // call.
        mParams.clear();
        mParams.put("userBean.telphone", oldPhone);
        mParams.put("userBean.newtelphone", newPhone);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("fromPhone","true");
        return makeObservable("LoginApp-telPhoneEdit.do",mParams, tag)
                .map(s -> {
                    ChangePhoneNumResult changePhoneNumResult = JSON.parseObject(s, ChangePhoneNumResult.class);
                    return changePhoneNumResult;
                });
    }
    /**
     * 注册
     * @param phoneNumber
     * @param password
     * @param deviceid
     * @param tag
     * @return
     */
    public Observable<RegisterResult> getRegisterData(String phoneNumber, String password,String deviceid, String tag) {
        // The deviceid parameter shadows the static field of the same name, so registration sends
        // the caller's device id rather than the cached one. The password passes through
        // commonSignString, as at login.
        mParams.clear();
        mParams.put("userBean.telphone", phoneNumber);
        mParams.put("userBean.password", commonSignString(password));
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("fromPhone","true");
        return makeObservable("LoginApp-register.do",mParams, tag)
                .map(s -> {
                    RegisterResult registerResult = JSON.parseObject(s, RegisterResult.class);
                    return registerResult;
                });
    }

    /**
     * 忘记密码
     * @param phoneNumber
     * @param password
     * @param deviceid
     * @param tag
     * @return
     */
    public Observable<ForgetPasswordResult> getForgetPasswordrData(String phoneNumber, String password,String deviceid, String tag) {
        // Same field set and same shadowed deviceid as registration, sent to the forgot-password
        // endpoint. The result is parsed into ForgetPasswordResult.
        mParams.clear();
        mParams.put("userBean.telphone", phoneNumber);
        mParams.put("userBean.password", commonSignString(password));
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("fromPhone","true");
        return makeObservable("LoginApp-forgetPassword.do",mParams, tag)
                .map(s -> {
                    ForgetPasswordResult registerResult = JSON.parseObject(s, ForgetPasswordResult.class);
                    return registerResult;
                });
    }

    /**
     * 新闻列表
     * @param pageSize
     * @param deviceid
     * @param tel
     * @param tag
     * @return
     */
    public Observable<NewsListBean> getNewsListData(String pageSize, String deviceid, String tel, String tag) {
        // The deviceid parameter shadows the static field, so the caller's value is sent, while
        // userDevBean.telphone is the static userid. This endpoint name is one of the two that
        // makeObservable sends to ApiConfig.BASEURL_WX.
        mParams.clear();
        mParams.put("newsBean.count", pageSize);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("weixin-WxOAuth-getNewsList.do",mParams, tag)
                .map(s -> {
                    NewsListBean resultStr = JSON.parseObject(s, NewsListBean.class);
                    return resultStr;
                });
    }

    /**
     * 新闻消息
     * @param lx
     * @param pageecount
     * @param pageesize
     * @param deviceid
     * @param tel
     * @param tag
     * @return
     */
    public Observable<NewsBean> getNewsData(String lx, String pageecount,String pageesize, String deviceid, String tel, String tag) {
        // The deviceid parameter again shadows the static field. pageecount goes out as
        // pager.pageNo, pageesize as pager.pageSize and lx as newsBean.lx, all unchanged.
        mParams.clear();
        mParams.put("pager.pageNo", pageecount);
        mParams.put("pager.pageSize", pageesize);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("newsBean.lx",lx);
        return makeObservable("IndexApp-getNewsList.do",mParams, tag)
                .map(s -> {
                    NewsBean resultStr = JSON.parseObject(s, NewsBean.class);
                    return resultStr;
                });
    }


    /**
     * 我的河流列表
     * @return
     */
    public Observable<RiverBean> getMyRiverData(String pageecount,String pageesize,String tag) {
        // userBean.sub is fixed to "sub" here, as in searchMyRiverData and getMfhh. The paging
        // arguments are forwarded unchanged, and the user is the static userid.
        mParams.clear();
        mParams.put("pager.pageNo", pageecount);
        mParams.put("pager.pageSize", pageesize);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.id", userid);
        mParams.put("userBean.sub",  "sub");
        return makeObservable("IndexApp-getMyRiverList.do",mParams, tag)
                .map(s -> {
                    RiverBean riverBean = JSON.parseObject(s, RiverBean.class);
                    // With the tag "allriver" the reply also becomes app-wide state. The raw JSON
                    // always goes to Const.RiverJson, but the parsed bean replaces Const.riverBean
                    // only when status is "1", so a failed reply keeps the previous bean while
                    // still overwriting the text. A null tag makes equals throw inside map, which
                    // reaches the subscriber as onError.
                    if(tag.equals("allriver")) {
                        Const.RiverJson = s;
                        if (riverBean.status.equals("1")) {
                            Const.riverBean = riverBean;
                        }
                    }
                    return riverBean;
                });
    }

    /**
     * 我的河流中搜索
     * @param hdmc
     * @param pageecount
     * @param pageesize
     * @param tag
     * @return
     */
    public Observable<RiverBean> searchMyRiverData(String hdmc,String pageecount,String pageesize,String tag) {
        // Same endpoint and fields as getMyRiverData, plus userBean.hdmc from the caller. This
        // variant never writes the Const river caches, whatever its tag.
        mParams.clear();
        mParams.put("pager.pageNo", pageecount);
        mParams.put("pager.pageSize", pageesize);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.id", userid);
        mParams.put("userBean.hdmc", hdmc);
        mParams.put("userBean.sub",  "sub");
        return makeObservable("IndexApp-getMyRiverList.do",mParams, tag)
                .map(s -> {
                    RiverBean riverBean = JSON.parseObject(s, RiverBean.class);
                    return riverBean;
                });
    }

    /**
     * 协河队所有河道列表
     * @param tag
     * @return
     */
    public Observable<XhdRiverJson> searchXhdRiverData(String tag) {
        // Lists rivers by xmhhBean.userid, taken from the static userid. No paging fields are
        // sent.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("xmhhBean.userid",userid);
        return makeObservable("XmhhApp-selectRvList.do",mParams, tag)
                .map(s -> {
                    XhdRiverJson riverBean = JSON.parseObject(s, XhdRiverJson.class);
                    return riverBean;
                });
    }

    /**
     * 查询事件处理人
     * @param hdbm
     * @param clfs
     * @param eventid
     * @param searContent
     * @param tag
     * @return
     */
    public Observable<ReportBean> reportData(String hdbm,String clfs,String eventid,String searContent,String tag) {
        // The reporter is always the static userid. hdbm, clfs, the event id and the search text
        // are forwarded unchanged under eventBean keys.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("eventBean.reporterid", userid);
        mParams.put("eventBean.clfs", clfs);
        mParams.put("eventBean.hdbm", hdbm);
        mParams.put("eventBean.id", eventid);
        mParams.put("eventBean.searchParam", searContent);
        return makeObservable("EventApp-querySjclr.do",mParams, tag)
                .map(s -> {
                    ReportBean reportBean = JSON.parseObject(s, ReportBean.class);
                    return reportBean;
                });
    }

    /**
     * 请示汇报查询
     * @param hdbm
     * @param tag
     * @return
     */
    public Observable<ReportQshzBean> reportData(String hdbm,String tag) {
        // Overload told apart by its two-argument signature. It names the user as
        // eventBean.handlperson instead of reporterid and adds the cached xzcj and xzqh. Its
        // endpoint starts with "appwf-", so makeObservable sends it to ApiConfig.BASEURL_WX.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("eventBean.handlperson", userid);
        mParams.put("eventBean.hdbm", hdbm);
        mParams.put("eventBean.xzcj", userXzcj);
        mParams.put("eventBean.xzqh", userXzqh);
        return makeObservable("appwf-EventWf-queryZjhz.do",mParams, tag)
                .map(s -> {
                    ReportQshzBean reportQshzBean = JSON.parseObject(s, ReportQshzBean.class);
                    return reportQshzBean;
                });
    }

    /**
     * 事件列表(河湖巡查人员/管理员/处置人员)
     * @param userid
     * @param pagecount
     * @param pagesize
     * @param deviceid
     * @param tel
     * @param status
     * @param rvcd
     * @param ismy
     * @param tag
     * @return
     */
    public Observable<EventRecordBean> getEventrecordData(String userid,String pagecount,String pagesize,String deviceid,String tel,String status,String rvcd,String ismy,String tag) {
        // The userid and deviceid parameters shadow the static fields. userDevBean.telphone,
        // eventBean.reporterid and the device id therefore all come from the caller here, not from
        // the values getInstance cached.
        mParams.clear();
        mParams.put("pager.pageNo", pagecount);
        mParams.put("pager.pageSize", pagesize);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("eventBean.reporterid", userid);
        mParams.put("eventBean.rvcd", rvcd);
        mParams.put("eventBean.my", ismy);
        mParams.put("eventBean.status", status);
        LogUtil.printV("sss",mParams.toString());
        return makeObservable("EventApp-queryEventLogList.do",mParams, tag)
                .map(s -> {
                    EventRecordBean eventRecordBean = JSON.parseObject(s, EventRecordBean.class);

                    return eventRecordBean;
                });
    }

    /**
     * 事件上报和处理详情
     * @param id
     * @param tag
     * @return
     */
    public Observable<EventRecordDetailBean> getEventrecordDetailData(String id, String device, String tel, String tag) {
        // The event id is the only caller value in the request. The device and reporter fields
        // come from the static deviceid and userid.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("eventBean.reporterid", userid);
        mParams.put("eventBean.id", id);
        return makeObservable("EventApp-queryEventLogDetails.do",mParams, tag)
                .map(s -> {
                    EventRecordDetailBean eventRecordDetailBean = JSON.parseObject(s, EventRecordDetailBean.class);

                    return eventRecordDetailBean;
                });
    }


    /**
     * 投诉举报详情
     * @param id
     * @param tag
     * @return
     */
    public Observable<EventRecordDetailBean> getGztsData(String id, String device, String tel, String tag) {
        // Same fields as getEventrecordDetailData plus userBean.clfs fixed to "1". It posts to the
        // complaint detail endpoint and parses into the same EventRecordDetailBean type.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("eventBean.reporterid", userid);
        mParams.put("eventBean.id", id);
        mParams.put("userBean.clfs", "1");
        return makeObservable("EventApp-queryGzjbDetails.do",mParams, tag)
                .map(s -> {
                    EventRecordDetailBean eventRecordDetailBean = JSON.parseObject(s, EventRecordDetailBean.class);

                    return eventRecordDetailBean;
                });
    }

    /**
     * 事件的我的跟踪状态查询(闹钟图标显示)
     * @param id
     * @param tag
     * @return
     */
    public Observable<EventGzResult> getGzData(String id,String tag) {
        // Asks about the pair of the static userid and the given event id, both sent as
        // eventFollowBean fields.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("eventFollowBean.userid", userid);
        mParams.put("eventFollowBean.eventid", id);
        return makeObservable("HomeApp-myFollowApp.do",mParams, tag)
                .map(s -> {
                    EventGzResult eventGzResult = JSON.parseObject(s, EventGzResult.class);
                    return eventGzResult;
                });
    }

    /**
     * 事件上报列表删除事件
     * @param id
     * @param tag
     * @return
     */
    public Observable<ChangePhoneNumResult> deleteEvent(String id,String tag) {
        // The device id comes from Const.deviceId rather than the static deviceid field, so the
        // value sent is whatever Const holds at call time.
        mParams.clear();
        mParams.put("userDevBean.deviceid", Const.deviceId);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("eventBean.id",id);
        mParams.put("fromPhone","true");
        return makeObservable("EventApp-deleteEvent.do",mParams, tag)
                .map(s -> {
                    ChangePhoneNumResult notice = JSON.parseObject(s, ChangePhoneNumResult.class);
                    return notice;
                });
    }
    /**
     * 获得我的通知中待办任务数
     * @param tag
     * @return
     */
    public Observable<NoticeBean> getNoticeTask(String tag){
        // Always asks for page 1 with 100 rows, under the key pager.pagesize (lower-case s, unlike
        // pager.pageSize in the other calls). The device id comes from Const.deviceId.
        mParams.clear();
        mParams.put("userDevBean.deviceid", Const.deviceId);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userDevBean.userid", userid);
        mParams.put("pager.pageNo", "1");
        mParams.put("pager.pagesize", "100");
        mParams.put("fromPhone","true");
        return makeObservable("HomeApp-getMyTaskList.do",mParams, tag)
                .map(s -> {
                    NoticeBean notice = JSON.parseObject(s, NoticeBean.class);
                    return notice;
                });
    }

    /**
     * 获得我的跟踪中待办任务数
     * @param tag
     * @return
     */
    public Observable<TaskNumberBean> getGzNumberData(String user, String tel, String tag) {
        // The user is sent under the bare key Userid, taken from the static userid, next to the
        // usual two device fields.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("Userid", userid);
        return makeObservable("CyGzApp-dbts.do",mParams, tag)
                .map(s -> {
                    TaskNumberBean taskNumberBean = JSON.parseObject(s, TaskNumberBean.class);
                    return taskNumberBean;
                });
    }
    /**
     * 巡检轨迹数据
     * @param tag
     * @return
     */
    public Observable<TaskXjgjBean> getXjgjData(String user, String device, String tel, String tag) {
        // Only the static user fields are sent, so the result is always for the user getInstance
        // last loaded.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.id", userid);
        return makeObservable("TaskApp-queryTaskCountLine.do",mParams, tag)
                .map(s -> {
                    TaskXjgjBean taskXjgjBean = JSON.parseObject(s, TaskXjgjBean.class);
                    return taskXjgjBean;
                });
    }

    /**
     * 随手记上传功能
     * @param updatetime
     * @param title
     * @param description
     * @param taskid
     * @param tag
     * @return
     */
    public Observable<DaiylRecordReportBean> getDaiylRecordReportData(String updatetime, String title, String description, String taskid,String tag) {
        // Every argument except the tag is forwarded under an xhLogBean key, and xhLogBean.userid
        // is the static userid.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("xhLogBean.userid", userid);
        mParams.put("xhLogBean.updatetime", updatetime);
        mParams.put("xhLogBean.title", title);
        mParams.put("xhLogBean.description", description);
        mParams.put("xhLogBean.taskid", taskid);
        return makeObservable("CyGzApp-addXhLog.do",mParams, tag)
                .map(s -> {
                    DaiylRecordReportBean daiylRecordReportBean = JSON.parseObject(s, DaiylRecordReportBean.class);
                    return daiylRecordReportBean;
                });
    }

    /**
     * 获取日志信息
     * @param pagecount
     * @param pagesize
     * @param my
     * @param tag
     * @return
     */
    public Observable<DaiylRecordBean> getDaiylRecordData(String user,String pagecount,String pagesize,String device,String tel,String my,String tag) {
        // The my argument is forwarded as xhLogBean.my and the paging values unchanged. The user
        // comes from the static userid.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("pager.pageNo", pagecount);
        mParams.put("pager.pageSize", pagesize);
        mParams.put("xhLogBean.userid", userid);
        mParams.put("xhLogBean.my", my);
        return makeObservable("CyGzApp-getXhLogList.do",mParams, tag)
                .map(s -> {
                    DaiylRecordBean daiylRecordBean = JSON.parseObject(s, DaiylRecordBean.class);
                    return daiylRecordBean;
                });
    }

    /**
     * 日志详情
     * @param taskId
     * @param tag
     * @return
     */
    public Observable<DailyRecDetBean> getDaiylRecordDet(String taskId,String tag) {
        // The task id is sent under the bare key taskid, with no bean prefix.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("taskid", taskId);
        return makeObservable("TaskApp-queryTaskLog.do",mParams, tag)
                .map(s -> {
                    DailyRecDetBean daiylRecordBean = JSON.parseObject(s, DailyRecDetBean.class);
                    return daiylRecordBean;
                });
    }

    /**
     * 巡检日志备注
     * @param taskId
     * @param bzinfo
     * @param tag
     * @return
     */
    public Observable<DaiylRecordReportBean> updateBzInfo(String taskId,String bzinfo,String tag) {
        // The remark text is sent as taskBean.xhbz for the task given as taskBean.id. The reply
        // reuses DaiylRecordReportBean.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("taskBean.id", taskId);
        mParams.put("taskBean.xhbz", bzinfo);
        return makeObservable("TaskApp-updateXhbz.do",mParams, tag)
                .map(s -> {
                    DaiylRecordReportBean daiylRecordReportBean = JSON.parseObject(s, DaiylRecordReportBean.class);
                    return daiylRecordReportBean;
                });
    }

    /**
     * 任务列表(河湖巡查人员/管理员/处置人员)
     * @param pagecount
     * @param pagesize
     * @param status
     * @param ismy
     * @param rvcd
     * @param tag
     * @return
     */
    public Observable<TaskListResult> getTaskListData(String user,String pagecount,String pagesize,String device,String tel,String status,String ismy,String rvcd,String tag) {
        // ismy is sent as userBean.sub and rvcd as userBean.rvcd. Together with status, paging and
        // the static userid they form the list filter.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("pager.pageNo", pagecount);
        mParams.put("pager.pageSize", pagesize);
        mParams.put("userBean.id",userid);
        mParams.put("userBean.status", status);
        mParams.put("userBean.rvcd", rvcd);
        mParams.put("userBean.sub", ismy);
        mParams.put("fromPhone","true");
        return makeObservable("EventApp-queryEventListByParam.do",mParams, tag)
                .map(s -> {
                    TaskListResult taskListResult = JSON.parseObject(s, TaskListResult.class);
                    return taskListResult;
                });
    }

    /**
     * 首页清单列表
     * @return
     */
    public Observable<TaskListResult> getTaskListNew(String pagecount,String pageSize,String searchParam,String status,String hlbm,String clfs,String tag) {
        // pager.pageSize is always sent as "10", whatever the pageSize argument holds. searchParam
        // travels as userBean.remark, hlbm as userBean.rvcd and clfs as userBean.clfs.
        mParams.clear();
        mParams.put("fromPhone","true");
        mParams.put("pager.pageNo", pagecount);
        mParams.put("pager.pageSize", "10");
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.id",userid);
        mParams.put("userBean.status", status);
        mParams.put("userBean.rvcd", hlbm);
        mParams.put("userBean.remark", searchParam);
        mParams.put("userBean.clfs", clfs);
        return makeObservable("EventApp-queryMyToDoList.do",mParams, tag)
                .map(s -> {
                    TaskListResult taskListResult = JSON.parseObject(s, TaskListResult.class);
                    return taskListResult;
                });
    }

    /**
     * 首页代办任务数
     * @param status
     * @param hlbm
     * @param tag
     * @return
     */
    public Observable<TaskNumBean> getTaskNumData(String user,String status,String hlbm,String tag) {
        // Sends the same userBean.status and userBean.rvcd keys as getTaskListNew, without paging
        // or search text, and parses the reply into TaskNumBean.
        mParams.clear();
        mParams.put("userBean.id",userid);
        mParams.put("userBean.status", status);
        mParams.put("userBean.rvcd", hlbm);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("fromPhone","true");
        return makeObservable("EventApp-dbNum.do",mParams, tag)
                .map(s -> {
                    TaskNumBean taskNumBean = JSON.parseObject(s, TaskNumBean.class);
                    return taskNumBean;
                });
    }

    /**
     * 消息列表
     * @param pageNo
     * @param pageSize
     * @param tag
     * @return
     */
    public Observable<MsgListResult> getMsgListData(String user,String pageNo,String pageSize,String tag) {
        // Paged by the caller's pageNo and pageSize. The user is the static userid under
        // userBean.id.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("pager.pageNo", pageNo);
        mParams.put("pager.pageSize", pageSize);
        mParams.put("userBean.id",userid);
        mParams.put("fromPhone","true");
        return makeObservable("EventApp-queryMessageList.do",mParams, tag)
                .map(s -> {
                    MsgListResult msgListResult = JSON.parseObject(s, MsgListResult.class);
                    return msgListResult;
                });
    }

    /**
     * 首条消息
     * @param tag
     * @return
     */
    public Observable<MsgFirResult> getFirMsgData(String tag) {
        // Same user fields as getMsgListData but with no paging. It posts to a different endpoint
        // and parses into MsgFirResult.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.id",userid);
        mParams.put("fromPhone","true");
        return makeObservable("EventApp-queryNewMessage.do",mParams, tag)
                .map(s -> {
                    MsgFirResult msgFirResult = JSON.parseObject(s, MsgFirResult.class);
                    return msgFirResult;
                });
    }
    /**
     * 随手拍列表
     * @param pagecount
     * @param pagesize
     * @param tag
     * @return
     */
    public Observable<HandPhotoBean> getHandPhotoListData(String user,String pagecount,String pagesize,String device,String tel,String tag) {
        // Filters by xmhhBean.userid, taken from the static userid. Paging values pass through
        // unchanged.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("pager.pageNo", pagecount);
        mParams.put("pager.pageSize", pagesize);
        mParams.put("xmhhBean.userid",userid);
        return makeObservable("XmhhApp-getXmhhList.do",mParams, tag)
                .map(s -> {
                    HandPhotoBean handPhotoBean = JSON.parseObject(s, HandPhotoBean.class);
                    return handPhotoBean;
                });
    }
    /**
     * 随手拍详情
     * @param xmhhid
     * @param pagecount
     * @param pagesize
     * @param tag
     * @return
     */
    public Observable<HandPhotoDetailBean> getHandPhotoDetailData(String xmhhid,String pagecount,String pagesize, String device,String tel,String tag) {
        // Fetches the item by xmhhBean.id, with paging fields in the same request.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("pager.pageNo", pagecount);
        mParams.put("pager.pageSize", pagesize);
        mParams.put("xmhhBean.id", xmhhid);
        return makeObservable("XmhhApp-xmhhinfo.do",mParams, tag)
                .map(s -> {
                    HandPhotoDetailBean handPhotoDetailBean = JSON.parseObject(s, HandPhotoDetailBean.class);
                    return handPhotoDetailBean;
                });
    }

    /**
     * 发布随手拍评论
     * @param xmhhid
     * @param msg
     * @param tag
     * @return
     */
    public Observable<HandPhotoPlBean> setHandPhotoPl(String user,String xmhhid,String msg,String device,String tel,String tag) {
        // The comment author is the static userid, and msg becomes xmhhCommentBean.content for the
        // item xmhhid.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("xmhhCommentBean.userid", userid);
        mParams.put("xmhhCommentBean.content", msg);
        mParams.put("xmhhCommentBean.xmhhid",xmhhid);
        return makeObservable("XmhhApp-pinglun.do",mParams, tag)
                .map(s -> {
                    HandPhotoPlBean handPhotoDetailBean = JSON.parseObject(s, HandPhotoPlBean.class);
                    return handPhotoDetailBean;
                });
    }

    /**
     * 随手拍点赞
     * @param xmhhid
     * @param tag
     * @return
     */
    public Observable<HandPhotoPlBean> setHandPhotoZan(String user,String xmhhid,String device,String tel,String tag) {
        // Sends the same two xmhhZanBean fields as cancleHandPhotoZan; only the endpoint differs,
        // so the caller picks add or remove by choosing the method.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("xmhhZanBean.userid", userid);
        mParams.put("xmhhZanBean.xmhhid",xmhhid);
        return makeObservable("XmhhApp-dianZan.do",mParams, tag)
                .map(s -> {
                    HandPhotoPlBean handPhotoDetailBean = JSON.parseObject(s, HandPhotoPlBean.class);
                    return handPhotoDetailBean;
                });
    }

    /**
     * 取消随手拍点赞
     * @param xmhhid
     * @param tag
     * @return
     */
    public Observable<HandPhotoPlBean> cancleHandPhotoZan(String user,String xmhhid,String device,String tel,String tag) {
        // Counterpart of setHandPhotoZan. Its reply is parsed into the same HandPhotoPlBean type.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("xmhhZanBean.userid", userid);
        mParams.put("xmhhZanBean.xmhhid",xmhhid);
        return makeObservable("XmhhApp-qxZan.do",mParams, tag)
                .map(s -> {
                    HandPhotoPlBean handPhotoDetailBean = JSON.parseObject(s, HandPhotoPlBean.class);
                    return handPhotoDetailBean;
                });
    }



    /**
     * Pages through task records for the static userid. keyword and my are forwarded under
     * taskBean keys, and pageNo and pageSize pass through as given strings.
     */
    public Observable<RiverwayHisBean> getRiverwayHis(String keyword, String pageNo, String pageSize, String my, String tag) {
        mParams.clear();
        mParams.put("pager.pageNo", pageNo);
        mParams.put("pager.pageSize", pageSize);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("taskBean.userid", userid);
        mParams.put("taskBean.keyword",keyword);
        mParams.put("taskBean.my",my);
        return makeObservable("TaskApp-queryTaskList.do",mParams, tag)
                .map(s -> {
                    RiverwayHisBean riverwayHisBean = JSON.parseObject(s, RiverwayHisBean.class);
                    return riverwayHisBean;
                });
    }

    /**
     * Fetches one task by taskBean.id and parses it into RiverwayHisDetailBean.
     */
    public Observable<RiverwayHisDetailBean> getRiverwayHisDetail(String task_id,String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("taskBean.id",task_id);
        return makeObservable("TaskApp-queryTaskDetails.do",mParams, tag)
                .map(s -> {
                    RiverwayHisDetailBean riverwayHisDetailBean = JSON.parseObject(s, RiverwayHisDetailBean.class);
                    return riverwayHisDetailBean;
                });
    }

    /**
     * Sends the task id as taskBean.id, like getRiverwayHisDetail, but to the endpoint that lists
     * that task's events.
     */
    public Observable<RiverwayEventRecordBean> getRiverwayEventListDetail(String taskid,String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("taskBean.id",taskid);
        return makeObservable("TaskApp-queryEventByTaskid.do",mParams, tag)
                .map(s -> {
                    RiverwayEventRecordBean riverwayEventRecordBean = JSON.parseObject(s, RiverwayEventRecordBean.class);
                    return riverwayEventRecordBean;
                });
    }

    /**
     * Takes no tag and always uses "complaint", so "complaint" is the value to give cancelRequest
     * for this call. The reporter is the static userid.
     */
    public Observable<ComplaintBean> getComplaintList(String pageNo, String pageSize) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("pager.pageNo",pageNo);
        mParams.put("pager.pageSize",pageSize);
        mParams.put("eventBean.reporterid",userid);
        return makeObservable("EventApp-queryGzjbList.do",mParams, "complaint")
                .map(s -> {
                    ComplaintBean complaintBean = JSON.parseObject(s, ComplaintBean.class);
                    return complaintBean;
                });
    }

    /**
     * The user in the request is the static userid; date is forwarded as khBean.khnd.
     */
    public Observable<KhpmBean> getKHPMDetail(String user_id, String date, String device, String tel,String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.id", userid);
        mParams.put("khBean.khnd", date);
        return makeObservable("KhApp-queryKhListOfRank.do",mParams, tag)
                .map(s -> {
                    KhpmBean khpmBean = JSON.parseObject(s, KhpmBean.class);
                    return khpmBean;
                });
    }

    /**
     * title, type and content go under jyjlBean keys, and jyjlBean.creater is the static userid.
     */
    public Observable<JyjlBean> subJyjl(String user_id, String title,String type,String content,String device, String tel,String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("jyjlBean.title",title );
        mParams.put("jyjlBean.type", type);
        mParams.put("jyjlBean.content", content);
        mParams.put("jyjlBean.creater", userid);
        return makeObservable("CyGzApp-addJyjl.do",mParams, tag)
                .map(s -> {
                    JyjlBean jyjlBean = JSON.parseObject(s, JyjlBean.class);
                    return jyjlBean;
                });
    }

    /**
     * The deviceid parameter shadows the static field, so the caller's device id is sent. Besides
     * it, only paging and userDevBean.telphone make up the request.
     */
    public Observable<JyjlListBean> getJyjlList(String pageNo, String pageSize,String deviceid, String tel,String tag) {
        mParams.clear();
        mParams.put("pager.pageNo", pageNo);
        mParams.put("pager.pageSize", pageSize);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("CyGzApp-getJyjlList.do",mParams, tag)
                .map(s -> {
                    JyjlListBean jyjlListBean = JSON.parseObject(s, JyjlListBean.class);
                    return jyjlListBean;
                });
    }
    /**
     * timeperiod and date pass through StringUtil.setNulltonullstr before being sent, so a null
     * from the caller is replaced by that helper's result rather than stored as null. date is sent
     * under the key yn.
     */
    public Observable<ChartSjtjBean> getSjtjData(String timeperiod, String date,String hdbm,String devicei,String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("timeperiod", StringUtil.setNulltonullstr(timeperiod));
        mParams.put("userBean.id", userid);
        mParams.put("userBean.rvcd",hdbm);
        mParams.put("yn",StringUtil.setNulltonullstr(date) );
        return makeObservable("CyGzApp-eventLxTj.do",mParams, tag)
                .map(s -> {
                    ChartSjtjBean chartSjtjBean = JSON.parseObject(s, ChartSjtjBean.class);
                    return chartSjtjBean;
                });
    }
    /**
     * Same endpoint and fields as getSjtjData, plus eventBean.eventtype from the caller. Both
     * methods parse into ChartSjtjBean.
     */
    public Observable<ChartSjtjBean> getSingleSjtjData(String timeperiod, String date,String hdbm,String eventType,String devicei,String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("timeperiod", StringUtil.setNulltonullstr(timeperiod));
        mParams.put("userBean.id", userid);
        mParams.put("userBean.rvcd",hdbm);
        mParams.put("yn",StringUtil.setNulltonullstr(date) );
        mParams.put("eventBean.eventtype", eventType);
        return makeObservable("CyGzApp-eventLxTj.do",mParams, tag)
                .map(s -> {
                    ChartSjtjBean chartSjtjBean = JSON.parseObject(s, ChartSjtjBean.class);
                    return chartSjtjBean;
                });
    }
    /**
     * Same field set as getSjtjData, posted to the szTj endpoint and parsed into ChartSztjBean.
     */
    public Observable<ChartSztjBean> getSztjData(String timeperiod, String date,String hdbm,String devicei,String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.id", userid);
        mParams.put("userBean.rvcd",hdbm);
        mParams.put("timeperiod", StringUtil.setNulltonullstr(timeperiod));
        mParams.put("yn",StringUtil.setNulltonullstr(date) );
        return makeObservable("CyGzApp-szTj.do",mParams, tag)
                .map(s -> {
                    ChartSztjBean chartSztjBean = JSON.parseObject(s, ChartSztjBean.class);
                    return chartSztjBean;
                });
    }

    /**
     * Same field set again, posted to the ztTj endpoint and parsed into ChartSjztBean.
     */
    public Observable<ChartSjztBean> getSjZttjData(String timeperiod, String date,String hdbm,String device,String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.id", userid);
        mParams.put("userBean.rvcd",hdbm);
        mParams.put("timeperiod", StringUtil.setNulltonullstr(timeperiod));
        mParams.put("yn",StringUtil.setNulltonullstr(date) );
        return makeObservable("CyGzApp-ztTj.do",mParams, tag)
                .map(s -> {
                    ChartSjztBean chartSztjBean = JSON.parseObject(s, ChartSjztBean.class);
                    return chartSztjBean;
                });
    }

    /**
     * Unlike getSjZttjData, timeperiod and date are sent as given, without
     * StringUtil.setNulltonullstr. The user goes under the bare key userid and hdbm as
     * riverHdBean.hdbm.
     */
    public Observable<ChartSjztBean> getClickSjZttjData(String timeperiod, String date,String hdbm,String device,String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userid", userid);
        mParams.put("riverHdBean.hdbm", hdbm);
        mParams.put("timeperiod", timeperiod);
        mParams.put("yn",date );
        return makeObservable("CyGzApp-ztTjNext.do",mParams, tag)
                .map(s -> {
                    ChartSjztBean chartSztjBean = JSON.parseObject(s, ChartSjztBean.class);
                    return chartSztjBean;
                });
    }
    /**
     * Looks up yqBean.stCd. The device id comes from Const.deviceId, not from the static field or
     * the deviceid argument that shadows it.
     */
    public Observable<YhydYqBean> getYqData(String stCd, String deviceid, String telphone, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid", Const.deviceId);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("yqBean.stCd",stCd );
        return makeObservable("IndexApp-getYqBycd.do",mParams, tag)
                .map(s -> {
                    YhydYqBean chartSztjBean = JSON.parseObject(s, YhydYqBean.class);
                    return chartSztjBean;
                });
    }
    /**
     * Same shape as getYqData, with the code sent as sqBean.stCd.
     */
    public Observable<YhydSqBean> getSqData(String stCd, String deviceid, String telphone, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid", Const.deviceId);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("sqBean.stCd",stCd );
        return makeObservable("IndexApp-getSqBycd.do",mParams, tag)
                .map(s -> {
                    YhydSqBean chartSztjBean = JSON.parseObject(s, YhydSqBean.class);
                    return chartSztjBean;
                });
    }
    /**
     * Detail lookup by qskBean.swfcd, using the static deviceid.
     */
    public Observable<YhydQskBean> getQskData(String swfcd, String device, String telphone, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("qskBean.swfcd",swfcd );
        return makeObservable("JcxxApp-queryQskDetails.do",mParams, tag)
                .map(s -> {
                    YhydQskBean chartSztjBean = JSON.parseObject(s, YhydQskBean.class);
                    return chartSztjBean;
                });
    }
    /**
     * Detail lookup by pwkBean.smscd. getPwkjcsjData sends the same kind of code as
     * smsinspBean.smscd to another endpoint.
     */
    public Observable<YhydPwkBean> getPwkData(String smscd, String device, String telphone, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("pwkBean.smscd",smscd );
        return makeObservable("JcxxApp-queryPwkDetails.do",mParams, tag)
                .map(s -> {
                    YhydPwkBean chartSztjBean = JSON.parseObject(s, YhydPwkBean.class);
                    return chartSztjBean;
                });
    }
    /**
     * Same code value as getPwkData but under smsinspBean.smscd. The reply is parsed into
     * YhydPwkJcsjBean.
     */
    public Observable<YhydPwkJcsjBean> getPwkjcsjData(String smscd, String device, String telphone, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("smsinspBean.smscd",smscd );
        return makeObservable("JcxxApp-querPwkjc.do",mParams, tag)
                .map(s -> {
                    YhydPwkJcsjBean chartSztjBean = JSON.parseObject(s, YhydPwkJcsjBean.class);
                    return chartSztjBean;
                });
    }

    //水闸详情
    public Observable<YhydSzBean> getSzData(String gatecd, String device, String telphone, String tag) {
        // Overloads getSzData(String, String), which queries a different endpoint by
        // stbprpBean.stcd. This version sends gateInfoBean.gatecd, the same key getMapPopData uses
        // for its "水闸" layer.
        mParams.clear();
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("gateInfoBean.gatecd",gatecd );
        return makeObservable("JcxxApp-querySzDetails.do",mParams, tag)
                .map(s -> {
                    YhydSzBean chartSztjBean = JSON.parseObject(s, YhydSzBean.class);
                    return chartSztjBean;
                });
    }
    //泵站详情
    public Observable<YhydBzBean> getBzData(String pumpcd, String device, String telphone, String tag) {
        // Detail by pumpBean.pumpcd, the key getMapPopData uses for its "泵站" layer.
        mParams.clear();
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("pumpBean.pumpcd",pumpcd );
        return makeObservable("JcxxApp-queryBzDetails.do",mParams, tag)
                .map(s -> {
                    YhydBzBean chartSztjBean = JSON.parseObject(s, YhydBzBean.class);
                    return chartSztjBean;
                });
    }
    //涉河项目详情
    public Observable<YhydSsxmBean> getSsxmData(String shxmId, String device, String telphone, String tag) {
        // Detail by shxmBean.id, which getMapPopData also sends for "涉河项目".
        mParams.clear();
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("shxmBean.id",shxmId );
        return makeObservable("JcxxApp-queryShxmDetails.do",mParams, tag)
                .map(s -> {
                    YhydSsxmBean chartSztjBean = JSON.parseObject(s, YhydSsxmBean.class);
                    return chartSztjBean;
                });
    }
    //水源地详情
    public Observable<YhydSydBean> getSydData(String srcCd, String device, String telphone, String tag) {
        // Detail by surfaceWaterBean.srcCd, matching the key getMapPopData sends for "水源地".
        mParams.clear();
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("surfaceWaterBean.srcCd",srcCd );
        return makeObservable("JcxxApp-querYysSydDetails.do",mParams, tag)
                .map(s -> {
                    YhydSydBean chartSztjBean = JSON.parseObject(s, YhydSydBean.class);
                    return chartSztjBean;
                });
    }
    //断面水质详情
    public Observable<YhydDmszBean> getDmszData(String dmId, String device, String telphone, String tag) {
        // Detail by dmszBean.id. getDm instead sends dmszBean.hdbm to a list endpoint.
        mParams.clear();
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("dmszBean.id",dmId );
        return makeObservable("JcxxApp-queryDmszDetails.do",mParams, tag)
                .map(s -> {
                    YhydDmszBean chartSztjBean = JSON.parseObject(s, YhydDmszBean.class);
                    return chartSztjBean;
                });
    }

    //水闸查询
    public Observable<SzczBean> getSzCzData(String rvcd, String tag) {
        // Sends the river code under the bare key rvcd, with no bean prefix.
        mParams.clear();
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("rvcd",rvcd );
        return makeObservable("SzApp-queryStationList.do",mParams, tag)
                .map(s -> {
                    SzczBean chartSztjBean = JSON.parseObject(s, SzczBean.class);
                    return chartSztjBean;
                });
    }

    /**
     * Chart data by the bare key stCd, sent with the static deviceid.
     */
    public Observable<YqChartBean> getYqChartData(String stCd, String device, String telphone, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("stCd",stCd );
        return makeObservable("SjcApp-queryCzTbList.do",mParams, tag)
                .map(s -> {
                    YqChartBean YqChartBean = JSON.parseObject(s, YqChartBean.class);
                    return YqChartBean;
                });
    }
    /**
     * Adds the caller's type under the bare key type to the stCd lookup.
     */
    public Observable<SqChartBean> getSqChartData(String stCd,String type,String device, String telphone, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("stCd",stCd );
        mParams.put("type",type );
        return makeObservable("SjcApp-queryZjSwList.do",mParams, tag)
                .map(s -> {
                    SqChartBean sqChartBean = JSON.parseObject(s, SqChartBean.class);
                    return sqChartBean;
                });
    }
    /**
     * The parameter is named stCd, but its value is sent as smsinspBean.smscd, the same key
     * getPwkjcsjData uses.
     */
    public Observable<PwkChartBean> getPwkChartData(String stCd,String device, String telphone, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("smsinspBean.smscd",stCd );
        return makeObservable("GcApp-queryPwkList.do",mParams, tag)
                .map(s -> {
                    PwkChartBean pwkChartBean = JSON.parseObject(s, PwkChartBean.class);
                    return pwkChartBean;
                });
    }
    /**
     * Uses Const.deviceId for the device field and the bare key stCd for the station.
     */
    public Observable<SzChartBean> getSzChartData(String stCd,String deviceid, String telphone, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid", Const.deviceId);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("stCd",stCd );
        return makeObservable("SzApp-querySzDataList.do",mParams, tag)
                .map(s -> {
                    SzChartBean szChartBean = JSON.parseObject(s, SzChartBean.class);
                    return szChartBean;
                });
    }
    /**
     * Sends bm as sqBean.stCd to a WarnApp endpoint, with the device id from Const.deviceId.
     */
    public Observable<SksqBean> getSksqData(String bm,String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid", Const.deviceId);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("sqBean.stCd",bm );
        return makeObservable("WarnApp-querySkByStcd.do",mParams, tag)
                .map(s -> {
                    SksqBean sksqBean = JSON.parseObject(s, SksqBean.class);
                    return sksqBean;
                });
    }
    /**
     * Sends bm as stbprpBean.stcd, with lower-case stcd, unlike the stCd keys of the chart calls,
     * and takes the device from Const.deviceId.
     */
    public Observable<SzBean> getSzData(String bm,String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid", Const.deviceId);
        mParams.put("userDevBean.telphone",userid );
        mParams.put("stbprpBean.stcd",bm );
        return makeObservable("WarnApp-querySzByStcd.do",mParams, tag)
                .map(s -> {
                    SzBean szBean = JSON.parseObject(s, SzBean.class);
                    return szBean;
                });
    }
    /**
     * 我的巡检
     * @param pagecount
     * @param pagesize
     * @param tag
     * @return
     */
    public Observable<MyxjBean> getMyxjData(String pagecount,String pagesize,String tag) {
        // Paged list keyed by userBean.id, the static userid.
        mParams.clear();
        mParams.put("pager.pageNo", pagecount);
        mParams.put("pager.pageSize", pagesize);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.id", userid);
        return makeObservable("LoginApp-queryMySubList.do",mParams, tag)
                .map(s -> {
                    MyxjBean myxjBean = JSON.parseObject(s, MyxjBean.class);
                    return myxjBean;
                });
    }
    /**
     * Besides returning the bean, this overwrites Const.eventTypeBean with every reply that
     * parses, without checking its content. The latest list can therefore be read from Const
     * afterwards, and a later call replaces it.
     */
    public Observable<EventlxBean> getEventLx(String device, String tel,String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("EventApp-getEventLx.do",mParams, tag)
                .map(s -> {
                    EventlxBean eventlxBean = JSON.parseObject(s, EventlxBean.class);
                    Const.eventTypeBean = eventlxBean;
                    return eventlxBean;
                });
    }
    /**
     * 事件上报和处理详情
     * @param uuid
     * @param tag
     * @return
     */
    public Observable<PhotoUrlBean> getPhotoUrlsData(String uuid,String tag) {
        // Requests event details by eventBean.id and parses them into PhotoUrlBean.
        // userDevBean.userid carries the static userid in addition to the usual two device fields.
        mParams.clear();
        mParams.put("eventBean.id",uuid);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userDevBean.userid",userid);
        return makeObservable("EventApp-queryEventDetails.do",mParams, tag)
                .map(s -> {
                    PhotoUrlBean photoUrlBean = JSON.parseObject(s, PhotoUrlBean.class);
                    return photoUrlBean;
                });
    }

    /**
     * 我的联系人
     * @param xzcj
     * @param searchParam
     * @param tag
     * @return
     */
    public Observable<CurrentCityContactbean> getCurrentCityContact(String xzcj, String searchParam, String tag) {
        // The xzcj argument is sent as userBean.xzqh, userBean.sub is fixed to "sub", and the
        // search text goes as userBean.sqlparam.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.id",userid);
        mParams.put("userBean.xzqh",  xzcj);
        mParams.put("userBean.sub",  "sub");
        mParams.put("userBean.sqlparam",   searchParam);
        return makeObservable("TxlApp-hzLxrList.do",mParams, tag)
                .map(s -> {
                    CurrentCityContactbean currentCityContactbean = JSON.parseObject(s, CurrentCityContactbean.class);
                    return currentCityContactbean;
                });
    }

    /**
     * 获取联系人列表的所有地市
     * @param tag
     * @return
     */
    public Observable<CityChooseBean> getCurrentCity(String tag) {
        // Only the static user fields are sent.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.id",userid);
        return makeObservable("TxlApp-allXzqh.do",mParams, tag)
                .map(s -> {
                    CityChooseBean cityChooseBean = JSON.parseObject(s, CityChooseBean.class);
                    return cityChooseBean;
                });
    }

    /**
     * 切换地市获取联系人
     * @param xzqh
     * @param sub
     * @param tag
     * @return
     */
    public Observable<OtherCityContactbean> getOtherCityContact(String xzqh, String device, String tel,String sub,String tag) {
        // Shares the TxlApp-hzLxrList.do endpoint with getCurrentCityContact but sends no
        // userBean.id.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        // A null or empty sub selects the "prov" form: userBean.cityxzqh is set to "prov" and
        // userBean.sub is left out. Any other sub is sent as userBean.sub, and cityxzqh is
        // omitted. For example, sub "" gives cityxzqh "prov", while sub "sub" gives sub "sub".
        if(TextUtils.isEmpty(sub)) {
            mParams.put("userBean.cityxzqh", "prov");
        } else {
            mParams.put("userBean.sub", sub);
        }
        mParams.put("userBean.xzqh",  xzqh);
        return makeObservable("TxlApp-hzLxrList.do",mParams, tag)
                .map(s -> {
                    OtherCityContactbean otherCityContactbean = JSON.parseObject(s, OtherCityContactbean.class);
                    return otherCityContactbean;
                });
    }

    /**
     * 联系人搜搜
     * @param phoneNum
     * @param xzqh
     * @param tag
     * @return
     */
    public Observable<SearchContactBean> searchContact(String phoneNum, String xzqh, String tag) {
        // phoneNum is sent as userBean.loginname together with the caller's userBean.xzqh.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.loginname", phoneNum);
        mParams.put("userBean.xzqh",  xzqh);
        return makeObservable("TxlApp-searchLxrList.do",mParams, tag)
                .map(s -> {
                    SearchContactBean searchContactBean = JSON.parseObject(s, SearchContactBean.class);
                    return searchContactBean;
                });
    }
    /**
     * 协河队联系人
     * @param tag
     * @return
     */
    public Observable<XhdBean> getXhdContact(String device, String tel,String tag) {
        // Only the static user fields go out.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("TxlApp-getZyxh.do",mParams, tag)
                .map(s -> {
                    XhdBean xhdBean = JSON.parseObject(s, XhdBean.class);
                    return xhdBean;
                });
    }

    /**
     * 获取水利技术人员列表
     * @param pageNo
     * @param tag
     * @return
     */
    public Observable<SkContactBean> getSkContact(String device, String pageNo,String tag) {
        // The page size is fixed at "15"; only pageNo comes from the caller.
        mParams.clear();
        mParams.put("pager.pageNo", pageNo);
        mParams.put("pager.pageSize", "15");
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("TxlApp-getLakeInspectPersonContacts.do",mParams, tag)
                .map(s -> {
                    SkContactBean contactbean = JSON.parseObject(s, SkContactBean.class);
                    return contactbean;
                });
    }

    /**
     * 联系人详细信息查询
     * @param tag
     * @param id
     * @return
     */
    public Observable<ContactDetailBean> getContactData(String tag,String id) {
        // The tag comes first in this signature, unlike most methods here. The contact id is sent
        // as userBean.hzid beside userBean.id, which is the static userid.
        mParams.clear();
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userBean.id", userid);
        mParams.put("userBean.hzid", id);
        mParams.put("fromPhone","true");
        return makeObservable("LoginApp-queryUserInfo.do",mParams, tag)
                .map(s -> {
                    ContactDetailBean contactDetailBean = JSON.parseObject(s, ContactDetailBean.class);
                    return contactDetailBean;
                });
    }

    /**
     * 水利技术人员详细信息查询
     * @param tag
     * @param id
     * @return
     */
    public Observable<ContactDetailBean> getSkContactData(String tag,String id) {
        // Same fields as getContactData. The endpoint name is one that makeObservable routes to
        // ApiConfig.BASEURL_WX.
        mParams.clear();
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userBean.id", userid);
        mParams.put("userBean.hzid", id);
        mParams.put("fromPhone","true");
        return makeObservable("appqz-LoginQz-queryQzUserInfo.do",mParams, tag)
                .map(s -> {
                    ContactDetailBean contactDetailBean = JSON.parseObject(s, ContactDetailBean.class);
                    return contactDetailBean;
                });
    }
    /**
     * 系统版本更新
     * @param flag
     * @return
     */
    public Observable<UpdateBean> getVersionData(String flag) {
        // The flag is both the only form field and the request tag. This call needs none of the
        // static user fields.
        mParams.clear();
        mParams.put("flag",flag);
        return makeObservable("LoginApp-checkVersion.do",mParams, flag)
                .map(s -> {
                    UpdateBean updateBean = JSON.parseObject(s, UpdateBean.class);
                    return updateBean;
                });
    }
    /**
     * Both the old and the new password pass through commonSignString. makeObservable removes
     * userBean.password and userBean.newpassword only from its log copy, not from the form that is
     * sent.
     */
    public Observable<ChangePhoneNumResult> getChangePsdData(String phoneNumber, String password,String newPassword,String tag) {
        mParams.clear();
        mParams.put("userBean.password",  commonSignString(password));
        mParams.put("userBean.newpassword",  commonSignString(newPassword));
        mParams.put("userBean.telphone",  phoneNumber);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("fromPhone","true");
        return makeObservable("LoginApp-editPassword.do",mParams, tag)
                .map(s -> {
                    ChangePhoneNumResult updateBean = JSON.parseObject(s, ChangePhoneNumResult.class);
                    return updateBean;
                });
    }
    /**
     * Counterpart of the static putLocatePont that returns an Observable. It posts one point
     * through makeObservable with no local store or service handling, so a failure reaches only
     * onError. The deviceid parameter shadows the static field.
     */
    public Observable<PutLocatePointResult> putLocationPoint(String taskid,String user,String hdbm,String lgtd, String lttd, String datatime, String deviceid,String tel,String tag) {
        mParams.clear();
        mParams.put("userPositionBean.taskid", taskid);
        mParams.put("userPositionBean.userid",userid);
        mParams.put("userPositionBean.lgtd",lgtd);
        mParams.put("userPositionBean.lttd", lttd);
        mParams.put("userPositionBean.hdbm", hdbm);
        mParams.put("userPositionBean.datatime", datatime);
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("UserPosition-addUserPosition.do",mParams, tag)
                .map(s -> {
                    PutLocatePointResult locatePointResult = JSON.parseObject(s, PutLocatePointResult.class);
                    return locatePointResult;
                });
    }

    /**
     * 获取待办
     * @param id
     * @return
     */
    public Observable<GetProcessingPointResult> getProcessingEvent(String taskid,String hdbm,String rvcd,String id) {
        // The last argument, id, is the request tag. taskid, hdbm and rvcd go under eventBean
        // keys, with the static userid as reporter.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("eventBean.reporterid",userid);
        mParams.put("eventBean.hdbm", hdbm);
        mParams.put("eventBean.rvcd", rvcd);
        mParams.put("eventBean.taskid", taskid);
        return makeObservable("EventApp-getEventByUserStatus.do",mParams, id)
                .map(s -> {
                    GetProcessingPointResult getProcessingPointResult = JSON.parseObject(s, GetProcessingPointResult.class);
                    return getProcessingPointResult;
                });
    }
    /**
     * The start position and address go under surveyBean keys, and userName comes from
     * Const.userBean.realname, so Const.userBean must be set before calling. id is the request
     * tag.
     */
    public Observable<startResult> startKcTask(String slgtd,String slttd,String saddress,String id) {
        mParams.clear();
        mParams.put("surveyBean.slgtd",slgtd);
        mParams.put("surveyBean.slttd",slttd);
        mParams.put("surveyBean.saddress",saddress);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("surveyBean.userId",userid);
        mParams.put("surveyBean.userName", Const.userBean.realname);
        LogUtil.printI("startKcTask",mParams.toString());
        return makeObservable("SurveyApp-addSurvey.do",mParams, id)
                .map(s -> {
                    startResult startResult = JSON.parseObject(s, startResult.class);
                    return startResult;
                });
    }
    /**
     * surveyId identifies the survey to close. The end position, address and river fields are sent
     * with the static userid, and id is the request tag.
     */
    public Observable<stopResult> stopKcTask(String surveyId,String hdbm,String rvcd,String rvnm,String elgtd,String elttd,String eaddress,String id) {
        mParams.clear();
        mParams.put("surveyBean.elgtd",elgtd);
        mParams.put("surveyBean.elttd",elttd);
        mParams.put("surveyBean.eaddress",eaddress);
        mParams.put("surveyBean.id",surveyId);
        mParams.put("surveyBean.hdbm",hdbm);
        mParams.put("surveyBean.rvcd",rvcd);
        mParams.put("surveyBean.rvnm",rvnm);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("surveyBean.userId",userid);
        LogUtil.printI("endKcTask",mParams.toString());
        return makeObservable("SurveyApp-endSurvey.do",mParams, id)
                .map(s -> {
                    stopResult stopResult = JSON.parseObject(s, stopResult.class);
                    return stopResult;
                });
    }

    /**
     * Sends only surveyBean.id and the two device fields.
     */
    public Observable<stopResult> deleteKcTask(String surveyId,String id) {
        mParams.clear();
        mParams.put("surveyBean.id",surveyId);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        LogUtil.printI("endKcTask",mParams.toString());
        return makeObservable("SurveyApp-delSurvey.do",mParams, id)
                .map(s -> {
                    stopResult stopResult = JSON.parseObject(s, stopResult.class);
                    return stopResult;
                });
    }

    /**
     * Each call posts one track point for the survey as locusBean fields. Nothing is kept locally,
     * so a failed post is reported only through onError.
     */
    public Observable<PutLocatePointResult> putKcpointTask(String surveyId,String slgtd,String slttd,String id) {
        mParams.clear();
        mParams.put("locusBean.surveyId",surveyId);
        mParams.put("locusBean.lgtd",slgtd);
        mParams.put("locusBean.lttd",slttd);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("locusBean.userId",userid);
        return makeObservable("SurveyApp-addLocus.do",mParams, id)
                .map(s -> {
                    PutLocatePointResult locatePointResult = JSON.parseObject(s, PutLocatePointResult.class);
                    return locatePointResult;
                });
    }

    /**
     * 查询所有勘查类型
     * @param id
     * @return
     */
    public Observable<ProspectBean> getKclx(String id) {
        // Only the user fields are sent. The reply is then cached in two places inside map.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("SurveyApp-queryKclx.do",mParams, id)
                .map(s -> {
                    ProspectBean prospectBean = JSON.parseObject(s, ProspectBean.class);
                    Log.v("sss",s);
                    // The raw JSON is written to SPUtil under userid + "KCLXJSON" for every reply
                    // (for userid "42" the key is "42KCLXJSON"). Const.prospectBean is replaced
                    // only when status is "1", so a failed reply overwrites the stored text but
                    // not the in-memory bean.
                    SPUtil.putAndApply(MyApplication.get(), userid + "KCLXJSON", s);
                    if (prospectBean.status.equals("1")) {
                        Const.prospectBean = prospectBean;
                    }
                    return prospectBean;
                });
    }
    /**
     * 开始巡河任务
     * @param tag
     * @return
     */
    public Observable<startResult> starttask(String standard,String rvcd,String hdbm,String weather,String starttime,String endtime,String lgtd,String lttd,String tag) {
        // Every start value is forwarded under a taskBean key. The endpoint begins with "appwf-",
        // so it goes to ApiConfig.BASEURL_WX.
        mParams.clear();
        mParams.put("taskBean.userid",userid);
        mParams.put("taskBean.rvcd", rvcd);
        mParams.put("taskBean.hdbm", hdbm);
        mParams.put("taskBean.weather", weather);
        mParams.put("taskBean.starttime", starttime);
        mParams.put("taskBean.endtime", endtime);
        mParams.put("taskBean.lgtd", lgtd);
        mParams.put("taskBean.lttd", lttd);
        mParams.put("taskBean.standard", standard);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("appwf-TaskWf-startTask.do",mParams, tag)
                .map(s -> {
                    startResult startResult = JSON.parseObject(s, startResult.class);
                    return startResult;
                });
    }
    /**
     * time is sent as taskBean.breaktime, together with zongtime, zonglength and the position, all
     * as given.
     */
    public Observable<stopResult> pausetask(String taskid,String time,String zongtime,String zonglength, String lgtd, String lttd, String tag) {
        mParams.clear();
        mParams.put("taskBean.id",taskid);
        mParams.put("taskBean.breaktime",time);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("taskBean.zongtime",zongtime);
        mParams.put("taskBean.zonglength",zonglength);
        mParams.put("taskBean.lgtd", lgtd);
        mParams.put("taskBean.lttd", lttd);
        return makeObservable("TaskApp-breakTask.do",mParams, tag)
                .map(s -> {
                    stopResult stopResult = JSON.parseObject(s, stopResult.class);
                    return stopResult;
                });
    }

    /**
     * The resume time is sent as taskBean.starttime for task taskid.
     */
    public Observable<stopResult> continuetask(String taskid,String time,String tag) {
        mParams.clear();
        mParams.put("taskBean.id",taskid);
        mParams.put("taskBean.starttime",time);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("TaskApp-reopenTask.do",mParams, tag)
                .map(s -> {
                    stopResult stopResult = JSON.parseObject(s, stopResult.class);
                    return stopResult;
                });
    }

    /**
     * Sends only the task id and the device fields to the discard endpoint.
     */
    public Observable<stopResult> deletetask(String taskid,String tag) {
        mParams.clear();
        mParams.put("taskBean.id",taskid);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("TaskApp-discardTask.do",mParams, tag)
                .map(s -> {
                    stopResult stopResult = JSON.parseObject(s, stopResult.class);
                    return stopResult;
                });
    }

    /**
     * Sends the cached userXzqh and userXzcj with the end values, so getInstance must have loaded
     * them first. The "appwf-" prefix routes the call to ApiConfig.BASEURL_WX.
     */
    public Observable<stopResult> stoptask(String taskid,String hdbm,String endtime,String zongtime,String zonglength,String zongtimestr,String tag) {
        mParams.clear();
        mParams.put("taskBean.id",taskid);
        mParams.put("taskBean.userid",userid);
        mParams.put("taskBean.xzqh", userXzqh);
        mParams.put("taskBean.xzcj", userXzcj);
        mParams.put("taskBean.hdbm", hdbm);
        mParams.put("taskBean.endtime", endtime);
        mParams.put("taskBean.zongtime",zongtime);
        mParams.put("taskBean.zonglength",zonglength);
        mParams.put("taskBean.zongtimestr",zongtimestr);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        LogUtil.printI("endTask",mParams.toString());
        return makeObservable("appwf-TaskWf-endTask.do",mParams, tag)
                .map(s -> {
                    stopResult stopResult = JSON.parseObject(s, stopResult.class);
                    return stopResult;
                });
    }

    /**
     * Combines rvcd and hdbm with the static userid and the cached xzcj and xzqh, and parses the
     * reply into RiverJson.
     */
    public Observable<RiverJson> getRiverPoint(String rvcd,String hdbm,String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("taskBean.userid",userid);
        mParams.put("taskBean.xzcj", userXzcj);
        mParams.put("taskBean.xzqh", userXzqh);
        mParams.put("taskBean.hdbm", hdbm);
        mParams.put("taskBean.rvcd", rvcd);
        return makeObservable("RiverApp-loadRiver.do",mParams, tag)
                .map(s -> {
                    RiverJson riverJson = JSON.parseObject(s, RiverJson.class);
                    return riverJson;
                });
    }

    /**
     * Sends the task id with the cached region fields. The "appwf-" prefix routes it to
     * ApiConfig.BASEURL_WX.
     */
    public Observable<RiverValid> getRiverValid(String taskid,String hdbm,String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("taskBean.userid",userid);
        mParams.put("taskBean.xzqh", userXzqh);
        mParams.put("taskBean.xzcj", userXzcj);
        mParams.put("taskBean.hdbm", hdbm);
        mParams.put("taskBean.id", taskid);
        return makeObservable("appwf-TaskWf-queryTaskParam.do",mParams, tag)
                .map(s -> {
                    RiverValid riverValid = JSON.parseObject(s, RiverValid.class);
                    return riverValid;
                });
    }

    /**
     * Here the second argument, id, is the request tag and taskid names the task. The "appwf-"
     * prefix routes the call to ApiConfig.BASEURL_WX.
     */
    public Observable<RiverPhotoBean> queryRiverphoto(String taskid,String id) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("taskBean.userid",userid);
        mParams.put("taskBean.id", taskid);
        return makeObservable("appwf-TaskWf-queryYscImg.do",mParams, id)
                .map(s -> {
                    RiverPhotoBean riverPhotoBean = JSON.parseObject(s, RiverPhotoBean.class);
                    return riverPhotoBean;
                });
    }

    /**
     * id is sent as taskBean.id and ipport as taskBean.ipPort. The reply reuses ReportBean.
     */
    public Observable<ReportBean> deletePhoto(String id,String ipport,String tag) {
        mParams.clear();
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("taskBean.ipPort",ipport);
        mParams.put("taskBean.id", id);
        return makeObservable("appwf-TaskWf-delTaskImg.do",mParams, tag)
                .map(s -> {
                    ReportBean reportBean = JSON.parseObject(s, ReportBean.class);
                    return reportBean;
                });
    }

    /**
     * Uploads the files through makeFileObservable, which always targets ApiConfig.BASEURL_WX and
     * passes the part name "img". The position and task fields travel as form values.
     */
    public Observable<ReportBean> reportRiverPhoto(String taskid, String lgtd,String lttd,List<File> files, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("taskBean.userid",userid);
        mParams.put("taskBean.lgtd",lgtd);
        mParams.put("taskBean.lttd", lttd);
        mParams.put("taskBean.id", taskid);
        return makeFileObservable("appwf-TaskWf-uploadTaskPicture.do",files,mParams, tag)
                .map(s -> {
                    ReportBean reportBean = JSON.parseObject(s, ReportBean.class);
                    return reportBean;
                });
    }

    /**
     * 联系人一级目录
     * @param reschCd
     * @param tag
     * @return
     */
    public Observable<RiverContactFirResult> getFirRivCon(String reschCd, String tag) {
        // The chief id and xzqh come from the static user fields. reschCd is sent as
        // riverHdBean.hdmclxr.
        mParams.clear();
        mParams.put("riverHdBean.chiefid", userid);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("riverHdBean.xzqh", userXzqh);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("riverHdBean.hdmclxr", reschCd);
        return makeObservable("CyGzApp-getLxrByRvcd.do",mParams, tag)
                .map(s -> {
                    RiverContactFirResult riverContactFirResult = JSON.parseObject(s, RiverContactFirResult.class);
                    return riverContactFirResult;
                });
    }

    /**
     * 联系人二级目录
     * @param reschCd
     * @param hdbm
     * @param tag
     * @return
     */
    public Observable<RiverContactFirResult> getSecRivCon(String reschCd, String hdbm, String tag) {
        // Sends the caller's hdbm as riverHdBean.hdbm, with reschCd again as riverHdBean.hdmclxr.
        mParams.clear();
        mParams.put("riverHdBean.hdbm", hdbm);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("riverHdBean.hdmclxr", reschCd);
        return makeObservable("CyGzApp-getLxrByCity.do",mParams, tag)
                .map(s -> {
                    RiverContactFirResult riverContactFirResult = JSON.parseObject(s, RiverContactFirResult.class);
                    return riverContactFirResult;
                });
    }

    /**
     * 联系人三级目录
     * @param reschCd
     * @param hdbm
     * @param tag
     * @return
     */
    public Observable<RiverContactFirResult> getThiRivCon(String reschCd, String hdbm, String tag) {
        // Same fields as getSecRivCon, posted to CyGzApp-getVillLxr.do.
        mParams.clear();
        mParams.put("riverHdBean.hdbm", hdbm);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("riverHdBean.hdmclxr", reschCd);
        return makeObservable("CyGzApp-getVillLxr.do",mParams, tag)
                .map(s -> {
                    RiverContactFirResult riverContactFirResult = JSON.parseObject(s, RiverContactFirResult.class);
                    return riverContactFirResult;
                });
    }

    /**
     * 地图详细信息查询
     * @param hlId
     * @param xzqh
     * @param tag
     * @return
     */
    public Observable<ArcgisRiverDetail> getHlDetailCon(String hlId, String xzqh, String tag) {
        // hlId is sent as riverBean.rvCd with the caller's xzqh, not the cached one.
        mParams.clear();
        mParams.put("riverBean.rvCd", hlId);
        mParams.put("riverBean.xzqh", xzqh);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("CyGzApp-getJbxx.do",mParams, tag)
                .map(s -> {
                    ArcgisRiverDetail arcgisRiverDetail = JSON.parseObject(s, ArcgisRiverDetail.class);
                    return arcgisRiverDetail;
                });
    }

    /**
     * 地图河流超标查询
     * @param hlId
     * @param tag
     * @return
     */
    public Observable<ArcgisRiverCzBean> getHlCzCon(String hlId, String tag) {
        // Same river key as getHlDetailCon, with no region field.
        mParams.clear();
        mParams.put("riverBean.rvCd", hlId);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("CyGzApp-getRealTimeData.do",mParams, tag)
                .map(s -> {
                    ArcgisRiverCzBean arcgisRiverCzBean = JSON.parseObject(s, ArcgisRiverCzBean.class);
                    return arcgisRiverCzBean;
                });
    }

    /**
     * 地图pop查询
     * @param reschCd
     * @param tag 图层类型
     * @return
     */
    public Observable<ArcgisPopBean> getMapPopData(String reschCd, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        // The layer label picks the single key that carries reschCd; for example "泵站" sends
        // pumpBean.pumpcd, and three labels share xqhBean.fid. A label not listed adds no id key,
        // so only the two device fields are sent. A null tag makes the switch throw
        // NullPointerException before any Observable exists. The label is also the request tag, so
        // cancelRequest needs the same label.
        switch (tag){
            case "水闸":
                mParams.put("gateInfoBean.gatecd", reschCd);
                break;
            case "泵站":
                mParams.put("pumpBean.pumpcd", reschCd);
                break;
            case "水电站":
                mParams.put("hpInfBean.hpcd", reschCd);
                break;
            case "涉河项目":
                mParams.put("shxmBean.id", reschCd);
                break;
            case "取水口":
                mParams.put("qskBean.swfcd", reschCd);
                break;
            case "水功能区":
                mParams.put("reswfzBean.wfz_cd", reschCd);
                break;
            case "取水户":
                mParams.put("qshBean.qshbm", reschCd);
                break;
            case "断面水质":
                mParams.put("dmszBean.id", reschCd);
                break;
            case "排污口":
                mParams.put("pwkBean.smscd", reschCd);
                break;
            case "工业污染源":
            case "畜禽养殖场":
            case "其他":
                mParams.put("xqhBean.fid", reschCd);
                break;
            case "水源地":
                mParams.put("surfaceWaterBean.srcCd", reschCd);
                break;
            case "违法活动":
            case "违章建筑":
                mParams.put("problemBean.id", reschCd);
                break;
            case "黑臭水体":
                mParams.put("hcstBean.Id", reschCd);
                break;
            case "河湖湿地":
                mParams.put("shidiBean.objectid", reschCd);
                break;
            case "生态工程":
                mParams.put("xmInfoBean.xm_code", reschCd);
                break;
        }
        return makeObservable("MapApp-queryInfo.do",mParams, tag)
                .map(s -> {
                    ArcgisPopBean arcgisPopBean = JSON.parseObject(s, ArcgisPopBean.class);
                    return arcgisPopBean;
                });
    }

    /**
     * 待办任务查询
     * @param tag
     * @return
     */
    public Observable<TaskNoticeBean> getTaskNotice(String tag) {
        // Sends the static userid and the cached xzqh. The "appwf-" prefix routes the call to
        // ApiConfig.BASEURL_WX.
        mParams.clear();
        mParams.put("userBean.id",userid);
        mParams.put("userBean.xzqh", userXzqh);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("appwf-TaskWf-taskWarn.do",mParams, tag)
                .map(s -> {
                    TaskNoticeBean taskNoticeBean = JSON.parseObject(s, TaskNoticeBean.class);
                    return taskNoticeBean;
                });
    }

    /**
     * 提示信息查询
     * @param tag
     * @return
     */
    public Observable<EventNoticeBean> getEventNotice(String tag) {
        // tipBean.type is fixed at "1".
        mParams.clear();
        mParams.put("userDevBean.telphone",userid);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("tipBean.type",  "1");
        return makeObservable("Tip-queryTipByType.do",mParams, tag)
                .map(s -> {
                    EventNoticeBean eventNoticeBean = JSON.parseObject(s, EventNoticeBean.class);
                    return eventNoticeBean;
                });
    }

    /**
     * 我的通知查询
     * @param tag
     * @return
     */
    public Observable<HomeNoticeBean> getMyNotice(String tag) {
        // The user is sent as eventBean.reporterid.
        mParams.clear();
        mParams.put("eventBean.reporterid",userid);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("HomeApp-queryNum.do",mParams, tag)
                .map(s -> {
                    HomeNoticeBean homeNoticeBean = JSON.parseObject(s, HomeNoticeBean.class);
                    return homeNoticeBean;
                });
    }

    /**
     * Only the user and device fields are sent, and the reply is parsed into HomeRiverBean.
     */
    public Observable<HomeRiverBean> getHh(String tag) {
        mParams.clear();
        mParams.put("userBean.id",userid);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("HomeApp-queryMyAndQtRiver.do",mParams, tag)
                .map(s -> {
                    HomeRiverBean homeRiverBean = JSON.parseObject(s, HomeRiverBean.class);
                    return homeRiverBean;
                });
    }

    /**
     * hdbm is sent as dmszBean.hdbm, and the device id comes from Const.deviceId.
     */
    public Observable<HomeDmszBean> getDm(String hdbm, String tag) {
        mParams.clear();
        mParams.put("dmszBean.hdbm",hdbm);
        mParams.put("userDevBean.deviceid",Const.deviceId);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("HomeApp-queryDmList.do",mParams, tag)
                .map(s -> {
                    HomeDmszBean homeDmszBean = JSON.parseObject(s, HomeDmszBean.class);
                    return homeDmszBean;
                });
    }

    /**
     * userBean.sub is fixed to "sub", as in getMyRiverData.
     */
    public Observable<HomeMfhhBean> getMfhh(String tag) {
        mParams.clear();
        mParams.put("userBean.id",userid);
        mParams.put("userBean.sub",  "sub");
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("HomeApp-getMyRiver.do",mParams, tag)
                .map(s -> {
                    HomeMfhhBean homeMfhhBean = JSON.parseObject(s, HomeMfhhBean.class);
                    // Every reply that parses also overwrites the SPUtil entry userid +
                    // "RIVERJSON" with the raw text, e.g. "42RIVERJSON" for userid "42", whatever
                    // the reply's status.
                    SPUtil.putAndApply(MyApplication.get(), userid + "RIVERJSON",s);
                    return homeMfhhBean;
                });
    }
    /**
     * Paged by the caller's values under the pager keys, for the static userid.
     */
    public Observable<HomeHzxxBean> getHzxx(String pageCount,String pageSize, String tag) {
        mParams.clear();
        mParams.put("pager.pageNo",pageCount);
        mParams.put("pager.pageSize",  pageSize);
        mParams.put("userBean.id",userid);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("HomeApp-hzpm.do",mParams, tag)
                .map(s -> {
                    HomeHzxxBean homeHzxxBean = JSON.parseObject(s, HomeHzxxBean.class);
                    return homeHzxxBean;
                });
    }

    /**
     * hzid is sent as hzScoreBean.chiefid, with Const.deviceId as the device.
     */
    public Observable<KhfxBean> getKhfx(String hzid,String tag) {
        mParams.clear();
        mParams.put("hzScoreBean.chiefid",hzid);
        mParams.put("userDevBean.deviceid",Const.deviceId);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("HomeApp-queryHzScoreByHzid.do",mParams, tag)
                .map(s -> {
                    KhfxBean khfxBean = JSON.parseObject(s, KhfxBean.class);
                    return khfxBean;
                });
    }
    /**
     * Posts exactly the same fields to the same endpoint as getKhfx. Only the bean the JSON is
     * parsed into differs, so the two give two views of one reply.
     */
    public Observable<KhfxScoreBean> getKhfxScore(String hzid,String tag) {
        mParams.clear();
        mParams.put("hzScoreBean.chiefid",hzid);
        mParams.put("userDevBean.deviceid",Const.deviceId);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("HomeApp-queryHzScoreByHzid.do",mParams, tag)
                .map(s -> {
                    KhfxScoreBean khfxBean = JSON.parseObject(s, KhfxScoreBean.class);
                    return khfxBean;
                });
    }
    /**
     * Followed events for the static userid, paged by the caller.
     */
    public Observable<WdgzBean> getWdgz(String page, String pageSize, String tag) {
        mParams.clear();
        mParams.put("eventFollowBean.userid",userid);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("pager.pageNo", page);
        mParams.put("pager.pageSize", pageSize);
        return makeObservable("HomeApp-queryFollowList.do",mParams, tag)
                .map(s -> {
                    WdgzBean wdgzBean = JSON.parseObject(s, WdgzBean.class);
                    return wdgzBean;
                });
    }

    /**
     * hdbm is sent under the key riverHdBean.rvcd.
     */
    public Observable<RiverYhydRiverintroBean> getYhydRiverintroData(String hdbm, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("riverHdBean.rvcd", hdbm);
        return makeObservable("IndexApp-queryHhjj.do",mParams, tag)
                .map(s -> {
                    RiverYhydRiverintroBean riverYhydRiverintroBean = JSON.parseObject(s, RiverYhydRiverintroBean.class);
                    return riverYhydRiverintroBean;
                });
    }

    /**
     * Same single river field as getYhydRiverintroData, posted to IndexApp-zrqk.do.
     */
    public Observable<RiverYhydBasicInfoBean> getYhydBasicData(String hdbm, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("riverHdBean.rvcd", hdbm);
        return makeObservable("IndexApp-zrqk.do",mParams, tag)
                .map(s -> {
                    RiverYhydBasicInfoBean riverYhydBasicInfoBean = JSON.parseObject(s, RiverYhydBasicInfoBean.class);
                    return riverYhydBasicInfoBean;
                });
    }

    /**
     * The page size is fixed at "10"; only the page number and the river value vary.
     */
    public Observable<RiverYhydHzxxBean> getYhydHzinfoData(String hdbm,String pageCount, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "10");
        mParams.put("riverHdBean.rvcd", hdbm);
        return makeObservable("IndexApp-chiefInfo.do",mParams, tag)
                .map(s -> {
                    RiverYhydHzxxBean riverYhydHzxxBean = JSON.parseObject(s, RiverYhydHzxxBean.class);
                    return riverYhydHzxxBean;
                });
    }

    /**
     * Also uses a fixed page size of "10", and parses into RiverYhydZlbhBean.
     */
    public Observable<RiverYhydZlbhBean> getYhydHelpData(String hdbm,String pageCount, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("riverHdBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "10");
        return makeObservable("IndexApp-zlbhqk.do",mParams, tag)
                .map(s -> {
                    RiverYhydZlbhBean riverYhydHelpBean = JSON.parseObject(s, RiverYhydZlbhBean.class);
                    return riverYhydHelpBean;
                });
    }

    /**
     * This call and the next four IndexApp lists send the cached userXzqh, hdbm as
     * riverHdBean.rvcd, pageCount as pager.pageNo and a fixed pager.pageSize of "20". They differ
     * only in endpoint and bean.
     */
    public Observable<RiverYhydQskBean> getYhydQskData(String hdbm,String pageCount, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.xzqh", userXzqh);
        mParams.put("riverHdBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-queryQsk.do",mParams, tag)
                .map(s -> {
                    RiverYhydQskBean riverYhydQskBean = JSON.parseObject(s, RiverYhydQskBean.class);
                    return riverYhydQskBean;
                });
    }

    /**
     * Same fields as getYhydQskData, posted to IndexApp-querySz.do.
     */
    public Observable<RiverYhydSzBean> getYhydSzData(String hdbm,String pageCount, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.xzqh", userXzqh);
        mParams.put("riverHdBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-querySz.do",mParams, tag)
                .map(s -> {
                    RiverYhydSzBean riverYhydSzBean = JSON.parseObject(s, RiverYhydSzBean.class);
                    return riverYhydSzBean;
                });
    }

    /**
     * Same fields, posted to IndexApp-queryBz.do.
     */
    public Observable<RiverYhydBzBean> getYhydBzData(String hdbm,String pageCount, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.xzqh", userXzqh);
        mParams.put("riverHdBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-queryBz.do",mParams, tag)
                .map(s -> {
                    RiverYhydBzBean riverYhydBzBean = JSON.parseObject(s, RiverYhydBzBean.class);
                    return riverYhydBzBean;
                });
    }

    /**
     * Same fields, posted to IndexApp-queryShxm.do.
     */
    public Observable<RiverYhydShxmBean> getYhydShxmData(String hdbm,String pageCount, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.xzqh", userXzqh);
        mParams.put("riverHdBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-queryShxm.do",mParams, tag)
                .map(s -> {
                    RiverYhydShxmBean riverYhydShxmBean = JSON.parseObject(s, RiverYhydShxmBean.class);
                    return riverYhydShxmBean;
                });
    }

    /**
     * Same fields, posted to IndexApp-querySyd.do.
     */
    public Observable<RiverYhydSydBean> getYhydSydData(String hdbm,String pageCount, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.xzqh", userXzqh);
        mParams.put("riverHdBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-querySyd.do",mParams, tag)
                .map(s -> {
                    RiverYhydSydBean riverYhydSydBean = JSON.parseObject(s, RiverYhydSydBean.class);
                    return riverYhydSydBean;
                });
    }

    /**
     * Unlike its neighbours, it uses skAppBean keys and also sends the cached userXzcj, still with
     * pages of "20".
     */
    public Observable<RiverYhydSkBean> getYhydSkData(String hdbm,String pageCount, String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("skAppBean.xzqh", userXzqh);
        mParams.put("skAppBean.xzcj",  userXzcj);
        mParams.put("skAppBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-querySk.do",mParams, tag)
                .map(s -> {
                    RiverYhydSkBean riverYhydSkBean = JSON.parseObject(s, RiverYhydSkBean.class);
                    return riverYhydSkBean;
                });
    }

    /**
     * Detail by skAppBean.rescd.
     */
    public Observable<SkBean> getSkData(String bm,String tag) {
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("skAppBean.rescd", bm);
        return makeObservable("JcxxApp-querSkDetails.do",mParams, tag)
                .map(s -> {
                    SkBean skBean = JSON.parseObject(s, SkBean.class);
                    return skBean;
                });
    }



    //水情检测-水位
    public Observable<RiverSsjcSqBean> getSsjcSqData(String hdbm,String pageCount, String tag) {
        // The five monitoring lists from here on share one field set: cached xzqh, hdbm as
        // riverHdBean.rvcd and pages of "20". Only the endpoint and bean type change.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.xzqh", userXzqh);
        mParams.put("riverHdBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-querySq.do",mParams, tag)
                .map(s -> {
                    RiverSsjcSqBean riverSsjcSqBean = JSON.parseObject(s, RiverSsjcSqBean.class);
                    return riverSsjcSqBean;
                });
    }
    //水情检测-雨情
    public Observable<RiverSsjcYqBean> getSsjcYqData(String hdbm,String pageCount, String tag) {
        // Same fields as getSsjcSqData, posted to IndexApp-queryYq.do.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.xzqh", userXzqh);
        mParams.put("riverHdBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-queryYq.do",mParams, tag)
                .map(s -> {
                    RiverSsjcYqBean riverSsjcYqBean = JSON.parseObject(s, RiverSsjcYqBean.class);
                    return riverSsjcYqBean;
                });
    }
    //水情检测-排污口
    public Observable<RiverSsjcPwkBean> getSsjcPwkData(String hdbm,String pageCount, String tag) {
        // Same fields, posted to IndexApp-queryPwk.do.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.xzqh", userXzqh);
        mParams.put("riverHdBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-queryPwk.do",mParams, tag)
                .map(s -> {
                    RiverSsjcPwkBean riverSsjcPwkBean = JSON.parseObject(s, RiverSsjcPwkBean.class);
                    return riverSsjcPwkBean;
                });
    }
    //水情检测-断面水质
    public Observable<RiverSsjcSzBean> getSsjcSzData(String hdbm,String pageCount, String tag) {
        // Same fields, posted to IndexApp-queryDmsz.do.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.xzqh", userXzqh);
        mParams.put("riverHdBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-queryDmsz.do",mParams, tag)
                .map(s -> {
                    RiverSsjcSzBean riverSsjcSzBean = JSON.parseObject(s, RiverSsjcSzBean.class);
                    return riverSsjcSzBean;
                });
    }
    //水情监测-视频
    public Observable<RiverSsjcVideoBean> getSsjcVideoData(String hdbm,String pageCount, String tag) {
        // Same fields, posted to IndexApp-querySp.do.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.xzqh", userXzqh);
        mParams.put("riverHdBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-querySp.do",mParams, tag)
                .map(s -> {
                    RiverSsjcVideoBean riverSsjcVideoBean = JSON.parseObject(s, RiverSsjcVideoBean.class);
                    return riverSsjcVideoBean;
                });
    }
    //一河一策-存在问题
    public Observable<RiverYhycProblemBean> getYhycProblemData(String hdbm,String pageCount, String tag) {
        // The seven list calls in this group send hdbm as yiheYiceBean.rvcd, with no region field
        // and pages of "20". Each differs only in endpoint and bean type.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("yiheYiceBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-problemList.do",mParams, tag)
                .map(s -> {
                    RiverYhycProblemBean riverYhycProblemBean = JSON.parseObject(s, RiverYhycProblemBean.class);
                    return riverYhycProblemBean;
                });
    }
    //一河一策-目标
    public Observable<RiverYhycTargetBean> getYhycTargetData(String hdbm,String pageCount, String tag) {
        // Same fields as getYhycProblemData, posted to IndexApp-targetList.do.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("yiheYiceBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-targetList.do",mParams, tag)
                .map(s -> {
                    RiverYhycTargetBean riverYhycTargetBean = JSON.parseObject(s, RiverYhycTargetBean.class);
                    return riverYhycTargetBean;
                });
    }
    //一河一策-任务
    public Observable<RiverYhycTaskBean> getYhycTaskData(String hdbm,String pageCount, String tag) {
        // Same fields, posted to IndexApp-taskList.do.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("yiheYiceBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-taskList.do",mParams, tag)
                .map(s -> {
                    RiverYhycTaskBean riverYhycTaskBean = JSON.parseObject(s, RiverYhycTaskBean.class);
                    return riverYhycTaskBean;
                });
    }
    //一河一策-依据举措
    public Observable<RiverYhycStepBean> getYhycStepData(String hdbm,String pageCount, String tag) {
        // Same fields, posted to IndexApp-measuresList.do.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("yiheYiceBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-measuresList.do",mParams, tag)
                .map(s -> {
                    RiverYhycStepBean riverYhycStepBean = JSON.parseObject(s, RiverYhycStepBean.class);
                    return riverYhycStepBean;
                });
    }
    //一河一策-河长责任清单
    public Observable<RiverYhycDutyBean> getYhycDutyData(String hdbm,String pageCount, String tag) {
        // Same fields, posted to IndexApp-dutyList.do.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("yiheYiceBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-dutyList.do",mParams, tag)
                .map(s -> {
                    RiverYhycDutyBean riverYhycDutyBean = JSON.parseObject(s, RiverYhycDutyBean.class);
                    return riverYhycDutyBean;
                });
    }
    //一河一策-三年行动方案目标
    public Observable<RiverYhycTargetTaskBean> getYhycTargetTaskData(String hdbm,String pageCount, String tag) {
        // Same fields, posted to IndexApp-targetTaskList.do.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("yiheYiceBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-targetTaskList.do",mParams, tag)
                .map(s -> {
                    RiverYhycTargetTaskBean riverYhycTargetTaskBean = JSON.parseObject(s, RiverYhycTargetTaskBean.class);
                    return riverYhycTargetTaskBean;
                });
    }
    //一河一策-实施计划
    public Observable<RiverYhycSsjhBean> getYhycSsjhData(String hdbm,String pageCount, String tag) {
        // Same fields, posted to IndexApp-ssPlanList.do.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("yiheYiceBean.rvcd", hdbm);
        mParams.put("pager.pageNo", pageCount);
        mParams.put("pager.pageSize", "20");
        return makeObservable("IndexApp-ssPlanList.do",mParams, tag)
                .map(s -> {
                    RiverYhycSsjhBean riverYhycSsjhBean = JSON.parseObject(s, RiverYhycSsjhBean.class);
                    return riverYhycSsjhBean;
                });
    }

    /**
     * 查询流程处理人员
     * @param reschCd
     * @param rvcd
     * @param tag
     * @return
     */
    public Observable<PersonMulSelectBean> getPersonListData(String reschCd, String rvcd, String tag) {
        // reschCd is sent as eventBean.workflowId and rvcd as eventBean.rvcd.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("eventBean.rvcd", rvcd);
        mParams.put("eventBean.workflowId", reschCd);
        return makeObservable("EventApp-queryPost.do",mParams, tag)
                .map(s -> {
                    PersonMulSelectBean logicBean = JSON.parseObject(s, PersonMulSelectBean.class);
                    return logicBean;
                });
    }

    /**
     * 清违整治事件列表(河湖巡查人员/管理员/处置人员)
     * @return
     */
    public Observable<ClearRecordBean> getClearEventrecordData(String pagecount,String pagesize,String tag) {
        // Paged list for userBean.id, the static userid.
        mParams.clear();
        mParams.put("pager.pageNo", pagecount);
        mParams.put("pager.pageSize", pagesize);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.id", userid);
        return makeObservable("QwzzApp-queryQwzzList.do",mParams, tag)
                .map(s -> {
                    ClearRecordBean clearRecordBean = JSON.parseObject(s, ClearRecordBean.class);
                    return clearRecordBean;
                });
    }

    /**
     * 清违整治事件列表-删除事件
     * @param id
     * @param tag
     * @return
     */
    public Observable<DelResult> delClearEventrecordData(String id,String tag) {
        // Deletes by qwzzAppBean.id, and the reply is parsed into DelResult.
        mParams.clear();
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("qwzzAppBean.id", id);
        return makeObservable("QwzzApp-deleteQwzz.do",mParams, tag)
                .map(s -> {
                    DelResult delResult = JSON.parseObject(s, DelResult.class);
                    return delResult;
                });
    }

    /**
     * 清违整治事件列表-查看事件
     * @param id
     * @param tag
     * @return
     */
    public Observable<ClearDetail> getClearEventrecordDetailData(String id,String tag) {
        // Reads details by the same qwzzAppBean.id key that the delete call uses.
        mParams.clear();
        mParams.put("userDevBean.deviceid", deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("qwzzAppBean.id", id);
        return makeObservable("QwzzApp-queryQwzzDetails.do",mParams, tag)
                .map(s -> {
                    ClearDetail clearDetail = JSON.parseObject(s, ClearDetail.class);
                    return clearDetail;
                });
    }

    /**
     * 获取清违上报的事件类型
     */
    public Observable<EventlxBean> getClearLx(String deviceid,String tel,String tag) {
        // The deviceid parameter shadows the static field. The parsed bean replaces
        // Const.clearEventTypeBean, kept apart from the Const.eventTypeBean set by getEventLx.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        return makeObservable("QwzzApp-queryWtLx.do",mParams, tag)
                .map(s -> {
                    EventlxBean eventlxBean = JSON.parseObject(s, EventlxBean.class);
                    Const.clearEventTypeBean = eventlxBean;
                    return eventlxBean;
                });
    }

    /**
     * 获取清违的河湖河道列表
     */
    public Observable<ClearRiverBean> getClearRiverData(String pagecount,String pagesize,String rvnm,String tag) {
        // Paging, rvnm and the static userid make up the filter.
        mParams.clear();
        mParams.put("pager.pageNo", pagecount);
        mParams.put("pager.pageSize", pagesize);
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("userBean.id", userid);
        mParams.put("userBean.rvnm", rvnm);
        return makeObservable("QwzzApp-selectRiverList.do",mParams, tag)
                .map(s -> {
                    ClearRiverBean clearLxBean = JSON.parseObject(s, ClearRiverBean.class);
                    // The raw JSON overwrites the SPUtil entry userid + "CLEARRIVERJSON".
                    // getChildClearRiverData writes the same key, so after a sub-list loads, the
                    // stored text is that sub-list, not this top-level list.
                    SPUtil.putAndApply(MyApplication.get(), userid + "CLEARRIVERJSON",s);
                    return clearLxBean;
                });
    }

    /**
     * 获取清违的下级河湖河道列表
     */
    public Observable<ClearRiverBean> getChildClearRiverData(String hdbm,String xzqh,String rvcd,String rvnm,String tag) {
        // The four river filters are forwarded under riverXzqhBean keys, and no userBean.id is
        // sent.
        mParams.clear();
        mParams.put("userDevBean.deviceid",deviceid);
        mParams.put("userDevBean.telphone", userid);
        mParams.put("riverXzqhBean.hdbm", hdbm);
        mParams.put("riverXzqhBean.xzqh", xzqh);
        mParams.put("riverXzqhBean.rvcd", rvcd);
        mParams.put("riverXzqhBean.rvnm", rvnm);
        return makeObservable("QwzzApp-selectSubRiverList.do",mParams, tag)
                .map(s -> {
                    ClearRiverBean clearLxBean = JSON.parseObject(s, ClearRiverBean.class);
                    SPUtil.putAndApply(MyApplication.get(), userid + "CLEARRIVERJSON",s);
                    return clearLxBean;
                });
    }

    /**
     * 根据Tag取消发起网络请求
     * @param tag
     */
    public void cancelRequest(String tag) {
        // Hands the tag to OkHttpClientManager.cancelTag. makeObservable passes the same tag
        // string to post, so the value given here must equal the tag used when the request was
        // built.
        OkHttpClientManager.cancelTag(tag);
    }

    /**
     * 发起POST请求
     *
     * @param method
     * @param map
     * @return Observable<Data>
     */
    private Observable<String> makeObservable(final String method,Map<String,String> map,final String tag) {
        // A sorted copy is made only for logging, and both password keys are removed from it so
        // they are not printed. The form that is sent still carries them.
        Map<String,String> logMap = new TreeMap<>(map);
        logMap.remove("userBean.password");
        logMap.remove("userBean.newpassword");
        LogUtil.printE("mparams" + method, logMap.toString());
        // the fields as they are now: the shared mParams is cleared for the next request before this one is sent
        final Map<String,String> form = new TreeMap<>(map);
        // Observable.create defers the POST until subscription and runs it again for each
        // subscriber, so subscribing twice sends the request twice; each run sends the same
        // snapshot.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    String urls = ApiConfig.BASEURL;
                    // The host is chosen by endpoint name. "weixin-WxOAuth-getNewsList.do",
                    // "appqz-LoginQz-queryQzUserInfo.do" and any name containing "appwf-" use
                    // ApiConfig.BASEURL_WX; all others use ApiConfig.BASEURL. For example,
                    // "appwf-TaskWf-endTask.do" goes to BASEURL_WX and "TaskApp-breakTask.do" to
                    // BASEURL.
                    if(method.equals("weixin-WxOAuth-getNewsList.do") || method.equals("appqz-LoginQz-queryQzUserInfo.do") || method.contains("appwf-") ){
                        urls = ApiConfig.BASEURL_WX;
                    }
                    // post returns the Response directly, so it blocks the computation-scheduler
                    // thread chosen by subscribeOn below, not the thread that built the request.
                    Response response = OkHttpClientManager.getInstance().getPostDelegate().post(urls + method, form, tag);
                    int status = response.code();
                    LogUtil.printE("response", status + ApiConfig.BASEURL + method);
                    // Bodies of non-200 replies are closed straight away because no branch below
                    // reads them. The 200 body is consumed by string(), which in OkHttp also
                    // closes it.
                    if (status != 200) {
                        response.body().close();
                    }
                    // Each run ends in one terminal event. A 200 emits the body text, then
                    // completes; 404 and 500 both give ServerErrorException; any other code, e.g.
                    // 302 or 401, gives NetworkUnknownException.
                    switch (status) {
                        case 200:
                            String jsonString = response.body().string();
                            LogUtil.printE(tag, jsonString);
                            subscriber.onNext(jsonString);
                            subscriber.onCompleted();
                            break;
                        case 404:
                            subscriber.onError(new ServerErrorException());
                            break;
                        case 500:
                            subscriber.onError(new ServerErrorException());
                            break;
                        default:
                            subscriber.onError(new NetworkUnknownException());
                            break;
                    }
                } catch (Exception ex) {
                    // Exceptions from post or from reading the body, such as an IOException on a
                    // dropped connection, go to onError instead of escaping onto the scheduler
                    // thread.
                    subscriber.onError(ex);
                }
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Keeps a point the server did not take in the local store, and starts UploadService to send it. */
    private static void keepPointForUpload(String task_id, String lgtd, String lttd, String data_time, String hdbm, String rvcd) {
        // The row is saved with isPoint "true", so the event readers, which match "false" and
        // "qwevent", skip it, while readDataFromDB, which ignores isPoint, counts it. lgtd and
        // lttd are joined to "", so a null arrives as the text "null".
        saveEventsToDB(userid, task_id, "" + lgtd, "" + lttd, data_time, telphone,hdbm,rvcd,  "true");
        // The service is started only when UploadService.isServiceRunning reports it is not
        // running. The package is set on the Intent because Android refuses implicit Intents for
        // startService from API 21 on.
        if (!UploadService.isServiceRunning(MyApplication.get())) {
            Intent i = new Intent();
            i.setAction("com.cylario.uploadservice");
            i.setPackage(MyApplication.get().getPackageName());
            MyApplication.get().startService(i);
        }
    }

    /**
     * Sends one location point and blocks the calling thread until the reply arrives. When
     * isofflinePoint is true, the point already came from the local store: it is never saved again
     * and is deleted on success. When false, the point is live, and a failure stores it and starts
     * UploadService.
     */
    public static void putLocatePont (String user_id,String task_id,String lgtd, String lttd,String data_time, String hdbm,String rvcd,String deviceid,String tel,boolean isofflinePoint) {
        // A local map sorted by natural key order, the same as a plain TreeMap, so this static
        // method never touches the instance mParams.
        Map<String ,String> mParams = new TreeMap<String, String>((obj1, obj2) -> {
            return obj1.compareTo(obj2);
        });
        // Records whether the no-network branch already stored the point, so the catch block does
        // not store it a second time when the post then throws.
        boolean savedOffline = false;
        try {
            mParams.clear();
            mParams.put("userPositionBean.taskid",task_id);
            mParams.put("userPositionBean.userid",userid );
            mParams.put("userPositionBean.lgtd",lgtd);
            mParams.put("userPositionBean.lttd", lttd);
            mParams.put("userPositionBean.hdbm",hdbm);
            mParams.put("userPositionBean.rvcd", rvcd);
            mParams.put("userDevBean.deviceid", deviceid);
            mParams.put("userDevBean.telphone", userid);
            mParams.put("userPositionBean.datatime",data_time);
            // With no connection, a live point is saved first, but the post below is still
            // attempted. An offline point is left as it is because its row already exists.
            if(!NetStateUtil.hasNetWorkConnection(MyApplication.get())) {
                if(!isofflinePoint) {
                    keepPointForUpload(task_id, lgtd, lttd, data_time, hdbm, rvcd);
                    savedOffline = true;
                }
            }
            // Posts directly to ApiConfig.BASEURL with the fixed tag "putPoint", outside
            // makeObservable, so no Observable or scheduler is involved.
            Response rPoint = OkHttpClientManager.getInstance().getPostDelegate().post(ApiConfig.BASEURL + "UserPosition-addUserPosition.do", mParams, "putPoint");
            int status = rPoint.code();
            switch (status) {
                case 200:
                    String result = rPoint.body().string();
                    PutLocatePointResult r = JSON.parseObject(result, PutLocatePointResult.class);
                    // Status "1" is logged as accepted. For a stored point, its row is then
                    // deleted by data_time, and once no rows remain for the user the service is
                    // stopped. Status "0" does nothing further, and "-1" shows the exit dialog
                    // through DialogUtil.
                    if (r.status.equals("1")) {
                        LogUtil.printE("巡查上报坐标点", "上报成功");
                        if(isofflinePoint) {
                            deleteGoodsFromDB(data_time);
                            // readDataFromDB returns points and both kinds of event together, so
                            // the service stays up while any stored item of any kind remains.
                            List<PointDBJson> goodsEntitiesList = readDataFromDB(userid);
                            if (goodsEntitiesList.size() == 0) {
                                Intent i = new Intent();
                                i.setAction("com.cylario.uploadservice");
                                i.setPackage(MyApplication.get().getPackageName());
                                MyApplication.get().stopService(i);
                                LogUtil.printI("---------------------------", "关闭服务！");
                            }
                        }
                    } else if (r.status.equals("0")) {

                    } else if (r.status.equals("-1")) {
                        DialogUtil.showExitDialog(MyApplication.get());
                    }
                    LogUtil.printI("putDBPoint", result);
                    break;
                default:
                    // Any non-200 code closes the unread body. A live point is stored for later; a
                    // stored point keeps its existing row.
                    rPoint.body().close();
                    if (!isofflinePoint) {
                        LogUtil.printE("inspectionPage", "上传失败，保存至数据库");
                        keepPointForUpload(task_id, lgtd, lttd, data_time, hdbm, rvcd);
                    }
                    break;
            }
            // isuploading is cleared here after any handled reply and again in the catch, so every
            // path through the method ends with it false.
            isuploading = false;
        } catch (Exception e) {
            LogUtil.printI("putDBPointException",e.getMessage() + " ");
            // Only a live point not already saved offline is stored here. For example, a timeout
            // with the network up stores the point once, while a throw after the offline branch
            // ran stores nothing more.
            if (!isofflinePoint && !savedOffline) {
                keepPointForUpload(task_id, lgtd, lttd, data_time, hdbm, rvcd);
            }
            isuploading = false;
        }
    }

    /**
     * 勘查事件上报
     * @param url
     * @param tag
     * @param files
     * @param mMaps
     */
    public static void sendFileKcRequest(final String url, final String tag, final List<File> files, Map<String,String> mMaps) {
        LogUtil.printE("事件参数",mMaps.toString());
        LogUtil.printE("apiService", "开始上传事件");
        LogUtil.printV("sss",mMaps.toString());
        // Sends the files under the part name "img" without waiting. The method returns at once
        // and every outcome is posted on EventBus, so callers must be subscribed for
        // IsReportEventbean and IsReporErrorbean to see the result.
        OkHttpUtil.sendPostFileRequest(url, tag, files, "img", mMaps, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtil.printE("onFailure", request.toString() + "\n" + e.toString());
                // A transport failure becomes an IsReporErrorbean with a fixed network-error
                // message. Nothing is stored locally for this kind of upload.
                IsReporErrorbean isReporErrorbean = new IsReporErrorbean();
                isReporErrorbean.error = "网络异常,请稍后再试";
                EventBus.getDefault().post(isReporErrorbean);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                LogUtil.printI("onrepose",response.toString());
                // Non-200 bodies are closed unread. A 200 body is parsed into IsReportEventbean
                // and posted without its status being checked here.
                if (200 != response.code()) {
                    response.body().close();
                }
                if (200 == response.code()) {
                    String resultString = response.body().string();
                    LogUtil.printI("sendFileResponse",resultString);
                    IsReportEventbean result = JSON.parseObject(resultString, IsReportEventbean.class);
                    EventBus.getDefault().post(result);
                } else if (404 == response.code() || 500 == response.code()) {
                    IsReporErrorbean netWorkErrorCommonBean = new IsReporErrorbean();
                    netWorkErrorCommonBean.error = "服务器异常，请稍后再试";
                    EventBus.getDefault().post(netWorkErrorCommonBean);
                } else {
                    IsReporErrorbean netWorkErrorCommonBean = new IsReporErrorbean();
                    netWorkErrorCommonBean.error = "未知错误" + response.code();
                    EventBus.getDefault().post(netWorkErrorCommonBean);
                }
            }
        });
    }
    /**
     * 事件上报
     * @param url
     * @param tag
     * @param files
     * @param mMaps
     * @param isReport
     */
    public static void sendFileRequest(final String url, final String tag, final List<File> files, Map<String,String> mMaps,final boolean isReport) {
        LogUtil.printE("事件参数",mMaps.toString());
        LogUtil.printE("apiService", "开始上传事件");
        LogUtil.printV("sss",mMaps.toString());
        // Posts files under the part name "upload_file". isReport true is the foreground path,
        // whose outcomes reach the UI as IsReportEventbean or IsReporErrorbean. isReport false
        // handles an event kept in the local store, and its outcome updates the store,
        // Const.uploadState and the busy flags.
        OkHttpUtil.sendPostFileRequest(url, tag, files, "upload_file", mMaps, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtil.printE("onFailure", request.toString() + "\n" + e.toString());
                // A foreground transport failure posts two events: the error bean and a
                // ServiceReportbean with status "1". A background failure only clears the busy
                // flags and leaves the stored row in place.
                if (isReport) {
                    IsReporErrorbean isReporErrorbean = new IsReporErrorbean();
                    isReporErrorbean.error = "网络异常，已在后台重新上传";
                    EventBus.getDefault().post(isReporErrorbean);
                    ServiceReportbean serviceReportbean = new ServiceReportbean();
                    serviceReportbean.setStatus("1");
                    EventBus.getDefault().post(serviceReportbean);
                } else {
                    isuploading = false;
                    Const.isUploadingEve = false;
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                LogUtil.printI("onrepose",response.toString());
                if (200 != response.code()) {
                    response.body().close();
                }
                if (200 == response.code()) {
                    String resultString = response.body().string();
                    LogUtil.printI("sendFileResponse",resultString);
                    if(isReport) {
                        IsReportEventbean result = JSON.parseObject(resultString, IsReportEventbean.class);
                        EventBus.getDefault().post(result);
                    } else {
                        ServiceReportbean r = JSON.parseObject(resultString, ServiceReportbean.class);
                        // The stored row is found through the eventBean.reportdate form value,
                        // which must equal the pointTime the event was saved with. A missing value
                        // makes deleteGoodsFromDB return its empty-argument message and delete
                        // nothing.
                        String pointTime = mMaps.get("eventBean.reportdate");
                        if (r.getStatus().equals("1")) {
                            LogUtil.printE("apiService", "上传成功");
                            String str = deleteGoodsFromDB(pointTime);
                            LogUtil.printE("apiService", str);
                            LogUtil.printE("apiService", "更新上传状态");
                            // Const.uploadState is rebuilt from the stored events that remain: the
                            // first is labelled as uploading and the rest as waiting, so three
                            // remaining events give one uploading label and two waiting labels. If
                            // the delete failed, the list stays empty.
                            Const.uploadState.clear();
                            if (readEventDataFromDB(userid).size() > 0 && str.equals("删除数据成功")) {
                                for (int i = 0; i < readEventDataFromDB(userid).size(); i++) {
                                    if (i == 0) {
                                        Const.uploadState.add("上传中...");
                                    } else {
                                        Const.uploadState.add("等待...");
                                    }
                                }
                            }
                            // The service is stopped only when no rows of any kind remain for the
                            // user, because readDataFromDB also returns stored points.
                            List<PointDBJson> goodsEntitiesList = readDataFromDB(userid);
                            if (goodsEntitiesList.size() == 0) {
                                Intent i = new Intent();
                                i.setAction("com.cylario.uploadservice");
                                i.setPackage(MyApplication.get().getPackageName());
                                MyApplication.get().stopService(i);
                                LogUtil.printE("---------------------------", "关闭服务！");
                            }
                            LogUtil.printE("apiService", "发出更新通知");
                            // The success bean is parsed again from the same text and posted only
                            // when a row was actually deleted, so one notice goes out per removed
                            // row.
                            if (str.equals("删除数据成功")) {
                                ServiceReportbean result = JSON.parseObject(resultString, ServiceReportbean.class);
                                EventBus.getDefault().post(result);
                            }
                        } else if (r.getStatus().equals("0")) {
                            LogUtil.printE("apiService", "上传失败");
                        } else if (r.getStatus().equals("-1")) {

                        }
                        // Cleared after any parsed background reply, whatever its status, so
                        // neither flag stays set after a rejected event.
                        isuploading = false;
                        Const.isUploadingEve = false;
                    }
                } else if (404 == response.code() || 500 == response.code()) {
                    // For 404 or 500, the foreground path posts a server-error bean and the
                    // background path only clears the flags.
                    if(isReport) {
                        IsReporErrorbean netWorkErrorCommonBean = new IsReporErrorbean();
                        netWorkErrorCommonBean.error = "服务器异常，已在后台重新上传";
                        EventBus.getDefault().post(netWorkErrorCommonBean);
                    } else {
                        isuploading = false;
                        Const.isUploadingEve = false;
                    }
                } else {
                    // Any other code follows the same split, with the code appended to the
                    // foreground message.
                    if(isReport) {
                        IsReporErrorbean netWorkErrorCommonBean = new IsReporErrorbean();
                        netWorkErrorCommonBean.error = "未知错误" + response.code();
                        EventBus.getDefault().post(netWorkErrorCommonBean);
                    } else {
                        isuploading = false;
                        Const.isUploadingEve = false;
                    }
                }
            }
        });
    }

    /**
     * 清违事件上报含附件多文件
     * @param url
     * @param tag
     * @param imgfiles
     * @param videofiles
     * @param audiofiles
     * @param mMaps
     * @param isReport
     */
    public static void sendClearMulFileRequest(final String url, final String tag, final List<File> imgfiles,  final List<File> videofiles, final List<File> audiofiles, Map<String,String> mMaps, final boolean isReport) {
        LogUtil.printE("事件参数",mMaps.toString());
        LogUtil.printE("apiService清违", "开始上传事件");
        // Same two-path scheme as sendFileRequest, for the clearing events, with separate image,
        // video and audio lists under "upload_file". Foreground outcomes use IsReportClearbean and
        // IsReporClearErrorbean, so their listeners stay apart from the ordinary event ones.
        OkHttpUtil.sendPostMulFileRequest(url, tag, imgfiles,videofiles,audiofiles, "upload_file", mMaps, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtil.printE("onFailure", request.toString() + "\n" + e.toString());
                // A foreground failure also posts a ServiceReportbean with status "1", as
                // sendFileRequest does, while the background path only clears the flags.
                if (isReport) {
                    IsReporClearErrorbean isReporErrorbean = new IsReporClearErrorbean();
                    isReporErrorbean.error = "网络异常，已保存至上传列表中";
                    EventBus.getDefault().post(isReporErrorbean);
                    ServiceReportbean serviceReportbean = new ServiceReportbean();
                    serviceReportbean.setStatus("1");
                    EventBus.getDefault().post(serviceReportbean);
                } else {
                    isuploading = false;
                    Const.isUploadingEve = false;
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                LogUtil.printI("onrepose",response.toString());
                if (200 != response.code()) {
                    response.body().close();
                }
                if (200 == response.code()) {
                    String resultString = response.body().string();
                    LogUtil.printI("sendFileResponse",resultString);
                    if(isReport) {
                        IsReportClearbean result = JSON.parseObject(resultString, IsReportClearbean.class);
                        EventBus.getDefault().post(result);
                    } else {
                        ServiceReportbean r = JSON.parseObject(resultString, ServiceReportbean.class);
                        // Here the stored row is matched through the qslInfo.wttime form value,
                        // which must equal the pointTime given to saveClearEventsToDB.
                        String pointTime = mMaps.get("qslInfo.wttime");
                        if (r.getStatus().equals("1")) {
                            LogUtil.printE("apiService", "上传成功" + pointTime);
                            String str = deleteGoodsFromDB(pointTime);
                            LogUtil.printE("apiService", str);
                            LogUtil.printE("apiService", "更新上传状态");
                            Const.uploadState.clear();
                            // The labels are rebuilt from readClearEventDataFromDB, i.e. from this
                            // user's rows saved with isPoint "qwevent".
                            if (readClearEventDataFromDB(userid).size() > 0 && str.equals("删除数据成功")) {
                                for (int i = 0; i < readClearEventDataFromDB(userid).size(); i++) {
                                    if (i == 0) {
                                        Const.uploadState.add("上传中...");
                                    } else {
                                        Const.uploadState.add("等待...");
                                    }
                                }
                            }
                            // The stop check still uses readDataFromDB, so stored points and
                            // ordinary events also keep the service running.
                            List<PointDBJson> goodsEntitiesList = readDataFromDB(userid);
                            if (goodsEntitiesList.size() == 0) {
                                Intent i = new Intent();
                                i.setAction("com.cylario.uploadservice");
                                i.setPackage(MyApplication.get().getPackageName());
                                MyApplication.get().stopService(i);
                                LogUtil.printE("---------------------------", "关闭服务！");
                            }
                            LogUtil.printE("apiService", "发出更新通知");
                            if (str.equals("删除数据成功")) {
                                ServiceReportbean result = JSON.parseObject(resultString, ServiceReportbean.class);
                                EventBus.getDefault().post(result);
                            }
                        } else if (r.getStatus().equals("0")) {
                            LogUtil.printE("apiService", "上传失败");
                        } else if (r.getStatus().equals("-1")) {

                        }
                        isuploading = false;
                        Const.isUploadingEve = false;
                    }
                } else if (404 == response.code() || 500 == response.code()) {
                    // The status-code split matches sendFileRequest, using the clearing error bean
                    // and its own message text.
                    if(isReport) {
                        IsReporClearErrorbean netWorkErrorCommonBean = new IsReporClearErrorbean();
                        netWorkErrorCommonBean.error = "服务器异常，已保存至上传列表中";
                        EventBus.getDefault().post(netWorkErrorCommonBean);
                    } else {
                        isuploading = false;
                        Const.isUploadingEve = false;
                    }
                } else {
                    if(isReport) {
                        IsReporClearErrorbean netWorkErrorCommonBean = new IsReporClearErrorbean();
                        netWorkErrorCommonBean.error = "未知错误" + response.code();
                        EventBus.getDefault().post(netWorkErrorCommonBean);
                    } else {
                        isuploading = false;
                        Const.isUploadingEve = false;
                    }
                }
            }
        });
    }


    /**
     * 上传带图片的请求
     * @param method
     * @param file
     * @param map
     * @param tag
     * @return
     */
    private Observable<String> makeFileObservable(final String method ,final List<File> file,Map<String,String> map,final String tag) {
        LogUtil.printE("mparams" + method, map.toString());
        final Map<String,String> form = new TreeMap<>(map); // as in makeObservable: mParams is refilled before this is sent
        // Created lazily, like makeObservable. subscribeOn only moves the hand-off to the
        // computation scheduler, because the reply arrives on whichever thread OkHttpUtil uses for
        // the Callback; observeOn then brings it to the main thread.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // Always targets ApiConfig.BASEURL_WX, whatever the method name. The files go
                    // as the image list, with empty video and audio lists and the part name "img".
                    // call returns once the request is handed off, and the subscriber hears back
                    // later through the Callback.
                    OkHttpUtil.sendPostMulFileRequest(ApiConfig.BASEURL_WX + method, tag, file, new ArrayList<>(),new ArrayList<>(), "img", form, new Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            // A transport failure reaches the subscriber as the IOException
                            // itself, unlike the status errors below, which are wrapped in
                            // exception types.
                            subscriber.onError(e);
                        }

                        @Override
                        public void onResponse(Response response) throws IOException {
                            // Same status mapping as makeObservable: 200 emits the body then
                            // completes, 404 or 500 give ServerErrorException, and any other code
                            // gives NetworkUnknownException.
                            int status = response.code();
                            if (status != 200) {
                                response.body().close();
                            }
                            switch (status) {
                                case 200:
                                    String jsonString = response.body().string();
                                    LogUtil.printE(tag, jsonString);
                                    subscriber.onNext(jsonString);
                                    subscriber.onCompleted();
                                    break;
                                case 404:
                                    subscriber.onError(new ServerErrorException());
                                    break;
                                case 500:
                                    subscriber.onError(new ServerErrorException());
                                    break;
                                default:
                                    subscriber.onError(new NetworkUnknownException());
                                    break;
                            }
                        }
                    });
                } catch (Exception ex) {
                    // Catches only failures raised while building or handing off the request,
                    // before any Callback method runs.
                    subscriber.onError(ex);
                }
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 事件上报含附件多文件
     * @param url
     * @param tag
     * @param imgfiles
     * @param videofiles
     * @param audiofiles
     * @param mMaps
     * @param isReport
     */
    public static void sendMulFileRequest(final String url, final String tag, final List<File> imgfiles,  final List<File> videofiles, final List<File> audiofiles, Map<String,String> mMaps, final boolean isReport) {
        LogUtil.printE("事件参数",mMaps.toString());
        LogUtil.printE("apiService", "开始上传事件");
        // Same two-path scheme as sendFileRequest, with image, video and audio lists sent under
        // "upload_file" and foreground outcomes posted as IsReportEventbean or IsReporErrorbean.
        OkHttpUtil.sendPostMulFileRequest(url, tag, imgfiles,videofiles,audiofiles, "upload_file", mMaps, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtil.printE("onFailure", request.toString() + "\n" + e.toString());
                // A foreground failure posts the error bean and a ServiceReportbean with status
                // "1". A background failure clears the busy flags and keeps the stored row.
                if (isReport) {
                    IsReporErrorbean isReporErrorbean = new IsReporErrorbean();
                    isReporErrorbean.error = "网络异常，已在后台重新上传";
                    EventBus.getDefault().post(isReporErrorbean);
                    ServiceReportbean serviceReportbean = new ServiceReportbean();
                    serviceReportbean.setStatus("1");
                    EventBus.getDefault().post(serviceReportbean);
                } else {
                    isuploading = false;
                    Const.isUploadingEve = false;
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (200 != response.code()) {
                    response.body().close();
                }
                if (200 == response.code()) {
                    String resultString = response.body().string();
                    LogUtil.printI("sendFileResponse",resultString);
                    if(isReport) {
                        IsReportEventbean result = JSON.parseObject(resultString, IsReportEventbean.class);
                        EventBus.getDefault().post(result);
                    } else {
                        ServiceReportbean r = JSON.parseObject(resultString, ServiceReportbean.class);
                        String pointTime = mMaps.get("eventBean.reportdate");
                        // Here both status "1" and status "0" delete the stored row keyed by
                        // eventBean.reportdate and rebuild the labels, so either reply removes the
                        // event from the store. Status "-1" stops UploadService instead and leaves
                        // the row in place.
                        if (r.getStatus().equals("1") || r.getStatus().equals("0")) {
                            LogUtil.printE("apiService", "上传成功");
                            String str = deleteGoodsFromDB(pointTime);
                            LogUtil.printE("apiService", str);
                            LogUtil.printE("apiService", "更新上传状态");
                            Const.uploadState.clear();
                            /*如果删除之后没清空列表，把list数据传入*/
                            if (readEventDataFromDB(userid).size() > 0 && str.equals("删除数据成功")) {
                                for (int i = 0; i < readEventDataFromDB(userid).size(); i++) {
                                    if (i == 0) {
                                        Const.uploadState.add("上传中...");
                                    } else {
                                        Const.uploadState.add("等待...");
                                    }

                                }
                            }
                            // As in the other uploaders, the service is stopped only when
                            // readDataFromDB finds no rows of any kind for the user.
                            List<PointDBJson> goodsEntitiesList = readDataFromDB(userid);
                            if (goodsEntitiesList.size() == 0) {
                                Intent i = new Intent();
                                i.setAction("com.cylario.uploadservice");
                                i.setPackage(MyApplication.get().getPackageName());
                                MyApplication.get().stopService(i);
                                LogUtil.printE("---------------------------", "关闭服务！");
                            }
                            LogUtil.printE("apiService", "发出更新通知");
                            if (str.equals("删除数据成功")) {
                                ServiceReportbean result = JSON.parseObject(resultString, ServiceReportbean.class);
                                EventBus.getDefault().post(result);
                            }
                        } else if (r.getStatus().equals("0")) {
                            LogUtil.printE("apiService", "上传失败");
                        } else if (r.getStatus().equals("-1")) {
                            // On "-1" the service is stopped with the same package-qualified
                            // Intent used elsewhere, and the stored row is not touched.
                            Intent i = new Intent();
                            i.setAction("com.cylario.uploadservice");
                            i.setPackage(MyApplication.get().getPackageName());
                            MyApplication.get().stopService(i);
                        }
                        // Cleared after every parsed background reply, including "-1", so no
                        // status leaves the flags set.
                        isuploading = false;
                        Const.isUploadingEve = false;
                    }
                } else if (404 == response.code() || 500 == response.code()) {
                    // 404 and 500 post the server-error bean only on the foreground path; the
                    // background path clears the flags.
                    if(isReport) {
                        IsReporErrorbean netWorkErrorCommonBean = new IsReporErrorbean();
                        netWorkErrorCommonBean.error = "服务器异常，已在后台重新上传";
                        EventBus.getDefault().post(netWorkErrorCommonBean);
                    } else {
                        isuploading = false;
                        Const.isUploadingEve = false;
                    }
                } else {
                    if(isReport) {
                        IsReporErrorbean netWorkErrorCommonBean = new IsReporErrorbean();
                        netWorkErrorCommonBean.error = "未知错误" + response.code();
                        EventBus.getDefault().post(netWorkErrorCommonBean);
                    } else {
                        isuploading = false;
                        Const.isUploadingEve = false;
                    }
                }
            }
        });
    }

    /**
     * 保存坐标点到sqlite数据库
     * @param userId
     * @param eX
     * @param eY
     * @param pointTime
     * @param isPoint 是否为点，保存点为true,保存事件为false
     */
    public static void saveEventsToDB(String userId,String taskId,String eX, String eY, String pointTime,String tel,String hdbm,String rvcd,String isPoint) {
        // Writes one row per call inside an ActiveAndroid transaction. If save throws, the
        // exception is printed and swallowed, setTransactionSuccessful is skipped, and
        // endTransaction in finally rolls the insert back, so the caller is not told of the
        // failure.
        ActiveAndroid.beginTransaction();
        try {
            PointToUploadDB carDB = new PointToUploadDB();
            carDB.userId = userId;
            carDB.taskId = taskId;
            // pointTime is also the key deleteGoodsFromDB deletes by, so rows saved with the same
            // time cannot be told apart there.
            carDB.pointTime = pointTime;
            carDB.eX = eX;
            carDB.eY = eY;
            carDB.tel = tel;
            carDB.hdbm = hdbm;
            carDB.riverCode = rvcd;
            // Readers select on this text: keepPointForUpload stores "true", readEventDataFromDB
            // matches "false", and readClearEventDataFromDB matches "qwevent".
            carDB.isPoint = isPoint;
            carDB.save();
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }

    }

    /**
     * 保存清违事件到sqlite数据库
     */
    public static void saveClearEventsToDB(String username,String userphone,String riverlx,String hdbm,String hdmc,String riverCode,String rvmc,String pointTime,String userId,
                                      String eventName,String eventType,String eX, String eY,String eventAddress,String dxms,String syaxcd,String syaxmj,String tj,String cityid,String areaid,String townid,String vill_id,
                                      String path,String videoPath,String audioPath,String isPoint) {
        // Same transaction and error handling as saveEventsToDB. isPoint must be "qwevent" for
        // readClearEventDataFromDB to find the row. pointTime must equal the qslInfo.wttime later
        // sent by sendClearMulFileRequest so the row can be deleted after upload.
        ActiveAndroid.beginTransaction();
        try {
            PointToUploadDB carDB = new PointToUploadDB();

            carDB.userName = username;
            carDB.userPhone = userphone;
            carDB.riverLx = riverlx;
            carDB.hdbm = hdbm;
            carDB.hdmc = hdmc;
            carDB.riverCode = riverCode;
            carDB.rvmc = rvmc;
            carDB.userId = userId;
            carDB.eX = eX;
            carDB.eY = eY;
            carDB.pointTime = pointTime;
            carDB.eventType = eventType;
            carDB.eventName = eventName;
            carDB.eventAddress = eventAddress;
            carDB.dxms = dxms;
            carDB.syaxcd = syaxcd;
            carDB.syaxmj = syaxmj;
            carDB.tj = tj;
            carDB.cityid = cityid;
            carDB.areaid = areaid;
            carDB.townid = townid;
            carDB.villid = vill_id;

            // The three attachment paths are stored as the strings given; nothing here checks that
            // the files exist.
            carDB.imgPath = path;
            carDB.videoPath = videoPath;
            carDB.audioPath = audioPath;
            carDB.isPoint = isPoint;
            LogUtil.printE("保存至数据库是否为点", isPoint);
            LogUtil.printE("event保存至数据库时间", pointTime);
            carDB.save();
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }

    }

    /**
     * 保存事件到sqlite数据库
     */
    public static void saveEventsToDB(String photobefore,String eventNstr,String handlperson,String hdbm, String clfs,String pointTime,String userId,String taskId,
                                      String eventName,String eventLevel,String eX, String eY,String eventDesc,String riverCode,String eventAddress,String eventType,
                                      String path,String videoPath,String audioPath,String tel,String isPoint) {
        // Overload for ordinary events, with the same transaction and error handling. pointTime
        // must equal the eventBean.reportdate later sent by sendFileRequest or sendMulFileRequest,
        // and isPoint must be "false" for readEventDataFromDB to find it.
        ActiveAndroid.beginTransaction();
        try {
            PointToUploadDB carDB = new PointToUploadDB();
            carDB.photobefore = photobefore;
            carDB.eventNameStr = eventNstr;
            carDB.hdbm = hdbm;
            carDB.taskId = taskId;
            carDB.userId = userId;
            carDB.eX = eX;
            carDB.eY = eY;
            carDB.pointTime = pointTime;
            carDB.eventType = eventType;
            carDB.eventName = eventName;
            carDB.eventLevel = eventLevel;
            carDB.eventDesc = eventDesc;
            carDB.eventAddress = eventAddress;
            carDB.riverCode = riverCode;
            carDB.clfs = clfs;
            carDB.imgPath = path;
            carDB.videoPath = videoPath;
            carDB.audioPath = audioPath;
            carDB.tel = tel;
            carDB.isPoint = isPoint;
            carDB.handlperson = handlperson;
            LogUtil.printE("保存至数据库是否为点", isPoint);
            LogUtil.printE("event保存至数据库时间", pointTime);
            carDB.save();
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }

    }

    /**
     * 读取数据库中当前用户的所有记录
     * @return
     */
    public static List<PointDBJson> readDataFromDB(String userId) {
        // Filters only on the userId column, compared with the static userid, so points and both
        // kinds of event are all returned. An empty table gives an empty list.
        List<PointToUploadDB> carDBList = new Select().from(PointToUploadDB.class).where("userId =? ", userid).execute();
        LogUtil.printI("表的行数" ,carDBList.size() +"");
        return getJson(carDBList);
    }

    /**
     * 读取数据库中所有事件点
     * @return
     */
    public static List<PointDBJson> readEventDataFromDB(String userId) {
        // Matches rows for the static userid whose isPoint column holds the text "false". Rows
        // stored with "true" or "qwevent" are left out.
        List<PointToUploadDB> carDBList = new Select().from(PointToUploadDB.class).where("userId =? and " + "isPoint = ? ", userid,"false").execute();
        LogUtil.printI("表的行数",carDBList.size() + "");
        return getJson(carDBList);
    }

    /**
     * 读取清违事件
     * @return
     */
    public static List<PointDBJson> readClearEventDataFromDB(String userId) {
        // Filters by the userId argument and isPoint "qwevent".
        List<PointToUploadDB> carDBList = new Select().from(PointToUploadDB.class).where("userId =? and " + "isPoint = ? ", userId,"qwevent").execute();
        LogUtil.printI("清违表的行数",carDBList.size() + "");
        return getJson(carDBList);
    }

    /**
     * 组成jsonarray
     * @param carDBList
     * @return
     */
    private static List<PointDBJson> getJson(List<PointToUploadDB> carDBList) {
        // Copies each stored row field by field into a PointDBJson, keeping query order. add(i, …)
        // appends, because i always equals the current list size. Every column is copied for every
        // row, whichever save method wrote it.
        List<PointDBJson> eventsEntitys = new ArrayList<>();
        for (int i = 0;i < carDBList.size() ; i++) {
            PointToUploadDB carDB = carDBList.get(i);
            PointDBJson eventEntity = new PointDBJson();
            eventEntity.photoBefore= carDB.photobefore;
            eventEntity.eventNameStr= carDB.eventNameStr;
            eventEntity.userId = carDB.userId;
            eventEntity.taskId = carDB.taskId;
            eventEntity.eX = carDB.eX;
            eventEntity.eY = carDB.eY;
            eventEntity.pointTime = carDB.pointTime;
            eventEntity.eventType = carDB.eventType;
            eventEntity.eventName = carDB.eventName;
            eventEntity.eventLevel = carDB.eventLevel;
            eventEntity.eventDesc = carDB.eventDesc;
            eventEntity.eventAddress = carDB.eventAddress;
            eventEntity.riverCode = carDB.riverCode;
            eventEntity.clfs = carDB.clfs;
            eventEntity.imgPath = carDB.imgPath;
            eventEntity.videoPath = carDB.videoPath;
            eventEntity.audioPath = carDB.audioPath;
            eventEntity.isPoint = carDB.isPoint;
            eventEntity.hdbm = carDB.hdbm;
            eventEntity.handlperson = carDB.handlperson;
            eventEntity.userName = carDB.userName;
            eventEntity.userPhone = carDB.userPhone;
            eventEntity.riverLx = carDB.riverLx;
            eventEntity.hdmc = carDB.hdmc;
            eventEntity.rvmc = carDB.rvmc;
            eventEntity.dxms = carDB.dxms;
            eventEntity.syaxcd = carDB.syaxcd;
            eventEntity.syaxmj = carDB.syaxmj;
            eventEntity.tj = carDB.tj;
            eventEntity.cityid = carDB.cityid;
            eventEntity.areaid = carDB.areaid;
            eventEntity.townid = carDB.townid;
            eventEntity.villid = carDB.villid;
            eventsEntitys.add(i,eventEntity);
        }
        return eventsEntitys;

    }


    /**
     * 删除坐标点 根据时间去删除点
     * @param pointTime
     * @return
     */
    public static String deleteGoodsFromDB(String pointTime) {
        // Returns one of three fixed messages rather than a flag. The uploaders compare the result
        // with the success text to decide whether to rebuild labels and post a notice.
        String str;
        // A null or empty pointTime returns the empty-argument message without querying.
        if(!TextUtils.isEmpty(pointTime)) {
            // executeSingle takes only the first row with that pointTime, and no userId filter is
            // applied. When several rows share a time, one call removes just one of them.
            PointToUploadDB carDB = new Select().from(PointToUploadDB.class).where("pointTime =?", pointTime).executeSingle();
            if (carDB != null) {
                carDB.delete();
                str = "删除数据成功";
            } else {
                str = "没有查询到符合的数据";
            }
        } else {
            str = "传入的参数为空";
        }
        return str;

    }


}
