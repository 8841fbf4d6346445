/*
 * Response holder with status, message and a sydrows list of rows, each srcNm and srcCd as
 * Strings.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class RiverYhydSydBean {

    public String status;
    public String message;
    public List<SydrowsBean> sydrows;

    public static class SydrowsBean {

        public String srcNm;
        public String srcCd;
    }
}
