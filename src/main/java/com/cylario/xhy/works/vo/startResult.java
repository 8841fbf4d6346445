/*
 * Holds a status, a message, a taskid and a surveyId, all as strings.
 */
package com.cylario.xhy.works.vo;

public class startResult {

    public String status;
    public String message;
    public String taskid;
    public String surveyId;


}
