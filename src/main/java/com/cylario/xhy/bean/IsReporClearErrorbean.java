/*
 * Adds a single free-text error string to the fields of CommonBean.
 */
package com.cylario.xhy.bean;

public class IsReporClearErrorbean extends CommonBean {
    public String error;
}
