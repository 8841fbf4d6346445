/*
 * Holds the hdsqrows list with its hdsqtotal count, message and status. Row fields keep uppercase
 * names, and every value, including Z and TM, is a string.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class RiverSsjcSqBean {

    public String hdsqtotal;
    public String message;
    public String status;
    public List<HdsqrowsBean> hdsqrows;

    public static class HdsqrowsBean {

        public String Z;
        public String STNM;
        public String TM;
        public String STTP;
        public String IFOWZ;
        public String STCD;
    }
}
