/*
 * Holds only the status code and message text returned by a call.
 */
package com.cylario.xhy.works.vo;

public class JyjlBean {

    public String status;
    public String message;
}
