/*
 * Response holder for chart data: a RealtimeBean with seven readings plus tm, and seven ItemBean
 * lists of name and value pairs, one for each of cod, nh3, ddl, rjy, ph, zd and wd. Beside them
 * sit Strings suffixed Bz3, Bz4 and Bz5 for cod, nh3, ddl and rjy, the phBzMax and phBzMin pair,
 * and type Strings for cod, nh3 and rjy only.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class SzChartBean {

    public String status;
    public String message;
    public RealtimeBean realtime;
    public String cod_type;
    public String nh3_type;
    public String rjy_type;
    public String codBz3;
    public String codBz4;
    public String codBz5;
    public String nh3Bz3;
    public String nh3Bz4;
    public String nh3Bz5;
    public String ddlBz3;
    public String ddlBz4;
    public String ddlBz5;
    public String rjyBz3;
    public String rjyBz4;
    public String rjyBz5;
    public String phBzMax;
    public String phBzMin;
    public List<ItemBean> codList;
    public List<ItemBean> nh3List;
    public List<ItemBean> ddlList;
    public List<ItemBean> rjyList;
    public List<ItemBean> phList;
    public List<ItemBean> zdList;
    public List<ItemBean> wdList;

    public static class RealtimeBean {

        public String cod;
        public String nh3;
        public String ddl;
        public String rjy;
        public String ph;
        public String zd;
        public String wd;
        public String tm;
    }

    public static class ItemBean {

        public String name;
        /**
         * value is a String like every other field here, so it must be parsed before it can be
         * plotted.
         */
        public String value;
    }
}
