package com.cylario.xhy.bean;

/**
 * Reply to an event upload, posted on EventBus. status is the common field; the report screens
 * read both through getters.
 */
public class IsReportEventbean extends CommonBean {
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
