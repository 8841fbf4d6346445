/*
 * Holds just the status and message Strings, with no nested record.
 */
package com.cylario.xhy.rivers.vo;

public class YhydPwkJcsjBean {

    public String status;
    public String message;
}
