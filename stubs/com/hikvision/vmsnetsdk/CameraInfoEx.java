/* Stand-in for the Hikvision VMS CameraInfoEx (vendor SDK, not on any registry): extended camera
   details the project only holds. */
package com.hikvision.vmsnetsdk;

public class CameraInfoEx {
}
