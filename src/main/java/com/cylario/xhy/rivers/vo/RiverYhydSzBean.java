/*
 * Response holder with status, message and a szrows list of rows, each upper-case GATENM and
 * GATECD as Strings.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class RiverYhydSzBean {

    public String status;
    public String message;
    public List<SzrowsBean> szrows;

    public static class SzrowsBean {

        public String GATENM;
        public String GATECD;
    }
}
