/* Stand-in for the Hikvision RTSP client (vendor SDK with native libraries, not on any registry; video
   streams from devices): holds whether the library was initialised. */
package com.hik.mcrsdk.rtsp;

public final class RtspClient {
    private static boolean libInitialized;

    private RtspClient() {
    }

    public static void initLib() {
        libInitialized = true;
    }
}
