/*
 * A response with status, message and a tip that holds one content text.
 */
package com.cylario.xhy.home.vo;

public class EventNoticeBean {

    public String status;
    public String message;
    public TipBean tip;

    public static class TipBean {

        public String content;
    }
}
