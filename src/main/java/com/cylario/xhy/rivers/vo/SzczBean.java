/*
 * Response holder whose list has ListEntity rows, each with stNm, stCd, stlc, nh3, cod and tm as
 * Strings.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class SzczBean {

    public String status;
    public String message;
    public List<ListEntity> list;

    public static class ListEntity {

        public String stNm;
        public String stCd;
        public String stlc;
        public String nh3;
        public String cod;
        public String tm;
    }
}
