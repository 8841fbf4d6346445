package com.cylario.xhy.works.vo;

import java.util.List;

/**
 * Event status totals (sjzs all, ycls handled, wcls unhandled) and per-reach counts, all as text.
 */
public class ChartSjztBean {

    public String status;
    public String message;
    public String sjzs;
    public String ycls;
    public String wcls;
    public List<RiverHdListBean> riverHdList;

    public static class RiverHdListBean {

        public String hdmc;
        public String etznum;
        public String etwnum;
        public String etmnum;
    }
}
