/*
 * Response holder whose rvjj record carries one String, url, beside status and message.
 */
package com.cylario.xhy.rivers.vo;

public class RiverYhydRiverintroBean {

    public String status;
    public String message;
    public RvjjBean rvjj;

    public static class RvjjBean {

        public String url;
    }
}
