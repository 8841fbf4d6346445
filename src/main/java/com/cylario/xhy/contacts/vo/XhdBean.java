/*
 * Holds a flat list of river entries with chief and phone fields; all are Strings except
 * telphoneOne, an Object whose runtime type depends on the parser.
 */
package com.cylario.xhy.contacts.vo;

import java.util.List;

public class XhdBean {

    public String status;
    public String message;
    public List<RiverlistBean> riverlist;

    public static class RiverlistBean {

        public String phoneid;
        public String adminduty;
        public String chiefid;
        public String xzcj;
        public String hdbm;
        public String hdmc;
        public String telphone;
        public String chiefname;
        public Object telphoneOne;
    }
}
