/*
 * Holds only the status and message of a server reply.
 */
package com.cylario.xhy.xhy.vo;

public class DelResult {

    public String status;
    public String message;
}
