/*
 * A response with status, message and five plain string values, and no lists.
 */
package com.cylario.xhy.home.vo;

public class HomeNoticeBean {

    public String status;
    public String message;
    public String xhjl;
    public String sjsb;
    public String gzts;
    public String wdsc;
    public String wdrw;
}
