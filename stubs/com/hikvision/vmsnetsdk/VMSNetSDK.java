/* Stand-in for the Hikvision VMSNetSDK (vendor SDK with native libraries, not on any registry; a
   remote video management platform). login succeeds when the address, user name and password are
   non-empty; nothing else (no test or server) decides the result. */
package com.hikvision.vmsnetsdk;

public final class VMSNetSDK {
    private static final VMSNetSDK INSTANCE = new VMSNetSDK();

    private boolean logEnabled;
    private String servAddr;
    private String userName;
    private boolean loggedIn;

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
        }
        return loggedIn;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
