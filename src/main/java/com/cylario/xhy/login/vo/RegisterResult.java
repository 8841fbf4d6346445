/*
 * Reply to a registration. A status of "1" is read as success.
 */
package com.cylario.xhy.login.vo;

public class RegisterResult {

    public String status;
    public String message;
}
