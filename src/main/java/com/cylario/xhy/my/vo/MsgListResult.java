/*
 * Reply holding a status, a message and one row per message with its time, type, text and related
 * event fields.
 */
package com.cylario.xhy.my.vo;

import java.util.List;

public class MsgListResult {

    public String status;
    public String message;
    public List<RowsEntity> rows;

    public static class RowsEntity {

        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        public String messageTime;
        /**
         * "事件消息" or "系统消息".
         */
        public String messageType;
        public String content;
        public String eventname;
        public String hdmc;
        public String eventId;
    }
}
