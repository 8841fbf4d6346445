package com.cylario.xhy.my.vo;

/**
 * Plain status/message reply, shared by logout, phone and password change and event delete.
 */
public class ChangePhoneNumResult {

    public String status;
    public String message;
}
