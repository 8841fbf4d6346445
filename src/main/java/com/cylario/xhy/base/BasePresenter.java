/*
 * Maps a failed request to a short message for the user. The listed exception types each get their
 * own text, and anything else is logged and gets the default.
 */
package com.cylario.xhy.base;

import com.alibaba.fastjson.JSONException;
import com.android.mylibrary.exceptions.NetworkUnknownException;
import com.android.mylibrary.exceptions.ServerErrorException;
import com.cylario.xhy.util.LogUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import nucleus.presenter.RxPresenter;

public class BasePresenter<View> extends RxPresenter<View> {

    public String getError(Throwable throwable) {

        // The default text, returned for any type not matched below.
        String errorMsg = "数据错误";
        if (throwable instanceof ServerErrorException) {
            errorMsg = "服务器维护中";
        } else if (throwable instanceof NetworkUnknownException) {
            errorMsg = "网络错误";
        } else if (throwable instanceof JSONException) {
            errorMsg = "数据出现错误了";
        } else if (throwable instanceof UnknownHostException) {
            errorMsg = "连不上服务器了";
        } else if (throwable instanceof ConnectException) {
            errorMsg = "当前无可用网络";
        } else if (throwable instanceof SocketTimeoutException) {
            errorMsg = "数据加载超时";
        } else {
            // Only unrecognized exceptions are logged, so known network and server failures leave
            // no log entry here.
            LogUtil.printE("异常：", throwable.toString());
        }
        return errorMsg;
    }
}
