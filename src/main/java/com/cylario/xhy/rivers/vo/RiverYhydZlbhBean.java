/*
 * Response holder with status, message and a zlbhqk list; each ZlbhqkBean row has six String
 * fields, so any numeric value arrives as text.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class RiverYhydZlbhBean {

    public String status;
    public String message;
    public List<ZlbhqkBean> zlbhqk;

    public static class ZlbhqkBean {

        public String reachNm;
        public String cityname;
        public String areaname;
        public String reachln;
        public String flctrpr;
        public String adagNm;
    }
}
