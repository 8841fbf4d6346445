/*
 * Response holder pairing one RealtimeBean of rz and tm with an hlist of HlistBean rows carrying
 * the same two Strings.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class SqChartBean {

    public String status;
    public String message;
    public RealtimeBean realtime;
    public List<HlistBean> hlist;

    public static class RealtimeBean {

        public String rz;
        public String tm;
    }

    public static class HlistBean {

        public String tm;
        public String rz;
    }
}
