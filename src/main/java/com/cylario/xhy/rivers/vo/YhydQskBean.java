/*
 * Response holder with status, message and one QskBean record of sixteen String fields, swfnm
 * first and lgtd, lttd last; swfnm shares its name with the RiverYhydQskBean row field, and
 * qskBean is null until assigned.
 */
package com.cylario.xhy.rivers.vo;

public class YhydQskBean {

    public String status;
    public String message;
    public QskBean qskBean;

    public static class QskBean {

        public String swfnm;
        public String fwmd_name;
        public String qsl;
        public String fwtyp_name;
        public String qsxkl;
        public String rvnm1;
        public String nzdqsl;
        public String dflcd;
        public String sdwydbssyd;
        public String sfwydsgc;
        public String qsxkjdgljg;
        public String qsxkshjg;
        public String qskrz;
        public String instnm;
        public String lgtd;
        public String lttd;
    }
}
