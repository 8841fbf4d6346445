package com.cylario.xhy.bean;

/**
 * A picked point, posted on EventBus, with its address; coordinates as text, eX longitude and
 * eY latitude as in PointDBJson.
 */
public class locatePointBean extends CommonBean {
    public String eX;
    public String eY;
    public String address;

    public String geteX() {
        return eX;
    }

    public String geteY() {
        return eY;
    }

    public String getAddress() {
        return address;
    }
}
