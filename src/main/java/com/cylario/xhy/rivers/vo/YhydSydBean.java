/*
 * Response holder with status, message and one SurfaceWaterBean record of fifteen String fields.
 * zygszNm1 to zygszNm3 are three separate fields, not a list, so each must be read on its own.
 */
package com.cylario.xhy.rivers.vo;

public class YhydSydBean {

    public String status;
    public String message;
    public SurfaceWaterBean surfaceWaterBean;

    public static class SurfaceWaterBean {

        public String srcNm;
        public String rlTp;
        public String addvNm;
        public String fwtypNm;
        public String szmbNm;
        public String zygsytNm;
        public String sydxzszlbNm;
        public String gsgm;
        public String sydszsfdbNm;
        public String strSfhfsybhq;
        public String totsplwq2011;
        public String instNm;
        public String zygszNm1;
        public String zygszNm2;
        public String zygszNm3;
    }
}
