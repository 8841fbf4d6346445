/*
 * Response holder for one record: status and message, then a single SkAppBean with a long flat run
 * of String fields, rescd and resnm among them. No field has an initializer, so skAppBean is null
 * until assigned and every unfilled field reads as null.
 */
package com.cylario.xhy.rivers.vo;

public class SkBean {

    public String status;
    public String message;
    public SkAppBean skAppBean;

    public static class SkAppBean {

        public String xzqhnm;
        public String rescd;
        public String resnm;
        public String bsnm;
        public String hnnm;
        public String rvnm;
        public String rltpnm;
        public String wrrnm;
        public String restpnm;
        public String dszblxaclfnm;
        public String dszblxajgfnm;
        public String zyxhjzwlxnm;
        public String bzkzlymj;
        public String bzdnpjjll;
        public String scazrk;
        public String bqazrk;
        public String sktjxnnm;
        public String sttdt;
        public String bldt;
        public String conscondnm;
        public String enclnm;
        public String type;
        public String zbjb;
        public String zbccbg;
        public String zbccbc;
        public String zdxhll;
        public String gcxt;
        public String damel;
        public String sjhsbz;
        public String xhhsbz;
        public String ckflz;
        public String dsfllv;
        public String fhgsw;
        public String nrwtlv;
        public String fldctrwl;
        public String ddwtlv;
        public String tcp;
        public String rgflrscp;
        public String fldcp;
        public String actcp;
        public String ddcp;
        public String zcxswxysmmj;
        /**
         * lgtd and lttd are text; Double.parseDouble on them throws NullPointerException for null
         * and NumberFormatException for empty or non-numeric text, so guard before parsing.
         */
        public String lgtd;
        public String lttd;
        public String sfwchj;
        public String sfwcqq;
        public String scgldwmc;
        public String irrnm;
        public String wsobjnm;
        public String swfnum;
        public String dsira;
        public String dyspwq;
        public String lakeRegimenCode;
    }
}
