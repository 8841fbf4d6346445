/*
 * Reply with only a status code and a message string.
 */
package com.cylario.xhy.works.vo;

public class EventGzResult {

    public String status;
    public String message;
}
