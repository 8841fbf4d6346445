/* Stand-in for the Hikvision MCRSDK (vendor SDK with native libraries, not on any registry; a video
   device platform): holds the init state and the log settings. */
package com.hik.mcrsdk;

public final class MCRSDK {
    private static boolean initialized;
    private static int printLevel;
    private static String printPath;

    private MCRSDK() {
    }

    public static void init() {
        initialized = true;
    }

    public static void setPrint(int level, String path) {
        printLevel = level;
        printPath = path;
    }
}
