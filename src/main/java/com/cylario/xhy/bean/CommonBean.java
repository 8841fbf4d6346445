/*
 * Plain data holder with a success flag and status, error-code and url strings, extended by
 * several beans below.
 */
package com.cylario.xhy.bean;

public class CommonBean {
    public boolean success;
    public String status;
    public String error_code;
    public String url;
}
