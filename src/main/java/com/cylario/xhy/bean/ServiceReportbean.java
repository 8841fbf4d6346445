package com.cylario.xhy.bean;

/**
 * Result of a background upload, posted on EventBus. status "1" means the stored event was
 * uploaded (or, built locally, that the upload continues in the background).
 */
public class ServiceReportbean extends CommonBean {
    public String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
