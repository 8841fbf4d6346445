/*
 * Converts between dates and elapsed seconds and formats second counts as text: getDatePoor yields
 * the signed whole-second gap between two dates, and transform or transformStr turn such a count
 * into a clock-style or an hours-and-minutes string, padded through formatData or formatDataStr.
 */
package com.cylario.xhy.util;

import java.util.Date;

public class TimeUtil {
    /**
     * 获取两个日期相隔的秒数
     * 毫秒：（Millis）＝1/1000秒
     * 微秒（Micros）＝1/1000＊1/1000秒
     * 纳秒（nanos）＝1/1000＊1/1000＊1/1000秒
     */
    public static long getDatePoor(Date endDate, Date nowDate) {

        // Milliseconds per day, hour, minute and second; the remainders below peel each unit off
        // diff in turn.
        long nd = 1000 * 24 * 60 * 60;
        long nh = 1000 * 60 * 60;
        long nm = 1000 * 60;
        long ns = 1000;
        // 获得两个时间的毫秒时间差异
        long diff = endDate.getTime() - nowDate.getTime();
        // 计算差多少天
        long day = diff / nd;
        // 计算差多少小时
        long hour = diff % nd / nh;
        // 计算差多少分钟
        long min = diff % nd % nh / nm;
        // 计算差多少秒
        long sec = diff % nd % nh % nm / ns;
        // Recombining the parts gives diff / 1000 truncated toward zero. For example, a diff of
        // 90061500 ms splits into 1 day, 1 h, 1 min and 1 s and returns 90061. The result is
        // negative when endDate is earlier than nowDate.
        return (day*24+hour)*60 * 60 + min*60 + sec;
    }

    /**
     * 把获取到的秒数转成时分钟
     */
    public static String transform(long date) {
        //得到小时
        long h = date / 60 / 60;
        //得到分钟
        long m = date / 60 % 60;
        long s = date % 60;
        // Hours are not wrapped at 24, so 90061 becomes "25:01:01".
        String hour = formatData(h);
        String min = formatData(m);
        String sec = formatData(s);
        return hour + ":" + min + ":" + sec;
    }

    public static String transformStr(long date) {
        //得到小时
        long h = date / 60 / 60;
        //得到分钟
        long m = date / 60 % 60;
        long s = date % 60;
        String hour = formatDataStr(h);
        String min = formatDataStr(m);
        String sec = formatDataStr(s);
        // Seconds are left out here, and nothing is zero-padded, so 90061 gives "25小时1分钟".
        return hour + "小时" + min + "分钟";
    }

    /**
     * 如果得到的时间是个位数，则在前面补零
     */
    private static String formatData(long h) {
        if (h == 0) {
            return "00";
        } else if (h < 10) {
            return "0" + h;
        } else {
            return h + "";
        }
    }


    private static String formatDataStr(long h) {
        if (h == 0) {
            return "0";
        } else {
            return h + "";
        }
    }
}
