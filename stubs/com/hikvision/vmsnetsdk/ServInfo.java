/* Stand-in for the Hikvision VMS ServInfo (vendor SDK, not on any registry): the login result holder
   the project passes to VMSNetSDK.login. A successful login fills in its session id. */
package com.hikvision.vmsnetsdk;

public class ServInfo {
    private String sessionID;

    public String getSessionID() {
        return sessionID;
    }

    void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
}
