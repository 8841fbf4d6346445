/*
 * Response holder with status, message and one Sz record of nine String fields, among them dox,
 * codmn, ph and nh3n, all kept as text.
 */
package com.cylario.xhy.rivers.vo;

public class SzBean {

    public String status;
    public String message;
    public Sz sz;

    public static class Sz {

        public String stnm;
        public String stlc;
        public String rvnm;
        public String spt;
        public String xzqh;
        public String dox;
        public String codmn;
        public String ph;
        public String nh3n;
    }
}
