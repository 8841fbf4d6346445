package com.cylario.xhy.works.vo;

/**
 * Reply to a comment, like or unlike.
 */
public class HandPhotoPlBean {

    public String status;
    public String message;
}
