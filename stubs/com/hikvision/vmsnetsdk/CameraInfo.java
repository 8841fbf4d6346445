/* Stand-in for the Hikvision VMS CameraInfo (vendor SDK, not on any registry): a camera record the
   project only holds. VMSNetSDK.getCameraInfo fills in its id, name and whether it can pan/tilt/zoom. */
package com.hikvision.vmsnetsdk;

public class CameraInfo {
    private String id;
    private String name;
    private boolean ptzControl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isPTZControl() {
        return ptzControl;
    }

    void set(String id, String name, boolean ptzControl) {
        this.id = id;
        this.name = name;
        this.ptzControl = ptzControl;
    }
}
