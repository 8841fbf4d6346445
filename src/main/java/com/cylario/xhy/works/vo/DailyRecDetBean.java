/*
 * Reply holding only a status code and a message, both as text.
 */
package com.cylario.xhy.works.vo;

public class DailyRecDetBean {

    public String status;
    public String message;
}
