/*
 * Wraps android.util.Log so that each level prints only while one static flag is on; setLogOption
 * flips that flag for all callers, and it starts enabled.
 */
package com.cylario.xhy.rivers.utils;

import android.util.Log;

/**
 * 日志打印类
 */

public class DebugLog {

    private static  boolean DEBUG =true;

    /**
     * 是否打印调试日志
     */
    public static void setLogOption(boolean isPrintLog){
        DEBUG = isPrintLog;
    }
    /**
     * Private so the class is reached only through its static methods.
     */
    private DebugLog() {

    }


    /**
     * Tag and desc go to Log unchanged.
     */
    public static void debug(String tag,String desc) {
        if(DEBUG){
            Log.d(tag,desc);
        }
    }

    public static void verbose(String tag,String desc) {
        if(DEBUG){
            Log.v(tag,desc);
        }
    }

    public static void warn(String tag,String desc) {
        if(DEBUG){
            Log.w(tag,desc);
        }
    }

    public static void info(String tag,String desc) {
        if(DEBUG){
            Log.i(tag,desc);
        }

    }

    public static void error(String tag,String desc) {
        if(DEBUG){
            Log.e(tag,desc);
        }
    }
}
