/*
 * Holds a username and password pair and, unlike most beans here, does not extend CommonBean.
 */
package com.cylario.xhy.bean;

public class UserBean {
    public String username;
    public String password;
}
