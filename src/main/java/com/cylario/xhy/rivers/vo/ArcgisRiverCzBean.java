/*
 * Holds a status and message plus a list of entries, each with stNm, z and tm kept as strings.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

/**
 * 全市超标vo
 */

public class ArcgisRiverCzBean {

    public String message;
    public String status;
    public List<ListBean> list;

    public static class ListBean {

        public String stNm;
        public String z;
        public String tm;
    }
}
