/*
 * Response holder with status, message and one YqBean record of fourteen String fields; tm and drp
 * are also the only two fields of YqChartBean rows.
 */
package com.cylario.xhy.rivers.vo;

public class YhydYqBean {

    public String status;
    public String message;
    public YqBean yqBean;

    public static class YqBean {

        public String stNm;
        public String stlc;
        public String rvNm;
        public String lgtd;
        public String lttd;
        public String tm;
        public String drp;
        public String intv;
        public String rjyl;
        public String wjyl;
        public String mjyl;
        public String jjyl;
        public String njyl;
        public String qnmjyl;
    }
}
