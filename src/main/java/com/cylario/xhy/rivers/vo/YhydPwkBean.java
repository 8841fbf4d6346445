/*
 * Response holder with status, message and one PwkBean record of fifteen String fields, ending
 * with smsaddress, lgtd and lttd; pwkBean is null until assigned, so check it first.
 */
package com.cylario.xhy.rivers.vo;

public class YhydPwkBean {

    public String status;
    public String message;
    public PwkBean pwkBean;

    public static class PwkBean {

        public String smsnm;
        public String rhhpwfs_name;
        public String prsylb_name;
        public String wszyly_name;
        public String wsfl_name;
        public String rvnm;
        public String qdpwxkny;
        public String pzfwsnpfl;
        public String pwsl;
        public String if_wfr;
        public String sfdcwps;
        public String pfgl_name;
        public String smsaddress;
        public String lgtd;
        public String lttd;
    }
}
