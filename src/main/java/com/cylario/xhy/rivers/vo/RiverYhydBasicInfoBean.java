/*
 * Plain data holder for one response: status and message, then one ZrzkBean record whose zlList
 * holds ZlListBean rows. Every value is a String, and zrzk and zlList stay null unless assigned.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class RiverYhydBasicInfoBean {

    public String status;
    public String message;
    public ZrzkBean zrzk;

    public static class ZrzkBean {

        public String rvCd;
        public String rvNm;
        public String mnstln;
        public String ttdrbsar;
        public String avg_y_njls;
        public String avg_y_njss;
        public List<ZlListBean> zlList;

        public static class ZlListBean {

            public String rvNm;
            public String bsNm;
            public String mnstln;
            public String ttdrbsar;
        }
    }
}
