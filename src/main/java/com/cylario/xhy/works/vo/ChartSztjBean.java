package com.cylario.xhy.works.vo;

import java.util.List;

/**
 * Water quality: one..eight are the reach counts per quality class, and riverHdList gives each
 * reach's class, all as text.
 */
public class ChartSztjBean {

    public String status;
    public String message;
    public String one;
    public String two;
    public String three;
    public String four;
    public String five;
    public String six;
    public String seven;
    public String eight;
    public List<RiverHdListBean> riverHdList;

    public static class RiverHdListBean {

        public String hdmc;
        public String waterquality;
    }
}
