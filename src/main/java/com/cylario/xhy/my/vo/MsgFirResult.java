package com.cylario.xhy.my.vo;

/**
 * Newest message; messageBean.content is shown as the preview.
 */
public class MsgFirResult {

    public String status;
    public String message;
    public MessageBeanBean messageBean;

    public static class MessageBeanBean {

        public String content;
    }
}
