/*
 * Response holder with status, message and one Sk record of thirteen String fields; sk stays null
 * until assigned, so check it before reading stNm or the others.
 */
package com.cylario.xhy.rivers.vo;

public class SksqBean {

    public String status;
    public String message;
    public Sk sk;

    public static class Sk {

        public String stNm;
        public String stlc;
        public String rvNm;
        public String tm;
        public String rwPtn;
        public String rz;
        public String blrz;
        public String fsltdz;
        public String ifoverz;
        public String inq;
        public String otq;
        public String w;
        public String fsltdw;
    }
}
