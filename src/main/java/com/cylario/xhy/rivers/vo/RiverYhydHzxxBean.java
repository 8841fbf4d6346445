/*
 * Response holder with status, message and an hzml list; each HzmlBean row carries five Strings,
 * telphone among them.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class RiverYhydHzxxBean {

    public String status;
    public String message;
    public List<HzmlBean> hzml;

    public static class HzmlBean {

        public String hdmc;
        public String name;
        public String hzflag;
        public String adminduty;
        public String telphone;
    }
}
