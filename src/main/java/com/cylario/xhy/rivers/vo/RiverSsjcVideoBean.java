/*
 * Holds a videorows list with videototal, message, status, serverAddr, username and password at
 * the top level. Each row adds its own ip, port, userName and pwd, so user and password fields
 * appear at both levels. Every value, including port and coordinates, is a string.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class RiverSsjcVideoBean {

    public String videototal;
    public String serverAddr;
    public String message;
    public String password;
    public String username;
    public String status;
    public List<VideorowsBean> videorows;

    public static class VideorowsBean {

        public String updateUserId;
        public String name;
        public String ip;
        public String userName;
        public String pwd;
        public String port;
        public String camindexcode;
        public String lttd;
        public String parentId;
        public String id;
        public String pic;
        public String lgtd;
    }
}
