/*
 * Holds app-wide static state that screens and the application class share: role codes, the
 * logged-in user, patrol and survey session fields, favourite contacts, call records and a few
 * helpers. MyApplication loads favorContactSet and callRecordList from stored preferences at
 * startup. setContact and addCallRecords then keep them bounded and return the string that callers
 * store. phoneStateListener, once MyApplication registers it, appends a call record when a call
 * returns to idle. goWithFlag picks one of two MainActivity screens from the login role. Two
 * static fields read MyApplication.get() while the class initialises, so Const must first be
 * touched after MyApplication.onCreate has set that instance.
 */
package com.cylario.xhy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.maps.model.LatLng;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.login.vo.LoginResult;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.StringListUtil;
import com.cylario.xhy.works.vo.EventlxBean;
import com.cylario.xhy.xhy.activity.MainActivity;
import com.cylario.xhy.xhy.vo.ProspectBean;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Const {
    public static final String INSPECT_RIVER_DOING = "1";

    public static final String INSPECT_RIVER_TODO="2";

    public static final String INSPECT_RIVER_PAUSE="3";

    /**
     * The role codes from here down are what goWithFlag compares against the login flag; a single
     * flag of SYSTEM_ADMIN, COMMON_RIVER_COMPLAINT or COMMON_RIVER_UNIT reaches its default branch
     * and starts nothing.
     */
    public static final String COMMON_RIVER_COMPLAINT = "7";

    public static final String COMMON_RIVER_SHERIFF = "6";

    public static final String COMMON_RIVER_TEAM = "21";

    public static final String COMMON_RIVER_MEMBER = "2";

    public static final String COMMON_RIVER_CHIEF = "10";

    public static final String COMMON_RIVER_UNIT="8";

    public static final String MAINLEADER_RIVER_CHIEF="11";

    public static final String MINORLEADER_RIVER_CHIEF="12";

    public static final String OFFICE_RIVER_CHIEF="13";

    public static final String RIVERWAY_RIVER_CHIEF="14";

    public static final String RIVERWAY_CONTACT_RIVER_CHIEF="15";

    public static final String SYSTEM_ADMIN="99";

    public static final String RENOVATE_PERSON="50";

    public static final String INFO = "RIVERINFO";

    public static final String INSP = "INSPECTION";

    public static String deviceId = "";

    /**
     * Starts as an empty bean rather than null, so reads before login return empty fields instead
     * of throwing.
     */
    public static LoginResult.UserBeanBean userBean = new LoginResult.UserBeanBean();

    /**
     * A LinkedHashSet keeps insertion order, and re-adding an existing entry leaves it where it
     * was, so the first element is always the oldest contact; MyApplication.initXlr fills it from
     * the "CYLXR" preference.
     */
    public static Set<String> favorContactSet = new LinkedHashSet<>();

    /**
     * Keeps at most 8 contacts in the order first added; a new one evicts the oldest when full, an
     * entry already present evicts none. Returns the set joined into one string for storage.
     */
    public static String setContact(String userinfo) {

        if (favorContactSet.size() >= 8 && !favorContactSet.contains(userinfo)) {
            List<String> mylist = new ArrayList<>();
            for (String str : favorContactSet) {
                mylist.add(str);
            }
            favorContactSet.remove(mylist.get(0));
        }

        favorContactSet.add(userinfo);

        return StringListUtil.StringSetToStr(favorContactSet);
    }

    /**
     * Holds at most ten call records with the newest at the end; MyApplication.initMsgXlr fills it
     * from "MSG_CYLXR" and phoneStateListener appends to it.
     */
    public static List<String> callRecordList = new ArrayList<>();

    /**
     * Unlike the contact set, duplicates are allowed: with ten records, the oldest at index 0 is
     * dropped before the new one is added, so the size stays at ten; the returned string is what
     * the listener stores under "MSG_CYLXR".
     */
    public static String addCallRecords(String userinfo) {
        LogUtil.printV("listtostring", callRecordList.toString());
        if (callRecordList.size() >= 10) {
            callRecordList.remove(0);
        }
        callRecordList.add(userinfo);

        return StringListUtil.StringlistToStr(callRecordList);
    }

    public static boolean HasOpenScrAct = false;

    public static boolean isRinging = false;

    /**
     * phoneStateListener records a call only when this and curDialNum are both non-empty.
     */
    public static String curDialPerson = "";

    public static String curDialNum = "";

    public static boolean isLoginCamera = false;

    public static String RiverJson = "";

    public static List<LoginResult.RvListBean> rvListBean = new ArrayList<>();

    public static RiverBean riverBean = new RiverBean();

    public static boolean IsRecordTrack = false;

    public static boolean isPausing = false;

    public static String taskId = "-1";

    public static String taskStatus = "";

    public static String rvLength = "";

    public static String rvName = "";

    public static String rvReachName = "";

    public static String rvCode = "";

    public static String rvReachCode = "";

    public static String inspStartTime = "";

    public static long inspTotalSecs = 0;

    public static float inspTotalMeters = 0;

    public static List<LatLng> inspTrackList = new ArrayList<>();//用记录巡河轨迹

    public static List<String> inspTrackStateList = new ArrayList<>();//用记录巡河轨迹状态

    public static final String sourceTag = "SOURCE";

    public static Date toBackgroundDate = null;

    public static boolean isRefreshMapEvent = true;

    public static LatLng inspLastPoint = null;

    public static LatLng inspLastButOnePoint = null;

    public static float inspLastBear = 0;

    public static boolean isInspector = false;

    // 通话状态监听，挂断后记录通话
    public static PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // CALL_STATE_IDLE records the call from curDialPerson and curDialNum and clears
            // isRinging; RINGING sets isRinging; OFFHOOK clears it.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: {//非活动状态 ---挂断&最终状态
                    String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                    // The stored record is person/number/time/userid, with the time formatted as
                    // yyyy-MM-dd HH:mm; userid is read from preferences on each hang-up, not taken
                    // from the static userId field.
                    if (!TextUtils.isEmpty(curDialPerson) && !TextUtils.isEmpty(curDialNum)) {
                        SPUtil.putAndApply(MyApplication.get(), "MSG_CYLXR",
                                addCallRecords(curDialPerson + "/" + curDialNum + "/"
                                        + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()) + "/" + userid));
                    }
                    isRinging = false;
                    break;
                }

                case TelephonyManager.CALL_STATE_RINGING: {//来电响铃
                    isRinging = true;

                    break;
                }

                case TelephonyManager.CALL_STATE_OFFHOOK: {//接通
                    isRinging = false;
                    break;
                }
            }
        }
    };

    /**
     * Computed once when the class first loads, through MyApplication.get(), so it holds the
     * "userid" preference from that moment and is not refreshed later by this class.
     */
    public static String userId = (String) SPUtil.get(MyApplication.get(), "userid", "");

    /**
     * The message count is stored under a key equal to the user id, defaults to 0, and the cast
     * needs the stored value to be an Integer.
     */
    public static int msgCount = (int) SPUtil.get(MyApplication.get(), userId, 0);

    /**
     * 勘察轨迹点，作用与inspTrackList类似
     **/
    public static List<LatLng> proSpectTrackList = new ArrayList<>();

    public static boolean IsProSpect = false;

    public static String proSpectId = "";

    public static LatLng proSpectLastPoint = null;

    /**
     * isForeground and isDestroy are written by the activity lifecycle callbacks in MyApplication:
     * resume sets the first and clears the second.
     */
    public static boolean isForeground = false;

    public static boolean isDestroy = false;

    public static ProspectBean prospectBean = new ProspectBean();

    public static boolean isRefreshInspState = true;

    /**
     * Both arguments must be non-null, since flag.equals is called and a switch on a null String
     * throws NullPointerException. With flag "1", the five preset labels map to period codes, e.g.
     * "近三个月" gives "3month", and any other text gives "".
     */
    public static String getTime(String flag, String time) {
        if (flag.equals("1")) {
            switch (time) {
                case "近一周":
                    time = "1week";
                    break;
                case "近一个月":
                    time = "1month";
                    break;
                case "近三个月":
                    time = "3month";
                    break;
                case "近六个月":
                    time = "6month";
                    break;
                case "近一年":
                    time = "1year";
                    break;
                default:
                    time = "";
                    break;
            }
        } else {
            // For any other flag, the five preset labels become "" and any other value is returned
            // unchanged, so "abc" comes back as "abc".
            switch (time) {
                case "近一周":
                    time = "";
                    break;
                case "近一个月":
                    time = "";
                    break;
                case "近三个月":
                    time = "";
                    break;
                case "近六个月":
                    time = "";
                    break;
                case "近一年":
                    time = "";
                    break;
                default:
                    break;
            }
        }

        return time;
    }

    public static EventlxBean eventTypeBean, clearEventTypeBean;

    /**
     * Starts one of two MainActivity screens and returns whether it started any; xzcj is not read.
     */
    public static boolean goWithFlag(Context context, String flag, String xzcj, String qsluser) {
        boolean isJumped = true;

        // A qsluser equal to RENOVATE_PERSON wins over flag, so flag can then even be null, and
        // the result is true.
        if (TextUtils.equals(RENOVATE_PERSON, qsluser)) {
            context.startActivity(new Intent(context, MainActivity.class));
        } else {

            // A comma means several roles, and each role code is tested as a substring of the
            // whole flag: "2,11" contains "11" and opens the home MainActivity, while "2,21"
            // matches no chief code and opens the xhy MainActivity; this branch always returns
            // true.
            if (flag.contains(",")) { //一人多角色
                if (flag.contains(Const.COMMON_RIVER_CHIEF) || flag.contains(Const.MAINLEADER_RIVER_CHIEF)
                        || flag.contains(Const.MINORLEADER_RIVER_CHIEF) || flag.contains(Const.OFFICE_RIVER_CHIEF) ||
                        flag.contains(Const.RIVERWAY_RIVER_CHIEF) || flag.contains(Const.RIVERWAY_CONTACT_RIVER_CHIEF)) {
                    context.startActivity(new Intent(context, com.cylario.xhy.home.activity.MainActivity.class));
                } else {
                    context.startActivity(new Intent(context, MainActivity.class));
                }

            } else {//一人一角色
                // A single role that is not listed, e.g. "99", starts nothing and returns false;
                // the literal "6" equals COMMON_RIVER_SHERIFF.
                switch (flag) { //登录角色
                    case Const.COMMON_RIVER_CHIEF:
                    case Const.MAINLEADER_RIVER_CHIEF:
                    case Const.MINORLEADER_RIVER_CHIEF:
                    case OFFICE_RIVER_CHIEF:
                    case Const.RIVERWAY_RIVER_CHIEF:
                    case Const.RIVERWAY_CONTACT_RIVER_CHIEF://河长登录跳转
                        context.startActivity(new Intent(context, com.cylario.xhy.home.activity.MainActivity.class));
                        break;
                    case Const.COMMON_RIVER_MEMBER:
                    case "6":
                    case Const.COMMON_RIVER_TEAM:
                    case Const.RENOVATE_PERSON:
                        context.startActivity(new Intent(context, MainActivity.class));
                        break;

                    default:
                        isJumped = false;
                        break;
                }
            }
        }

        return isJumped;
    }

    public static void closeSoftInput(Activity context) {
        // peekDecorView returns null before the window's decor exists, and then the keyboard is
        // left alone.
        View view = context.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //获取音频资源时长
    public static double getMediaDur(String url) {
        // A failed setDataSource or prepare is logged and 0 is returned. The
        // value is in milliseconds. The player is released on every path.
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(url);
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mp.release();
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            mp.release();
            return 0;
        }
        double dur = mp.getDuration();
        LogUtil.printV("ACETEST", "### duration: " + dur);
        mp.release();

        return dur;
    }

    public static long urgeTimeLimit = 0;

    public static long superviseTimeLimit = 0;

    public static boolean isUploadingEve = false;

    public static List<String> uploadState = new ArrayList<>();

    /**
     * Kept by MyApplication's callbacks as started minus stopped activities; isForeground turns
     * false when it returns to 0.
     */
    public static int actNumsInStack = 0;

    private static final long tab1FastClickDelay = 500;

    /**
     * True only when more than 500 ms have passed: a last click at 1000 with the time now 1400
     * gives 400, which is false, and exactly 500 is also false.
     */
    public static boolean isTrueTime(long lastBackTime) {
        long currentBackTime = System.currentTimeMillis();

        return (currentBackTime - lastBackTime > Const.tab1FastClickDelay);
    }

    public static String weather = "";

    public static String upadteInfo = "1、优化页面布局，提升使用体验。\n2、优化巡河定位功能，在信号较弱的地方依然可以正常巡河。\n3、新增提醒功能，不遗漏每一条通知、调度内容。";

    public static String favorTasks = "";

    public static String complainTasks = "";

    public static String reportTasks = "";

    public static List<Activity> activities = new ArrayList<>();

    /**
     * A JSON text with one appPost object whose govlist holds a single entry, in which every field
     * is empty except transition.
     */
    public static String XHY_WJ = "{\n" +
            "\t\"appPost\": {\n" +
            "\t\t\"message\": \"查询成功\",\n" +
            "\t\t\"status\": \"1\",\n" +
            "\t\t\"govlist\": [{\n" +
            "\t\t\t\"processKey\": \"\",\n" +
            "\t\t\t\"processId\": \"\",\n" +
            "\t\t\t\"processName\": \"\",\n" +
            "\t\t\t\"taskName\": \"\",\n" +
            "\t\t\t\"taskType\": \"\",\n" +
            "\t\t\t\"taskId\": \"\",\n" +
            "\t\t\t\"transition\": \"完结\",\n" +
            "\t\t\t\"transition_to\": \"\",\n" +
            "\t\t\t\"variable\": {\n" +
            "\t\t\t\t\"taskId\": \"\"\n" +
            "\t\t\t},\n" +
            "\t\t\t\"candidateUsersIsExists\": \"\",\n" +
            "\t\t\t\"candidateUsers\": \"\",\n" +
            "\t\t\t\"candidateGroupsIsExists\": \"\",\n" +
            "\t\t\t\"candidateGroups\": \"\",\n" +
            "\t\t\t\"assigneeIsExists\": \"\",\n" +
            "\t\t\t\"assignee\": \"\",\n" +
            "\t\t\t\"swimlaneIsExists\": \"\",\n" +
            "\t\t\t\"swimlane\": \"\",\n" +
            "\t\t\t\"postId\": \"\",\n" +
            "\t\t\t\"cxqx\": \"\",\n" +
            "\t\t\t\"data\": []\n" +
            "\t\t}]\n" +
            "\t}\n" +
            "\n" +
            "}";

}
