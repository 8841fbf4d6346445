package com.cylario.xhy.util;

import android.util.Log;

/**
 * Wraps android.util.Log. A null tag or message is logged as "null", which Log itself refuses.
 */
public class LogUtil {

    public static void printE(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }

    public static void printI(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void printV(String tag, String msg) {
        Log.v(String.valueOf(tag), String.valueOf(msg));
    }

    public static void printD(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }
}
