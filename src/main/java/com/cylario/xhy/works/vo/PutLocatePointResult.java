/*
 * Holds only a status string and a message string, with no methods.
 */
package com.cylario.xhy.works.vo;

public class PutLocatePointResult {

    public String status;
    public String message;


}
