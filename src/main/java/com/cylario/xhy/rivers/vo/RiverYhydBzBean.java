/*
 * Response holder with status, message and a bzrows list of rows, each PUMPNM and PUMPCD as
 * Strings.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class RiverYhydBzBean {

    public String status;
    public String message;
    public List<BzrowsBean> bzrows;

    public static class BzrowsBean {

        public String PUMPNM;
        public String PUMPCD;
    }
}
