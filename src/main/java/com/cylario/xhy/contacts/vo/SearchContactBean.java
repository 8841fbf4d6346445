/*
 * Holds a search result: status, message, two region fields and the matching rows. Each row mixes
 * String fields with Object fields, whose runtime type depends on the parser, so readers must
 * check the type before treating them as text.
 */
package com.cylario.xhy.contacts.vo;

import java.util.List;

public class SearchContactBean {

    public String status;
    public String message;
    public String xzjb;
    public String cityname;
    public List<RowsBean> rows;

    public static class RowsBean {

        public String id;
        public String name;
        public String xzcj;
        public String xzqh;
        public Object sjhzid;
        public String telphone;
        public Object hdmc;
        public Object hdbm;
        public String duty;
        public Object nt;
        public Object adminduty;
        public String hzflag;
        public Object zhiz;
        public Object rolecode;
        public String phoneid;
    }

}
