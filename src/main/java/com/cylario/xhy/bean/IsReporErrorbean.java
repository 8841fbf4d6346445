/*
 * Same shape as IsReporClearErrorbean: the CommonBean fields plus one error string.
 */
package com.cylario.xhy.bean;

public class IsReporErrorbean extends CommonBean {
    public String error;
}
