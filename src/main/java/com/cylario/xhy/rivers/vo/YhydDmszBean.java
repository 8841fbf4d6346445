/*
 * Response holder with only status and message; it carries no record.
 */
package com.cylario.xhy.rivers.vo;

public class YhydDmszBean {

    public String status;
    public String message;
}
