/*
 * Holds just the status code and message text of a reply.
 */
package com.cylario.xhy.works.vo;

public class DaiylRecordReportBean {

    public String status;
    public String message;
}
