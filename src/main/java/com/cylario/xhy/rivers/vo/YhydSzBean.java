/*
 * Response holder with status, message and one GateInfoBean record of seventeen String fields.
 * gatenm is lower case here while RiverYhydSzBean rows use GATENM, so the two classes name that
 * value differently.
 */
package com.cylario.xhy.rivers.vo;

public class YhydSzBean {

    public String status;
    public String message;
    public GateInfoBean gateInfoBean;

    public static class GateInfoBean {

        public String gatenm;
        public String gatetp_name;
        public String cons_cond_name;
        public String bldt;
        public String szgldwnm;
        public String rvnm;
        public String gkglbm_name;
        public String encl_name;
        public String gzll;
        public String sfwchj;
        public String sfwcqq;
        public String ifgate;
        public String sfwtzgc;
        public String sjhsbz;
        public String jhhsbz;
        public String lgtd;
        public String lttd;
    }
}
