/*
 * Holds the yqrows list with its yqtotal count, message and status; each row has uppercase STNM,
 * TM, DRP and STCD string fields.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class RiverSsjcYqBean {

    public String yqtotal;
    public String message;
    public String status;
    public List<YqrowsBean> yqrows;

    public static class YqrowsBean {

        public String STNM;
        public String TM;
        public String DRP;
        public String STCD;
    }
}
