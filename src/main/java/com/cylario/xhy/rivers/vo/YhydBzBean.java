/*
 * Response holder with status, message and one PumpBean record of String fields; pumpBean is null
 * until assigned. lgtd and lttd are text, named like the longitude and latitude strings
 * LocationService sends, and need parsing before use as coordinates.
 */
package com.cylario.xhy.rivers.vo;

public class YhydBzBean {

    public String status;
    public String message;
    public PumpBean pumpBean;

    public static class PumpBean {

        public String pumpnm;
        public String pumptp;
        public String xzqh;
        public String encl;
        public String task;
        public String rvnm;
        public String bldt;
        public String cons_cond_name;
        public String zyjzwjb;
        public String inst_q;
        public String mchpwr;
        public String dslf;
        public String pumpnum;
        public String ifgate;
        public String sfwyqbz;
        public String sfwcqq;
        public String sfwchj;
        public String bzgldwnm;
        public String gkglbm_name;
        public String lgtd;
        public String lttd;
    }
}
