package com.cylario.xhy.bean;

/**
 * Reply to a cleanup-event upload, posted on EventBus: the common fields plus the server message.
 */
public class IsReportClearbean extends CommonBean {
    public String message;
}
