/*
 * Holds a status, a message and three counts, dbnum, dbznum and yblnum, all as strings.
 */
package com.cylario.xhy.works.vo;

public class TaskNumBean {

    public String status;
    public String message;
    public String dbnum;
    public String dbznum;
    public String yblnum;


}
