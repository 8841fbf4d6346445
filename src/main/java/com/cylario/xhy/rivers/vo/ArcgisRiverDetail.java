/*
 * Wraps a single riverHdBean record with its message and status. Every field, including length and
 * the start and end positions, is a String, so numeric use needs parsing.
 */
package com.cylario.xhy.rivers.vo;

public class ArcgisRiverDetail {

    public String message;
    public RiverHdBeanBean riverHdBean;
    public String status;

    public static class RiverHdBeanBean {

        public String endpos;
        public String rvcd;
        public String rvnm;
        public String chiefname;
        public String xzqh;
        public String hdmc;
        public String length;
        public String startpos;
    }
}
