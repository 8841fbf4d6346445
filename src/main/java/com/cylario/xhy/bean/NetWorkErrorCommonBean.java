/*
 * Adds an error string to CommonBean; it holds fields only and has no behaviour.
 */
package com.cylario.xhy.bean;

public class NetWorkErrorCommonBean extends CommonBean {
    public String error;
}
