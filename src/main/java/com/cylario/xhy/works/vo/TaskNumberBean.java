/*
 * Holds four counts as strings and has no status or message field.
 */
package com.cylario.xhy.works.vo;

public class TaskNumberBean {

    public String dbcount;
    public String yclcount;
    public String sbzscount;
    public String xhcount;


}
