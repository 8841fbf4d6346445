/*
 * Keeps the login result and the chosen camera's basic and extended info in memory for other
 * screens to read. One instance is created when the class loads, and getIns and getInstance both
 * return it. Each value is null until it is set and is lost when the process ends.
 */
package com.cylario.xhy.rivers.data;

import com.hikvision.vmsnetsdk.CameraInfo;
import com.hikvision.vmsnetsdk.CameraInfoEx;
import com.hikvision.vmsnetsdk.ServInfo;

public final class TempData {
    private static TempData ins = new TempData();

    private ServInfo loginData;
    private CameraInfo cameraInfo;
    private CameraInfoEx cameraInfoEx;

    public static TempData getIns() {
        return ins;
    }

    public static TempData getInstance() {
        return ins;
    }

    public void setLoginData(ServInfo loginData) {
        this.loginData = loginData;
    }

    public ServInfo getLoginData() {
        return loginData;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfoEx(CameraInfoEx cameraInfoEx) {
        this.cameraInfoEx = cameraInfoEx;
    }

    public CameraInfoEx getCameraInfoEx() {
        return cameraInfoEx;
    }
}
