/*
 * Response holder whose list carries ListBean rows of two Strings, tm and drp.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class YqChartBean {

    public String status;
    public String message;
    public List<ListBean> list;

    public static class ListBean {

        public String tm;
        public String drp;
    }
}
