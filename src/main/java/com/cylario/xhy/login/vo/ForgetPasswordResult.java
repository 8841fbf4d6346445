/*
 * Reply to a password reset. A status of "1" is read as success.
 */
package com.cylario.xhy.login.vo;

public class ForgetPasswordResult {

    public String status;
    public String message;
}
