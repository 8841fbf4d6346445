/*
 * Holds a status, a message, and the zongtimestr and zonglength strings.
 */
package com.cylario.xhy.works.vo;

public class stopResult {

    public String status;
    public String message;
    public String zongtimestr;
    public String zonglength;


}
