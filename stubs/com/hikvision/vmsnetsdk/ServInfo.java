/* Stand-in for the Hikvision VMS ServInfo (vendor SDK, not on any registry): the login result holder
   the project passes to VMSNetSDK.login. */
package com.hikvision.vmsnetsdk;

public class ServInfo {
}
