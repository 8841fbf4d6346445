/*
 * Holds only the status and message fields of a service reply.
 */
package com.cylario.xhy.works.vo;

public class ChartDataBean {

    public String status;
    public String message;
}
