/* Stand-in for the Hikvision VMSNetSDK (vendor SDK with native libraries, not on any registry; a
   remote video management platform). login succeeds when the address, user name and password are
   non-empty; nothing else (no test or server) decides the result. After a login, a camera lookup
   succeeds for any non-empty camera id (every camera can pan/tilt/zoom), the preview and playback
   addresses are rtsp URLs built from the server address and the camera id, and a PTZ command is
   held as the camera's current motion until it is stopped. */
package com.hikvision.vmsnetsdk;

public final class VMSNetSDK {
    /** Stream types of a live preview. */
    public static final int STREAM_MAIN = 0;
    public static final int STREAM_SUB = 1;
    public static final int STREAM_MAG = 2;

    /** PTZ commands: eight pan/tilt directions, zoom and focus. */
    public static final int PTZ_UP = 21;
    public static final int PTZ_DOWN = 22;
    public static final int PTZ_LEFT = 23;
    public static final int PTZ_RIGHT = 24;
    public static final int PTZ_UP_LEFT = 25;
    public static final int PTZ_UP_RIGHT = 26;
    public static final int PTZ_DOWN_LEFT = 27;
    public static final int PTZ_DOWN_RIGHT = 28;
    public static final int PTZ_ZOOM_IN = 11;
    public static final int PTZ_ZOOM_OUT = 12;
    public static final int PTZ_FOCUS_NEAR = 13;
    public static final int PTZ_FOCUS_FAR = 14;
    /** The command held while no motion runs. */
    public static final int PTZ_NONE = 0;

    private static final VMSNetSDK INSTANCE = new VMSNetSDK();

    private boolean logEnabled;
    private String servAddr;
    private String userName;
    private boolean loggedIn;
    private String sessionID;
    private String ptzCameraID;
    private int ptzCommand = PTZ_NONE;
    private int ptzSpeed;

    private VMSNetSDK() {
    }

    public static VMSNetSDK getInstance() {
        return INSTANCE;
    }

    public void openLog(boolean enable) {
        logEnabled = enable;
    }

    public synchronized boolean login(String servAddr, String userName, String password, String macAddress,
                                      ServInfo servInfo, String domainAddress) {
        loggedIn = !isEmpty(servAddr) && !isEmpty(userName) && !isEmpty(password);
        if (loggedIn) {
            this.servAddr = servAddr;
            this.userName = userName;
            this.sessionID = Integer.toHexString((servAddr + "/" + userName).hashCode());
            if (servInfo != null) {
                servInfo.setSessionID(sessionID);
            }
        }
        return loggedIn;
    }

    /** Fills cameraInfo for a logged-in session; false when not logged in or the id is empty. */
    public synchronized boolean getCameraInfo(String servAddr, String sessionID, String cameraID, CameraInfo cameraInfo) {
        if (!isSession(sessionID) || isEmpty(cameraID) || cameraInfo == null) {
            return false;
        }
        cameraInfo.set(cameraID, cameraID, true);
        return true;
    }

    /** The live stream address of a camera, or null when not logged in. */
    public synchronized String getRealPlayURL(String sessionID, String cameraID, int streamType) {
        if (!isSession(sessionID) || isEmpty(cameraID)) {
            return null;
        }
        return "rtsp://" + servAddr + "/realplay/" + cameraID + "?streamtype=" + streamType;
    }

    /** The address of a camera's recording between two times (milliseconds), or null when not logged in. */
    public synchronized String getPlaybackURL(String sessionID, String cameraID, long startTime, long endTime) {
        if (!isSession(sessionID) || isEmpty(cameraID) || endTime < startTime) {
            return null;
        }
        return "rtsp://" + servAddr + "/playback/" + cameraID + "?begin=" + startTime + "&end=" + endTime;
    }

    /** Starts a PTZ motion; it runs until sendStopPTZCmd. */
    public synchronized boolean sendStartPTZCmd(String sessionID, String cameraID, int command, int speed) {
        if (!isSession(sessionID) || isEmpty(cameraID)) {
            return false;
        }
        ptzCameraID = cameraID;
        ptzCommand = command;
        ptzSpeed = speed;
        return true;
    }

    public synchronized boolean sendStopPTZCmd(String sessionID, String cameraID) {
        if (!isSession(sessionID) || isEmpty(cameraID)) {
            return false;
        }
        if (cameraID.equals(ptzCameraID)) {
            ptzCommand = PTZ_NONE;
            ptzSpeed = 0;
        }
        return true;
    }

    /** The motion a camera is currently making, PTZ_NONE when none. */
    public synchronized int getPTZCommand(String cameraID) {
        return cameraID != null && cameraID.equals(ptzCameraID) ? ptzCommand : PTZ_NONE;
    }

    private boolean isSession(String sessionID) {
        return loggedIn && sessionID != null && sessionID.equals(this.sessionID);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
