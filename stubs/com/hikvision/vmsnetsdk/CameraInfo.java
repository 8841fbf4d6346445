/* Stand-in for the Hikvision VMS CameraInfo (vendor SDK, not on any registry): a camera record the
   project only holds. */
package com.hikvision.vmsnetsdk;

public class CameraInfo {
}
