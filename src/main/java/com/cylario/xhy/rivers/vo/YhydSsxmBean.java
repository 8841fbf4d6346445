/*
 * Response holder with status, message and one ShxmBean record of eleven String fields; xmmc
 * shares its name with the RiverYhydShxmBean row field.
 */
package com.cylario.xhy.rivers.vo;

public class YhydSsxmBean {

    public String status;
    public String message;
    public ShxmBean shxmBean;

    public static class ShxmBean {

        public String xmmc;
        public String jsdw;
        public String kgrq;
        public String wgrq;
        public String xmgq;
        public String xmgm;
        public String xmzt;
        public String ztz;
        public String nt;
        public String lgtd;
        public String lttd;
    }
}
