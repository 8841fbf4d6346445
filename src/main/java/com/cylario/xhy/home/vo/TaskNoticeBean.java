/*
 * A response with only status and message, and no payload.
 */
package com.cylario.xhy.home.vo;

public class TaskNoticeBean {

    public String status;
    public String message;
}
